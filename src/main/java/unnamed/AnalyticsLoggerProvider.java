/*
 * Builds a new AnalyticsLogger on each get(), resolving every dependency at that moment, so
 * nothing is cached between calls. Some dependencies come through the plain Provider get().
 * Several providers are cast to concrete factory classes and called directly. The random source
 * comes from ServiceNameSupplier.secureRandom() instead of a provider. The enabled flag is
 * evaluated once per get(), so each logger keeps the flag value it was built with.
 */
package unnamed;

import android.content.Context;

import java.util.Random;
import java.util.concurrent.ExecutorService;

public final class AnalyticsLoggerProvider implements Factory {
   private final Provider asyncDatabaseProvider;
   private final Provider ioExecutorProvider;
   private final Provider backgroundExecutorProvider;
   private final Provider dataSessionLoaderProvider;
   private final Provider taskSourceProvider;
   private final Provider enabledProvider;
   private final Provider packageNameProvider;
   private final Provider sessionStateProvider;
   private final Provider apiSettingsProvider;
   private final Provider contextProvider;

   public AnalyticsLoggerProvider(
      Provider asyncDatabaseProvider,
      Provider ioExecutorProvider,
      Provider backgroundExecutorProvider,
      Provider dataSessionLoaderProvider,
      Provider taskSourceProvider,
      Provider enabledProvider,
      Provider packageNameProvider,
      Provider sessionStateProvider,
      Provider apiSettingsProvider,
      Provider contextProvider
   ) {
      this.asyncDatabaseProvider = asyncDatabaseProvider;
      this.ioExecutorProvider = ioExecutorProvider;
      this.backgroundExecutorProvider = backgroundExecutorProvider;
      this.dataSessionLoaderProvider = dataSessionLoaderProvider;
      this.taskSourceProvider = taskSourceProvider;
      this.enabledProvider = enabledProvider;
      this.packageNameProvider = packageNameProvider;
      this.sessionStateProvider = sessionStateProvider;
      this.apiSettingsProvider = apiSettingsProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final AnalyticsLogger get() {
      AsyncDatabase asyncDatabase = (AsyncDatabase) this.asyncDatabaseProvider.get();
      ExecutorService ioExecutor = (ExecutorService) this.ioExecutorProvider.get();
      ExecutorService backgroundExecutor = (ExecutorService) this.backgroundExecutorProvider.get();
      Random secureRandom = ServiceNameSupplier.secureRandom();
      DataSessionLoader dataSessionLoader = (DataSessionLoader) this.dataSessionLoaderProvider.get();
      // These casts fix which classes these providers must be; a provider of any other class fails
      // here with ClassCastException.
      TaskSource taskSource = ((TaskSourceFactory) this.taskSourceProvider).get();
      boolean enabled = ((FlagQueryProvider) this.enabledProvider).evaluate();
      String packageName = ((PackageNameHolder) this.packageNameProvider).packageName();
      ClickListener2 clickListener2 = (ClickListener2) this.sessionStateProvider.get();
      // Reads the factory's instance field directly instead of calling get().
      ProtoFieldWriter protoFieldWriter = (ProtoFieldWriter) ((ConstantFactory) this.apiSettingsProvider).instance;
      Context context = ((ContextProvider2) this.contextProvider).get();
      // The I/O executor becomes the logger's upload executor and the background executor its
      // session executor; swapping these two arguments would move uploads onto the other pool.
      return new AnalyticsLogger(asyncDatabase, ioExecutor, backgroundExecutor, secureRandom, taskSource, enabled, packageName, clickListener2, protoFieldWriter, context);
   }
}
