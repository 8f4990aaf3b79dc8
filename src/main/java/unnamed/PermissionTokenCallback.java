package unnamed;

import android.os.IBinder;

/**
 * Proxy of the caller's ISetPermissionTokenCallback: transaction 1 reports that the token is
 * stored.
 */
public final class PermissionTokenCallback extends Remote {
    public static final String DESCRIPTOR = "androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback";

    public PermissionTokenCallback(IBinder binder) {
        super(binder, DESCRIPTOR);
    }

    public final void onSuccess() {
        transactOneway(1, obtainData());
    }
}
