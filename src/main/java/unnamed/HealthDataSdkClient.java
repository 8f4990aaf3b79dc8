/*
 * Client that starts calls to a package's SDK service: createTask wraps a ServiceBindingTask in a
 * callback future, and that task binds with this client's context and executor. getPermissionToken
 * is one such call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class HealthDataSdkClient {
    public static final ClassLookup LOGGER = ClassLookup.forClassName("com/google/android/apps/healthdata/sdkservice/HealthDataSdkServiceClientImpl");
    public final Context context;
    public final Executor executor;
    public final String packageName;

    public HealthDataSdkClient(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        packageName = context.getPackageName();
    }

    /**
     * name is the package to bind to, and action only labels the future; for example,
     * "getPermissionToken" yields "dcm#getPermissionToken".
     */
    public final FutureResult createTask(
            String name, 
            BindAction bindAction,
            String action) {
        return CallbackFutures.getFuture(new ServiceBindingTask(this, bindAction, name, action, 0));
    }

    public final FutureResult getPermissionToken(String name) {
        BindActionAdapter bindAction = new BindActionAdapter(this, 1);
        return createTask(name, bindAction, "getPermissionToken");
    }

    // Spelling some callers use.
    public final FutureResult get(String name) {
        return getPermissionToken(name);
    }
}
