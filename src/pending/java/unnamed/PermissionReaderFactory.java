package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PermissionReaderFactory implements InstanceFactory {
  private final InstanceProvider contextProvider;
  private final InstanceProvider executorProvider;
  private final InstanceProvider permissionFilterProvider;

  public PermissionReaderFactory(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3) {
    contextProvider = provider;
    executorProvider = provider2;
    permissionFilterProvider = provider3;
  }

  @Override
	public final PermissionReaderImpl create() {
    Context context = ((ContextProvider2) contextProvider).getContext();
    Executor executor = (Executor) executorProvider.get();
		PermissionFlags permissionFilterOptional = ((PermissionFlagsFactory) permissionFilterProvider).create();
    return new PermissionReaderImpl(context, executor, permissionFilterOptional);
  }
}
