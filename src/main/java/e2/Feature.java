/*
 * Holds a name together with an int version and a long version, and travels as a safe parcel.
 * getVersion prefers the long version unless it is -1. equals, hashCode, toString and the parcel's
 * field 3 all use that effective value. FeatureCreator rebuilds instances from the three field ids
 * written here.
 */
package e2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
    /**
     * n, o and p are the name, the int version and the long version. o goes into the parcel
     * unchanged.
     */
    private final String n;
    @Deprecated
    private final int o;
    private final long p;

    public Feature(String str, int i, long j)
    {
        this.n = str;
        this.o = i;
        this.p = j;
    }

    /**
     * o is set to -1 when only the long version is given.
     */
    public Feature(String str, long j)
    {
        this.n = str;
        this.p = j;
        this.o = -1;
    }

    /**
     * Equality uses the name and the effective version getVersion(), as hashCode does. Objects
     * from either constructor compare equal when those agree.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if ((obj instanceof Feature))
        {
            Feature other = (Feature) obj;
            // Names match when they are equal or both null. Feature("a", 3, -1) equals
            // Feature("a", 3L), since both versions come out as 3.
            return ((this.getName() != null && this.getName().equals(other.getName())) || (this.getName() == null && other.getName() == null)) && this.getVersion() == other.getVersion();
        }
        return false;
    }

    public String getName() {
        return this.n;
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same effective version that equals compares, so equal objects hash alike.
        return Objects.hashCode(new Object[]{this.getName(), Long.valueOf(this.getVersion())});
    }

    // falls back to the deprecated int version when no long version is set
    public long getVersion() {
        long version = this.p;
        // With Feature("a", -1L), both p and o are -1, so the version is -1.
        if (version == -1L) {
            return this.o;
        }
        return version;
    }

    @Override
    public final String toString()
    {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("name", this.getName());
        toStringHelper.add("version", Long.valueOf(this.getVersion()));
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.getName(), false);
        // Field 2 keeps the raw int, including the -1 that the two-argument constructor sets.
        SafeParcelWriter.writeInt(parcel, 2, this.o);
        // Field 3 carries getVersion(), not p, so a p of -1 is written as o's value: Feature("a",
        // 4, -1) writes 4.
        SafeParcelWriter.writeLong(parcel, 3, this.getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
