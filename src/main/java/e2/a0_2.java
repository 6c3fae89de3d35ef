/*
 * Carries a string, three booleans and a Context through a Parcel in the safe-parcel format. The
 * constructor turns an incoming IBinder back into a Context with ObjectWrapper.unwrap.
 * writeToParcel wraps the Context again, so field 4 travels as a binder.
 */
package e2;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class a0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<a0_2> CREATOR = new b0_2();

    private final String n;
    private final boolean o;
    private final boolean p;
    private final Context context;
    private final boolean r;

    a0_2(String str, boolean z, boolean z2, IBinder iBinder, boolean z3)
    {
        this.n = str;
        this.o = z;
        this.p = z2;
        this.context = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(iBinder));
        this.r = z3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 5 tell the reader which value is which. With the false flag, a null n is
        // left out rather than written as null.
        SafeParcelWriter.writeString(parcel, 1, this.n, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.o);
        SafeParcelWriter.writeBoolean(parcel, 3, this.p);
        SafeParcelWriter.writeIBinder(parcel, 4, (IBinder) ObjectWrapper.wrap(this.context), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.r);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
