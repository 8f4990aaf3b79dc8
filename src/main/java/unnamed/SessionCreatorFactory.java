package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The creator of the session parcelable ({@link SessionHolder}); kind 1 is the only kind the app
 * builds. The parcel holds the proto bytes that {@link ProtoParcelable} wrote.
 */
public final class SessionCreatorFactory implements Parcelable.Creator {
    private final int kind;

    public SessionCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (kind != 1) {
            throw new IllegalStateException("No parcelable of kind " + kind);
        }
        return new SessionHolder(ProtoParcelable.parse(ProfileSnapshot.DEFAULT_INSTANCE, ProtoParcelable.readBytes(parcel)));
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 1 ? new SessionHolder[size] : new Parcelable[size];
    }
}
