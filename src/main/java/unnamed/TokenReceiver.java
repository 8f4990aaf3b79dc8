package unnamed;

import android.os.Binder;
import android.os.Parcel;

/**
 * The app's end of a token callback: completes the request's future with the token read
 * (IGetPermissionTokenCallback) or with null once the token is stored (ISetPermissionTokenCallback).
 */
public final class TokenReceiver extends Binder {
    private final String descriptor;
    private final FutureCompleter completer;

    public TokenReceiver(String descriptor, FutureCompleter completer) {
        this.descriptor = descriptor;
        this.completer = completer;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(this.descriptor);
        if (PermissionCallback.DESCRIPTOR.equals(this.descriptor)) {
            this.completer.set(data.readString());
        } else {
            this.completer.set(null);
        }
        return true;
    }
}
