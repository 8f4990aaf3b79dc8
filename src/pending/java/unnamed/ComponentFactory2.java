/*
 * Acts as a Factory whose get() builds a different object for each index value, using a pair of
 * providers. The index is fixed at construction. get() switches on it, casts one or both providers
 * to the concrete types that case expects, resolves the values it needs, and returns the new
 * object. Each call to get() resolves the providers again and builds a fresh result. A provider of
 * the wrong type fails with ClassCastException only when get() runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Provider whose result is chosen by index. Each case casts firstProvider and secondProvider
 * differently.
 */
public final class ComponentFactory2
   implements Factory {
   /**
    * Values 0 to 18 each pick their own case. Any other value, including negatives and anything
    * above 19, reaches the default branch.
    */
   private final int index;
   /**
    * Its role depends on index. Cases 0, 3, 7, 12, 13 and 16 read it as a ConstantFactory's
    * instance, while case 4 holds that constant in secondProvider instead.
    */
   private final Provider firstProvider;
   private final Provider secondProvider;

   /**
    * Stores the arguments as given and checks nothing, so a null or mistyped provider surfaces
    * only inside get().
    */
   public ComponentFactory2(
            Provider firstProvider, Provider secondProvider, int index) {
      this.index = index;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   /**
    * Same as the first constructor with the provider arguments swapped. The int[] only selects
    * this overload.
    */
   public ComponentFactory2(
            Provider secondProvider, Provider firstProvider, int index, int[] overloadTag) {
      // Each parameter is stored in the field of the same name. A call with (a, b, i, tag)
      // therefore sets secondProvider to a and firstProvider to b. overloadTag is never read.
      this.index = index;
      this.secondProvider = secondProvider;
      this.firstProvider = firstProvider;
   }

   @Override
   public final Object get() {
      // Case 19 and the default case build the same thing.
      switch (index) {
         case 0: {
            // The provider itself is passed to DateFormatter.v, not its value, so the set's
            // contents come from whatever v does with it.
            Set set = DateFormatter.v((OptionalValue) ((ConstantFactory) firstProvider).instance, secondProvider);
            set.getClass();
            return set;
         }

         case 1: {
            ImmutableIntSet services;
            // An absent optional gives gxf.a. A present one wraps the epe taken from
            // secondProvider.
            if (((OptionalValue) ((ConstantFactory) firstProvider).instance).isPresent()) {
               // secondProvider is resolved only when the optional is present, so the absent path
               // never calls its get().
               epe service = (epe) secondProvider.get();
               services = new gxr(service);
            } else {
               services = EmptyImmutableSet.EMPTY;
            }
            services.getClass();
            return services;
         }

         case 2: {
            Provider elements = secondProvider;
            Set set = DateFormatter.v(((bny) firstProvider).a(), elements);
            set.getClass();
            return set;
         }

         case 3: {
            OptionalValue optionalRandom = (OptionalValue) ((ConstantFactory) firstProvider).instance;
            Random random = (Random) secondProvider.get();
            // orElse's argument is evaluated eagerly, so secondProvider.get() runs even when the
            // optional already holds a Random.
            return new etw((Random) optionalRandom.orElse(random));
         }

         case 4: {
            // The roles are reversed here. The constant optional comes from secondProvider and the
            // map comes from firstProvider, cast to htj.
            OptionalValue optional = (OptionalValue) ((ConstantFactory) secondProvider).instance;
            Map map = ((htj) firstProvider).b();
            return new ezb(optional, map);
         }

         case 5: {
            dsl dependency = (dsl) secondProvider.get();
            // ezf receives firstProvider unresolved, so its value is fetched only when ezf asks
            // for it.
            return new ezf(firstProvider);
         }

         case 6: {
            Provider dependencyProvider = secondProvider;
            Context context = ((ContextProvider2) firstProvider).get();
            Object dependency = dependencyProvider.get();
            return new fsf(context, (ccw) dependency);
         }

         case 7: {
            afu config = (afu) ((ConstantFactory) firstProvider).instance;
            Provider dependencyProvider = secondProvider;
            // fte keeps secondProvider unresolved, which defers creating that dependency until fte
            // calls it.
            return new fte(config, dependencyProvider);
         }

         case 8: {
            Executor executor = (Executor) firstProvider.get();
            // The executor is resolved now, but secondProvider is handed over as a provider for
            // SqlDatabaseSession to resolve later.
            return new SqlDatabaseSession(secondProvider, executor);
         }

         case 9: {
            Provider argumentProvider = firstProvider;
            Provider factoryProvider = secondProvider;
            // config comes from the static edb.a(), not from either provider. The argument is
            // taken from firstProvider's value cast to byj.
            giz config = edb.a();
            return ((gjb) factoryProvider).b().b(config, (byj) argumentProvider.get());
         }

         case 10: {
            eeq dependency = (eeq) secondProvider.get();
            Executor executor = (Executor) firstProvider.get();
            // secondProvider is resolved before firstProvider. fvs always receives the literal 0
            // as its third argument.
            return new fvs(dependency, executor, 0);
         }

         case 11: {
            Provider storeProvider = firstProvider;
            // Both providers are downcast and their b() methods are called directly rather than
            // get().
            SqlDatabaseSession session = ((fvr) secondProvider).b();
            gds store = ((fvz) storeProvider).b();
            return new SqlDatabaseSession(session, store);
         }

         case 12: {
            SqlDatabaseSession session = (SqlDatabaseSession) secondProvider.get();
            OptionalValue optional = (OptionalValue) ((ConstantFactory) firstProvider).instance;
            return new fwo(session, optional);
         }

         case 13: {
            dsl dependency = (dsl) secondProvider.get();
            BaseFragment3 value = (BaseFragment3) ((ConstantFactory) firstProvider).instance;
            return new EventLogger(value);
         }

         case 14: {
            bae remoteWorkManager = (bae) secondProvider.get();
            atw workManager = (atw) firstProvider.get();
            return new fzf(remoteWorkManager, 1);
         }

         case 15: {
            atw workManager = (atw) firstProvider.get();
            Context context = ((ContextProvider2) secondProvider).get();
            try {
               // An IllegalStateException thrown by avp.g is also caught below and rewrapped.
               avp impl = avp.g(context);
               if (impl.i == null) {
                  // Double-checked on avp.a_2, so impl.i is created at most once across threads.
                  synchronized (avp.a_2) {
                     if (impl.i == null) {
                        try {
                           // Loaded by name, so this builds without the multiprocess library. Any
                           // failure to create it is swallowed here.
                           impl.i = (bae) Class.forName("androidx.work.multiprocess.RemoteWorkManagerClient")
                                 .getConstructor(Context.class, avp.class).newInstance(impl.b, impl);
                        } catch (Throwable e) {
                           // Any Throwable from the reflective lookup or constructor ends here,
                           // and impl.i stays null.
                           atl.a();
                        }
                        // A missing client is an error only when impl.c.i is non-empty.
                        if (impl.i == null && !TextUtils.isEmpty(impl.c.i)) {
                           throw new IllegalStateException("Invalid multiprocess configuration. Define an `implementation` dependency on :work:work-multiprocess library");
                        }
                     }
                  }
               }
               bae remoteWorkManager = impl.i;
               if (remoteWorkManager == null) {
                  // Reached when the reflective creation failed but impl.c.i was empty, so the
                  // check above did not throw.
                  throw new IllegalStateException("Unable to initialize RemoteWorkManager");
               }
               return remoteWorkManager;
            } catch (IllegalStateException e) {
               // Both IllegalStateExceptions above end up as the cause of this one. The
               // multiprocess-configuration message survives only in the cause.
               throw new IllegalStateException("RemoteWorkManager instantiation failed. You might be missing a dependency on\n\"//third_party/java/androidx/work:multiprocess\",", e);
            }
         }

         case 16: {
            Object value = ((ConstantFactory) firstProvider).instance;
            Context context = ((ContextProvider2) secondProvider).get();
            OptionalValue optionalInitializer = (OptionalValue) value;
            // A present initializer runs before atw.c, so WorkManager is obtained only after it
            // returns.
            if (optionalInitializer.isPresent()) {
               ((fzd) optionalInitializer.get()).a();
            }
            try {
               // Only an IllegalStateException from atw.c is rewrapped. Anything thrown by the
               // initializer's a() propagates unchanged, since that call is outside the try.
               return atw.c(context);
            } catch (IllegalStateException e) {
               throw new IllegalStateException("WorkManager instantiation failed. If you are in a test, add a dependency on\n\"//java/com/google/apps/tiktok/contrib/work/testing\",", e);
            }
         }

         case 17: {
            ImmutableIntSet components;
            // An absent flag counts as false and gives gxf.a.
            if ((Boolean) ((bny) secondProvider).a().d(false)) {
               // firstProvider is consulted only when the flag is true, so a false flag never
               // touches fzu.
               gfx component = ((fzu) firstProvider).b();
               components = new gxr(component);
            } else {
               components = EmptyImmutableSet.EMPTY;
            }
            components.getClass();
            return components;
         }

         case 18: {
            Provider managerProvider = firstProvider;
            Context context = ((ContextProvider2) secondProvider).get();
            PackageManager manager = ((fzv) managerProvider).b();
            PackageInfo packageInfo;
            try {
               // Flags 0 asks for no optional PackageInfo fields. Failing to find our own package
               // becomes an IllegalStateException.
               packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
               // NameNotFoundException is kept as the cause, and no PackageInfo is returned.
               throw new IllegalStateException("Can't find our own package", e);
            }
            packageInfo.getClass();
            return packageInfo;
         }

         case 19: {
            Provider executorProvider = secondProvider;
            // The factory is obtained before the executor is resolved, so a failure in gab.b()
            // stops the case before secondProvider is called.
            hrr factory = ((gab) firstProvider).b();
            ListeningScheduledExecutor executor = (ListeningScheduledExecutor) executorProvider.get();
            // The getClass() calls act as null checks: a null executor or result throws
            // NullPointerException here.
            executor.getClass();
            ibz created = factory.f(executor);
            created.getClass();
            return created;
         }

         // Builds exactly what case 19 builds, so any index not matched above yields an ibz from
         // the factory and scheduled executor.
         default: {
            Provider executorProvider = secondProvider;
            hrr factory = ((gab) firstProvider).b();
            ListeningScheduledExecutor executor = (ListeningScheduledExecutor) executorProvider.get();
            executor.getClass();
            ibz created = factory.f(executor);
            created.getClass();
            return created;
         }
      }
   }
}
