package unnamed;

import android.os.Parcelable;

/** Where a list was scrolled to, kept to put it back when the list is shown again. */
public final class ScrollState {
    public final Parcelable layoutState;

    public ScrollState(Parcelable layoutState) {
        this.layoutState = layoutState;
    }
}
