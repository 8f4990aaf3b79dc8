/*
 * Builds a new DataTypeTitleHolder on each get() from a data repository, an AsyncDatabase and an
 * executor, each resolved at that moment.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DataTypeTitleHolderProvider implements Factory {
   private final Provider dbProvider;
   private final Provider asyncDatabaseProvider;
   private final Provider executorProvider;
   private final Provider dataSessionLoaderProvider;

   public DataTypeTitleHolderProvider(Provider dbProvider, Provider asyncDatabaseProvider, Provider executorProvider, Provider dataSessionLoaderProvider) {
      this.dbProvider = dbProvider;
      this.asyncDatabaseProvider = asyncDatabaseProvider;
      this.executorProvider = executorProvider;
      this.dataSessionLoaderProvider = dataSessionLoaderProvider;
   }

   @Override
   public final DataTypeTitleHolder get() {
      // The repository provider must be a StoreProvider, or this cast throws ClassCastException.
      DataRepository db = ((StoreProvider)this.dbProvider).get();
      AsyncDatabase database = (AsyncDatabase)this.asyncDatabaseProvider.get();
      Executor executor = (Executor)this.executorProvider.get();
      DataSessionLoader dataSessionLoader = (DataSessionLoader)this.dataSessionLoaderProvider.get();
      // The holder receives repository, database and executor in that order.
      return new DataTypeTitleHolder(db, database, executor);
   }
}
