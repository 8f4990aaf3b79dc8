/*
 * Builds a new DataSyncManager on each get(), resolving its context, two event stores, task
 * source, package manager, package name, enabled flag and data source id list at that moment.
 * Every provider is cast to a concrete holder or factory class and called directly, so a provider
 * of another class fails with ClassCastException. The two stores come from separate createStore()
 * calls on separate factories.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DataSyncManagerProvider implements Factory {
   private final Provider contextProvider;
   private final Provider firstDataStoreProvider;
   private final Provider secondDataStoreProvider;
   private final Provider taskSourceProvider;
   private final Provider packageManagerProvider;
   private final Provider packageNameProvider;
   private final Provider booleanProvider;
   private final Provider dataSourceIdListProvider;

   public DataSyncManagerProvider(Provider contextProvider, Provider firstDataStoreProvider, Provider secondDataStoreProvider, Provider taskSourceProvider, Provider packageManagerProvider, Provider packageNameProvider, Provider booleanProvider, Provider dataSourceIdListProvider) {
      this.contextProvider = contextProvider;
      this.firstDataStoreProvider = firstDataStoreProvider;
      this.secondDataStoreProvider = secondDataStoreProvider;
      this.taskSourceProvider = taskSourceProvider;
      this.packageManagerProvider = packageManagerProvider;
      this.packageNameProvider = packageNameProvider;
      this.booleanProvider = booleanProvider;
      this.dataSourceIdListProvider = dataSourceIdListProvider;
   }

   @Override
   public final DataSyncManager get() {
      Context context = ((ContextProvider2)this.contextProvider).get();
      // Both stores have the same type, so only this ordering decides which one the manager
      // receives first.
      EventStore firstDataStore = ((DataStoreFactory)this.firstDataStoreProvider).createStore();
      EventStore secondDataStore = ((DataStoreFactory)this.secondDataStoreProvider).createStore();
      TaskSource taskSource = ((TaskSourceFactory)this.taskSourceProvider).get();
      PackageManager packageManager = ((PackageManagerHolder)this.packageManagerProvider).get();
      String packageName = ((PackageNameHolder)this.packageNameProvider).packageName();
      // Evaluated at build time; the manager keeps this value, so a later flag change reaches only
      // managers built afterwards.
      boolean enabled = ((FlagQueryProvider)this.booleanProvider).evaluate();
      DataSourceIdList dataSourceIdList = ((DataSourceIdListHolder)this.dataSourceIdListProvider).get();
      return new DataSyncManager(context, firstDataStore, secondDataStore, taskSource, packageManager, packageName, enabled, dataSourceIdList);
   }
}
