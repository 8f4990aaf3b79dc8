/*
 * Connection that binds to one package's SDK service and reports the outcome through a
 * FutureCompleter. bindToPackage starts the binding, and a refused bind or a SecurityException
 * fails the completer at once. Once connected, the binder is handed to the executor. A died, null
 * or lost binding unbinds, fails the completer with a RemoteException and logs a warning. bound is
 * read and written inside synchronized bind and unbind methods, so once unbinding succeeds,
 * further unbind calls do nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.Executor;

public final class SdkServiceConnection
        implements ServiceConnection {
    private final Context context;
    private final Executor executor;
    public final FutureCompleter callback;
    public final BindAction bindAction;
    /**
     * True only between a successful bindService and a successful unbindService call.
     */
    private volatile boolean bound;

    public SdkServiceConnection(Context context,
                                Executor executor,
                                FutureCompleter callback,
                                BindAction bindAction) {
        this.context = context;
        this.executor = executor;
        this.callback = callback;
        this.bindAction = bindAction;
    }

    final synchronized void bindToPackage(String packageName) {
        Intent intent = new Intent("androidx.health.platform.client.ACTION_BIND_SDK_SERVICE");
        intent.setPackage(packageName);
        try {
            // The result is kept because unbindService calls through to Context.unbindService only
            // when it is true.
            bound = context.bindService(intent, this, 65);
            if (!bound) {
                callback.setFailure(new RemoteException(String.format("Failed to bind to client with package name '%s'", packageName)));
                return;
            }

        } catch (SecurityException e) {
            // A SecurityException from bindService goes to the completer instead of propagating to
            // the caller.
            callback.setFailure(e);
        }
    }

    public final synchronized void unbindService() {
        if (!bound) {
            return;
        }
        try {
            // bound is cleared only after this returns; if it throws IllegalArgumentException, the
            // flag stays true and the failure is only logged.
            context.unbindService(this);
            bound = false;

        } catch (IllegalArgumentException e) {
            LogSupport.logWithCause(HealthDataSdkClient.LOGGER.atWarning(), "Failed to unbind!", "com/google/android/apps/healthdata/sdkservice/HealthDataSdkServiceClientImpl$HealthDataSdkServiceConnection", "unbind", '\u00a5', "HealthDataSdkServiceClientImpl.java", e);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // Unbinding comes first; then the completer is failed with the component name in the
        // message, and the warning is logged last.
        unbindService();
        RemoteException remoteException = new RemoteException(String.format("onBindingDied(%s)", componentName));
        callback.setFailure(remoteException);
        ((LogApi) ((LogApi) HealthDataSdkClient.LOGGER.atWarning()).withInjectedLogSite("com/google/android/apps/healthdata/sdkservice/HealthDataSdkServiceClientImpl$HealthDataSdkServiceConnection", "onBindingDied", 198, "HealthDataSdkServiceClientImpl.java")).log("onBindingDied(%s)", componentName);
    }

    @Override
    public final void onNullBinding(ComponentName componentName) {
        unbindService();
        RemoteException remoteException = new RemoteException(String.format("onNullBinding(%s)", componentName));
        callback.setFailure(remoteException);
        ((LogApi) ((LogApi) HealthDataSdkClient.LOGGER.atWarning()).withInjectedLogSite("com/google/android/apps/healthdata/sdkservice/HealthDataSdkServiceClientImpl$HealthDataSdkServiceConnection", "onNullBinding", 205, "HealthDataSdkServiceClientImpl.java")).log("onNullBinding(%s)", componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is processed on the executor by BindingConnectedTask case 2, not on the
        // thread that delivered this callback.
        Futures.submit(new BindingConnectedTask((Object) this, (Object) iBinder, 2, (char[]) null), executor);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        unbindService();
        RemoteException remoteException = new RemoteException(String.format("onServiceDisconnected(%s)", componentName));
        callback.setFailure(remoteException);
        ((LogApi) ((LogApi) HealthDataSdkClient.LOGGER.atWarning()).withInjectedLogSite("com/google/android/apps/healthdata/sdkservice/HealthDataSdkServiceClientImpl$HealthDataSdkServiceConnection", "onServiceDisconnected", 191, "HealthDataSdkServiceClientImpl.java")).log("onServiceDisconnected(%s)", componentName);
    }
}
