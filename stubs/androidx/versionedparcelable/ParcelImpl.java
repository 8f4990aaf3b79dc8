// Stand-in for androidx's ParcelImpl (a versioned parcelable sent through a Parcel): only the members this app calls.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** Carries a versioned parcelable's serialized form; this app only passes it on unread. */
public class ParcelImpl implements Parcelable {
    private final byte[] payload;

    public ParcelImpl(Parcel in) {
        payload = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(payload);
    }
}
