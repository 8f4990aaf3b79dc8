/*
 * Wraps one ExpiringValue so it can be handed around as a Parcelable, and getValue returns it
 * unchanged.
 */
package unnamed;

import android.os.Parcelable;

/**
 * The answer to getChangesToken: the token, in value.
 */
public final class DeleteRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(12);
    public final ExpiringValue token;

    public DeleteRequest(ExpiringValue token) {
        // Calling getClass on a null token throws NullPointerException here, before any field is
        // set.
        token.getClass();
        this.token = token;
    }

    @Override
    public final ProtoValue getValue() {
        return this.token;
    }
}
