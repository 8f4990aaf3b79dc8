package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What ParcelCreator builds for a type number it has no class for: it keeps the rest of the
 * parcel as it stands and writes it back unchanged.
 */
public final class FallbackParcelable extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(-1);
    private final Parcel rest = Parcel.obtain();

    public FallbackParcelable(Parcel parcel) {
        int start = parcel.dataPosition();
        int length = parcel.dataSize() - start;
        rest.appendFrom(parcel, start, length);
        parcel.setDataPosition(start + length);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.appendFrom(rest, 0, rest.dataSize());
    }
}
