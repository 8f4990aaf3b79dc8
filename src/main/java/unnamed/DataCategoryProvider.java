/*
 * Supplies the ordered list of data categories. It returns either the full fixed list of seven or
 * a filtered subset, depending on the includeAll flag given at construction. The executor, store,
 * time source and settings are kept as public fields for callers to use.
 */
package unnamed;

import java.util.stream.Stream;

import java.util.concurrent.Executor;

public final class DataCategoryProvider {
   /**
    * Fixed order of seven categories. Filtered results keep this order because filtering a list
    * stream preserves encounter order.
    */
   private static final ImmutableList ALL_CATEGORIES;
   public static final int DEFAULT_MODE;
   public final Executor executor;
   private final boolean includeAll;
   public final PermissionsChecker store;
   public final CardBinder settings;
   public final DataTypeQuery timeProvider;

   static {
      DEFAULT_MODE = 0;
      // Static read kept for its class-initialization side effect.
      int listInit = ImmutableList.INIT_FLAG;
      ALL_CATEGORIES = ImmutableList.of(DataCategory.ACTIVITY, DataCategory.BODY_MEASUREMENTS, DataCategory.SLEEP, DataCategory.VITALS, DataCategory.CYCLE_TRACKING, DataCategory.NUTRITION, DataCategory.WELLNESS);
   }

   public DataCategoryProvider(boolean includeAll, Executor executor, PermissionsChecker store, DataTypeQuery timeProvider, CardBinder settings) {
      this.executor = executor;
      this.store = store;
      this.timeProvider = timeProvider;
      this.settings = settings;
      this.includeAll = includeAll;
   }

   public final ImmutableList getCategories() {
      if(this.includeAll) {
         // Returns the shared static list itself, without making a copy.
         return ALL_CATEGORIES;
      }

      // Builds a new list on every call, keeping only the categories that pass
      // PredicateSelector(3).
      Stream stream = ALL_CATEGORIES.stream().filter(new PredicateSelector(3));
      int listInit = ImmutableList.INIT_FLAG;
      return (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
   }
}
