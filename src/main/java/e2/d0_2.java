/*
 * Holds a boolean, a nullable string and an int code, which are written to a Parcel as fields 1 to
 * 3 and rebuilt by e0_2.
 */
package e2;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class d0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<d0_2> CREATOR = new e0_2();
    private final boolean n;
    @Nullable
    private final String o;
    private final int p;

    d0_2(boolean z, String str, int i)
    {
        this.n = z;
        this.o = str;
        // p is kept as a 0-based value: inputs 0..5 stay as they are, and any other input becomes
        // 0. For example, 3 gives a(3) - 1 = 3, and 9 gives 0.
        this.p = c0_2.a(i) - 1;
    }

    @Nullable
    public final String h()
    {
        return this.o;
    }

    public final boolean j()
    {
        return this.n;
    }

    public final int k()
    {
        // Returns p shifted back into 1..6; for example, p = 3 gives 4.
        return c0_2.a(this.p);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.n);
        SafeParcelWriter.writeString(parcel, 2, this.o, false);
        SafeParcelWriter.writeInt(parcel, 3, this.p);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
