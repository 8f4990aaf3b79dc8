/*
 * Builds a new PermissionReaderImpl on each get() from a context, an executor and permission
 * flags. get() casts the context and flags providers themselves, so they must be a
 * ContextProvider2 and a PermissionFlagsFactory or it throws ClassCastException. The executor
 * provider only has to return an Executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PermissionReaderFactory implements Factory {
  private final Provider contextProvider;
  private final Provider executorProvider;
  private final Provider permissionFilterProvider;

  public PermissionReaderFactory(Provider provider, Provider provider2, Provider provider3) {
    contextProvider = provider;
    executorProvider = provider2;
    permissionFilterProvider = provider3;
  }

  @Override
	public final PermissionReaderImpl get() {
    Context context = ((ContextProvider2) contextProvider).get();
    Executor executor = (Executor) executorProvider.get();
		PermissionFlags permissionFilterOptional = ((PermissionFlagsFactory) permissionFilterProvider).get();
    return new PermissionReaderImpl(context, executor, permissionFilterOptional);
  }
}
