package unnamed;

import android.os.RemoteException;

/**
 * The request steps run on a connected SDK service. Kind 0 runs another action and fails the
 * request on any error; kind 1 asks for the permission token of the app that owns owner's
 * context.
 */
public final class BindActionAdapter implements BindAction {
    private final Object owner;
    private final int kind;

    public BindActionAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void bind(SdkService sdkService, SdkServiceConnection connection, FutureCompleter callback) {
        if (this.kind == 0) {
            try {
                ((BindAction) this.owner).bind(sdkService, connection, callback);
            } catch (RuntimeException e) {
                callback.setFailure(e);
            }
            return;
        }
        HealthDataSdkClient client = (HealthDataSdkClient) this.owner;
        try {
            sdkService.getPermissionToken(client.context.getPackageName(),
                    new TokenReceiver(PermissionCallback.DESCRIPTOR, callback));
        } catch (RemoteException e) {
            callback.setFailure(e);
        }
    }
}
