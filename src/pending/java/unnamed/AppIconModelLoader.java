/*
 * Lets an image loader turn a package name into an icon load. Every model is accepted. Each
 * request builds a new AppIconFetcher from the context, record source and executor held by the
 * helper's factory, and wraps it with the click listener under a key made from the package name.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppIconModelLoader implements ModelLoader {
  private final AppDataHelper helper;
  private final ClickListener2 clickListener;

  public AppIconModelLoader(AppDataHelper helper, ClickListener2 clickListener) {
    this.helper = helper;
    this.clickListener = clickListener;
  }

  @Override
  public boolean handles(Object model) {
    // The cast throws ClassCastException for any model that is not a String.
    String packageName = (String) model;
    return true;
  }

  @Override
  public LoadData buildLoadData(
      Object model, int width, int height, LoadOptions options) {
    String packageName = (String) model;
    ObjectKey key = new ObjectKey(packageName);
    PermissionIntents base = (PermissionIntents) helper.factory;
    Context context =
        ((ContextProvider2) base.resolver).get();
    AsyncDatabase packageSource =
        (AsyncDatabase) ((Provider) base.controller).get();
    Executor executor = (Executor) ((Provider) base.context).get();
    AppIconFetcher fetcher = new AppIconFetcher(context, packageSource, executor, packageName);
    ClickListener2 clickListener = this.clickListener;
    AppIconFetcherHandle handle = new AppIconFetcherHandle(fetcher, clickListener);
    return new LoadData(key, handle);
  }
}
