/*
 * Rebuilds a d0_2 from a Parcel by reading fields by id until the object's end offset, so field
 * order does not matter and unknown ids are skipped. Absent fields keep false, null and 0. The int
 * goes through the d0_2 constructor, which turns any value outside 0..5 into 0.
 */
package e2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class e0_2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i)
    {
        return new d0_2[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean z = false;
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd throws unless reading stopped exactly at the end offset taken from the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new d0_2(z, str, i);
    }
}
