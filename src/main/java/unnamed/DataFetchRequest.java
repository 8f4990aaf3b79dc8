/*
 * Carries four read-only item lists and a time interval across process boundaries as a Parcelable.
 * The constructor wraps each list in an unmodifiable view, and equals and hashCode compare all
 * five values. writeToParcel tags each value with a field id, and ParcelCreator type 5 reads those
 * ids back into the same constructor slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Objects;

import java.util.List;

/** Parcelable holding four item lists and a time interval. */
public final class DataFetchRequest extends ParcelableBase {
    public final List firstItems;
    public final List secondItems;
    public final List thirdItems;
    public final List fourthItems;
    public final TimeInterval timeSpec;

    public DataFetchRequest(
            List firstItems,
            List secondItems,
            List thirdItems,
            List fourthItems,
            TimeInterval timeSpec) {
        // Each list must be non-null, since Collections.unmodifiableList throws
        // NullPointerException on null; the stored view still reflects later changes to the
        // caller's list.
        this.firstItems = Collections.unmodifiableList(firstItems);
        this.secondItems = Collections.unmodifiableList(secondItems);
        this.thirdItems = Collections.unmodifiableList(thirdItems);
        this.fourthItems = Collections.unmodifiableList(fourthItems);
        this.timeSpec = timeSpec;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataFetchRequest)) {
            return false;
        }

        DataFetchRequest other = (DataFetchRequest) obj;
        return Objects.equals(firstItems, other.firstItems)
                && Objects.equals(secondItems, other.secondItems)
                && Objects.equals(thirdItems, other.thirdItems)
                && Objects.equals(fourthItems, other.fourthItems)
                && Objects.equals(timeSpec, other.timeSpec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstItems, secondItems, thirdItems, fourthItems, timeSpec);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        List firstItems = this.firstItems;
        // The reader in ParcelCreator case 5 dispatches on these ids rather than on position, so
        // id 4 for the time interval and id 5 for the fourth list must stay paired on both sides.
        int x = dmf.m(parcel);
        dmf.G(parcel, 1, firstItems);
        dmf.G(parcel, 2, secondItems);
        dmf.G(parcel, 3, thirdItems);
        dmf.B(parcel, 4, timeSpec, flags);
        dmf.G(parcel, 5, fourthItems);
        dmf.o(parcel, x);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);
}
