package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A job specification for running at regular intervals.
 */
public final class RecurrentJobSpec extends AbstractSafeParcelable {
    /**
     * Index 18 picks this type's creator; it must stay paired with the fields written in
     * writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new IndexedCreator(18);

    /**
     * The mode in which the described work is executed.
     */
    public final int mode;

    /**
     * The minimal interval between the start of two successive instances of the described
     * recurrent work.
     *
     * <p>For mode {@code 0} the minimal interval must be positive.
     */
    public final long minimalInterval;

    /**
     * Only mode 0 needs a positive interval. Any other mode takes any interval, including zero or
     * negative.
     */
    public RecurrentJobSpec(int mode, long minimalInterval) {
        boolean valid = true;
        if (mode == 0) {
            valid = minimalInterval > 0;
        }
        ParcelHelpers.checkArgument(valid, "Recurrent jobs cannot have non-positive minimal interval.");

        this.mode = mode;
        this.minimalInterval = minimalInterval;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecurrentJobSpec)) {
            return false;
        }

        RecurrentJobSpec otherSpec = (RecurrentJobSpec) other;
        // Equality and hashCode cover exactly mode and minimalInterval, so equal specs hash alike.
        return mode == otherSpec.mode
            && minimalInterval == otherSpec.minimalInterval;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mode, minimalInterval);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int beginning = ParcelHelpers.beginHeader(dest);
        // Field ids 1 and 2 are part of the parcel format; readers depend on them.
        ParcelHelpers.writeInt(dest, 1, mode);
        ParcelHelpers.writeLong(dest, 2, minimalInterval);
        ParcelHelpers.finishHeader(dest, beginning);
    }
}
