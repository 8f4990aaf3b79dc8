/*
 * Asks the bound SDK service to save a permission token for this app, passing a callback that
 * completes the pending future once the service reports the token stored.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Stores a new permission token in the client app's SDK service.
 */
public final class TokenTask implements BindAction {
    private final HealthDataSdkClient client;
    private final String token;

    public TokenTask(HealthDataSdkClient client, String token) {
        this.client = client;
        this.token = token;
    }

    @Override
    public final void bind(SdkService sdkService, SdkServiceConnection connection, FutureCompleter callback) {
        try {
            // The app's own package name tells the service whose token this is.
            sdkService.setPermissionToken(this.client.context.getPackageName(), this.token,
                    new TokenReceiver(PermissionTokenCallback.DESCRIPTOR, callback));
        } catch (RemoteException e) {
            // A failed remote call fails the future now instead of leaving it pending.
            callback.setFailure(e);
        }
    }
}
