/*
 * Rebuilds an a0_2 from a safe parcel. It reads a string, three booleans and a binder by field id
 * until the object's end, then passes them to a0_2's constructor in id order.
 */
package e2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b0_2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i)
    {
        // Typed as a0_2[] so that arrays of the parcelled type can be filled.
        return new a0_2[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Ids 1 to 5 match a0_2.writeToParcel. Unknown ids are skipped, and absent ones keep the
        // defaults null and false.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean z = false;
        boolean z2 = false;
        // Field 4 is a binder, and it stays null when the parcel lacks it.
        IBinder iBinder = null;
        boolean z3 = false;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows the field order: ids 2, 3 and 5 feed z, z2 and z3, so
        // swapping two cases swaps two flags.
        return new a0_2(str, z, z2, iBinder, z3);
    }
}
