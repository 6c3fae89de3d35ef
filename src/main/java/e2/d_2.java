package e2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class d_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<d_2> CREATOR = new p_2();
    private final String n;
    @Deprecated
    private final int o;
    private final long p;

    public d_2(String str, int i, long j)
    {
        this.n = str;
        this.o = i;
        this.p = j;
    }

    /**
     * o is set to -1 when only the long version is given.
     */
    public d_2(String str, long j)
    {
        this.n = str;
        this.p = j;
        this.o = -1;
    }

    /**
     * Equality uses the name and the effective version j(), the same values hashCode uses. Objects
     * from either constructor compare equal when those agree.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if ((obj instanceof d_2))
        {
            d_2 retVersion;
            retVersion = (d_2) obj;
            return ((this.h() != null && this.h().equals(retVersion.h())) || (this.h() == null && retVersion.h() == null)) && this.j() == retVersion.j();
        }
        return false;
    }

    public String h() {
        return this.n;
    }

    @Override
    public final int hashCode()
    {
        return Objects.hashCode(new Object[]{this.h(), Long.valueOf(this.j())});
    }

    // falls back to the deprecated int version when no long version is set
    public long j() {
        long version = this.p;
        if (version == -1L) {
            return this.o;
        }
        return version;
    }

    @Override
    public final String toString()
    {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("name", this.h());
        toStringHelper.add("version", Long.valueOf(this.j()));
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.h(), false);
        SafeParcelWriter.writeInt(parcel, 2, this.o);
        // Field 3 carries j(), not p, so a p of -1 is written as o's value. For example, d_2("a",
        // 4, -1) writes 4.
        SafeParcelWriter.writeLong(parcel, 3, this.j());
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
