/*
 * Supplies an app's icon as a Drawable to a data callback. loadData first asks the PackageManager
 * whether the package is installed. If it is, the icon is delivered at once on the calling thread.
 * If it is not, a record read is started on packageSource, turned into an icon on the executor,
 * and delivered to the same callback through a future callback. cleanup and cancel do nothing, so
 * a lookup that has started is not stopped.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

/**
 * Loads an app's icon from the PackageManager, falling back to an asynchronous lookup when the
 * package is not installed.
 */
public final class AppIconFetcher implements DataFetcher {
  public static final ClassLookup logger =
      ClassLookup.forName(
          "com/google/android/apps/healthdata/storage/glide/AppIconDataFetcher");
  public final Context context;
  private final AsyncDatabase packageSource;
  private final Executor executor;
  public final String packageName;

  public AppIconFetcher(
      Context context, AsyncDatabase packageSource, Executor executor, String packageName) {
    this.context = context;
    this.packageSource = packageSource;
    this.executor = executor;
    this.packageName = packageName;
  }

  @Override
  public Class getDataClass() {
    return Drawable.class;
  }

  @Override
  public void cleanup() {}

  @Override
  public void cancel() {}

  @Override
  public void loadData(LoadPriority priority, DataCallback callback) {
    try {
      // Only the NameNotFoundException matters here; the returned application info is discarded.
      context.getPackageManager().getApplicationInfo(this.packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      FluentFuture future =
          FluentFuture.from(
              packageSource.readRecords(
                  new DatabaseTaskAdapter(this, 7)));
      DispatchingFunction iconFunction = new DispatchingFunction(this, 12);
      Executor executor = this.executor;
      FluentFuture transformFuture = future.transform(iconFunction, executor);
      FutureCallbackAdapter futureCallback = new FutureCallbackAdapter(this, callback, 2);
      // The transform and the callback both run on the injected executor, so the callback fires
      // there and not on the caller's thread.
      Futures.addCallback(transformFuture.delegate, futureCallback, executor);
      return;
    }
    try {
      callback.onDataReady(
          context.getPackageManager().getApplicationIcon(this.packageName));
      return;
    } catch (PackageManager.NameNotFoundException e) {
      callback.onLoadFailed(e);
      return;
    }
  }

  @Override
  public int getDataSource() {
    return 1;
  }
}
