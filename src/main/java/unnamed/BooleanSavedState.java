/*
 * Carries one boolean with a view's saved state, written after the superclass data as one byte and
 * read back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(6);
    boolean flag;

    public BooleanSavedState(Parcel parcel) {
        super(parcel);
        // Any nonzero byte reads back as true.
        this.flag = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }

    public BooleanSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
