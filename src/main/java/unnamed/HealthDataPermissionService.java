/*
 * Handles permission-token and foreground requests from bound callers. Each entry point first
 * verifies the calling package, then queues the real work on the executor as a runnable that
 * reports back through the supplied callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;

import java.util.Arrays;

import java.util.concurrent.Executor;

public final class HealthDataPermissionService extends HealthDataServiceBase {
  public final Context context;
  private final Executor executor;

  /**
   * Log tag that DispatchRunnable kind 0 uses when the token callback fails.
   */
  public static final String TAG = "aax";

  public HealthDataPermissionService(Context context, Executor executor) {
    this.context = context;
    this.executor = executor;
  }

  /**
   * Throws SecurityException unless packageName is non-null, appears among the packages of the
   * calling Binder uid (matched through FilterPredicate), and equals the single allowed package.
   */
  private final void checkCallerPackage(String packageName) {
    PackageManager pm = context.getPackageManager();
    int uid = Binder.getCallingUid();
    String[] packagesForUid = pm.getPackagesForUid(uid);
    if (packageName == null
        || packagesForUid == null
        || Arrays.stream(packagesForUid)
            .noneMatch(
                new FilterPredicate(packageName, 1))) {
      throw new SecurityException("Invalid package name!");
    }
    if (!"com.google.android.apps.healthdata".equals(packageName)) {
      throw new SecurityException("Not allowed!");
    }
  }

  @Override
  public final void getPermissionToken(String callerPackageName, PermissionCallback callback) {
    checkCallerPackage(callerPackageName);
    MultiTaskRunnable submitConsentActivityLaunchIntent =
        new MultiTaskRunnable((Object) this, (Object) callback, 13, (short[]) null);
    executor.execute(submitConsentActivityLaunchIntent);
  }

  @Override
  public final void setPermissionToken(
      String callerPackageName, String clientWallClockInstant, PermissionTokenCallback callback) {
    checkCallerPackage(callerPackageName);
    // Kind 0 stores this string under the token key, then calls the callback's onSuccess.
    DispatchRunnable storeToken =
        new DispatchRunnable(this, clientWallClockInstant, callback, 0);
    executor.execute(storeToken);
  }

  @Override
  public final void getIsInForeground(String str, IsInForegroundCallback isInForegroundCallback) {
    checkCallerPackage(str);
    CallbackRunnable callbackRunnable = new CallbackRunnable(isInForegroundCallback, 10, null);
    executor.execute(callbackRunnable);
  }
}
