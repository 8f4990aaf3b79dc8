package unnamed;

import android.os.IBinder;

/**
 * Work handed from a binder callback to an executor; kind picks it. Kind 2 runs a connection's
 * request step on the service that has just connected.
 */
public final class BindingConnectedTask implements Runnable {
    private final Object owner;
    private final Object argument;
    private final int kind;

    public BindingConnectedTask(Object owner, Object argument, int kind, char[] unused) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 2) {
            throw new IllegalStateException("No task of kind " + this.kind);
        }
        SdkServiceConnection connection = (SdkServiceConnection) this.owner;
        connection.bindAction.bind(new SdkService((IBinder) this.argument), connection, connection.callback);
        // Once answered (or failed) the request is over: its binding to the app's service ends.
        connection.callback.future.addListener(connection::unbindService, InlineExecutor.INSTANCE);
    }
}
