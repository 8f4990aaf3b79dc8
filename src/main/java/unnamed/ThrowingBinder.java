package unnamed;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Every transaction, whatever its code, throws IllegalStateException carrying the message given at
 * construction.
 */
public final class ThrowingBinder extends Binder {

    private final String message;
    public ThrowingBinder(String message) {
        this.message = message;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new IllegalStateException(message);
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        // We need to return null here to force any calls through #onTransact, which throws the
        // exception we want.
        return null;
    }
}
