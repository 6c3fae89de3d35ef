/*
 * Rebuilds a Feature from a safe parcel. It walks the fields until the object's end, then passes
 * the name, the int version and the long version to the three-argument constructor.
 */
package e2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i)
    {
        return new Feature[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Ids 1 to 3 match Feature.writeToParcel. Unknown ids are skipped, and absent ones keep the
        // defaults null and 0.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int version = 0;
        // If field 3 is absent, p becomes 0 rather than -1, so the rebuilt Feature reports 0
        // instead of falling back to the int version.
        long longVersion = 0L;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    longVersion = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the end that the header announced.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, version, longVersion);
    }
}
