package e2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class p_2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i)
    {
        return new d_2[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Ids 1 to 3 match d_2.writeToParcel. Unknown ids are skipped, and absent ones keep the
        // defaults null and 0.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        long j = 0L;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new d_2(str, i, j);
    }
}
