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
   implements htg {
   private final int index;
   private final htl firstProvider;
   private final htl secondProvider;

   public ComponentFactory2(
            htl firstProvider, htl secondProvider, int index) {
      this.index = index;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   /**
    * Same as the first constructor with the provider arguments swapped. The int[] only selects
    * this overload.
    */
   public ComponentFactory2(
            htl secondProvider, htl firstProvider, int index, int[] overloadTag) {
      this.index = index;
      this.secondProvider = secondProvider;
      this.firstProvider = firstProvider;
   }

   @Override
   public final Object b() {
      // Case 19 and the default case build the same thing.
      switch (index) {
         case 0: {
            Set set = DateFormatter.v((gpo) ((hth) firstProvider).a, secondProvider);
            set.getClass();
            return set;
         }

         case 1: {
            guo services;
            // An absent optional gives gxf.a. A present one wraps the epe taken from
            // secondProvider.
            if (((gpo) ((hth) firstProvider).a).f()) {
               epe service = (epe) secondProvider.b();
               services = new gxr(service);
            } else {
               services = gxf.a;
            }
            services.getClass();
            return services;
         }

         case 2: {
            htl elements = secondProvider;
            Set set = DateFormatter.v(((bny) firstProvider).a(), elements);
            set.getClass();
            return set;
         }

         case 3: {
            gpo optionalRandom = (gpo) ((hth) firstProvider).a;
            Random random = (Random) secondProvider.b();
            return new etw((Random) optionalRandom.d(random));
         }

         case 4: {
            gpo optional = (gpo) ((hth) secondProvider).a;
            Map map = ((htj) firstProvider).b();
            return new ezb(optional, map);
         }

         case 5: {
            dsl dependency = (dsl) secondProvider.b();
            return new ezf(firstProvider);
         }

         case 6: {
            htl dependencyProvider = secondProvider;
            Context context = ((hsw) firstProvider).a();
            Object dependency = dependencyProvider.b();
            return new fsf(context, (ccw) dependency);
         }

         case 7: {
            afu config = (afu) ((hth) firstProvider).a;
            htl dependencyProvider = secondProvider;
            return new fte(config, dependencyProvider);
         }

         case 8: {
            Executor executor = (Executor) firstProvider.b();
            return new SqlDatabaseSession(secondProvider, executor);
         }

         case 9: {
            htl argumentProvider = firstProvider;
            htl factoryProvider = secondProvider;
            giz config = edb.a();
            return ((gjb) factoryProvider).b().b(config, (byj) argumentProvider.b());
         }

         case 10: {
            eeq dependency = (eeq) secondProvider.b();
            Executor executor = (Executor) firstProvider.b();
            return new fvs(dependency, executor, 0);
         }

         case 11: {
            htl storeProvider = firstProvider;
            SqlDatabaseSession session = ((fvr) secondProvider).b();
            gds store = ((fvz) storeProvider).b();
            return new SqlDatabaseSession(session, store);
         }

         case 12: {
            SqlDatabaseSession session = (SqlDatabaseSession) secondProvider.b();
            gpo optional = (gpo) ((hth) firstProvider).a;
            return new fwo(session, optional);
         }

         case 13: {
            dsl dependency = (dsl) secondProvider.b();
            ay value = (ay) ((hth) firstProvider).a;
            return new EventLogger(value);
         }

         case 14: {
            bae remoteWorkManager = (bae) secondProvider.b();
            atw workManager = (atw) firstProvider.b();
            return new fzf(remoteWorkManager, 1);
         }

         case 15: {
            atw workManager = (atw) firstProvider.b();
            Context context = ((hsw) secondProvider).a();
            try {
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
                  throw new IllegalStateException("Unable to initialize RemoteWorkManager");
               }
               return remoteWorkManager;
            } catch (IllegalStateException e) {
               throw new IllegalStateException("RemoteWorkManager instantiation failed. You might be missing a dependency on\n\"//third_party/java/androidx/work:multiprocess\",", e);
            }
         }

         case 16: {
            Object value = ((hth) firstProvider).a;
            Context context = ((hsw) secondProvider).a();
            gpo optionalInitializer = (gpo) value;
            // A present initializer runs before atw.c, so WorkManager is obtained only after it
            // returns.
            if (optionalInitializer.f()) {
               ((fzd) optionalInitializer.b()).a();
            }
            try {
               return atw.c(context);
            } catch (IllegalStateException e) {
               throw new IllegalStateException("WorkManager instantiation failed. If you are in a test, add a dependency on\n\"//java/com/google/apps/tiktok/contrib/work/testing\",", e);
            }
         }

         case 17: {
            guo components;
            // An absent flag counts as false and gives gxf.a.
            if ((Boolean) ((bny) secondProvider).a().d(false)) {
               gfx component = ((fzu) firstProvider).b();
               components = new gxr(component);
            } else {
               components = gxf.a;
            }
            components.getClass();
            return components;
         }

         case 18: {
            htl managerProvider = firstProvider;
            Context context = ((hsw) secondProvider).a();
            PackageManager manager = ((fzv) managerProvider).b();
            PackageInfo packageInfo;
            try {
               // Flags 0 asks for no optional PackageInfo fields. Failing to find our own package
               // becomes an IllegalStateException.
               packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
               throw new IllegalStateException("Can't find our own package", e);
            }
            packageInfo.getClass();
            return packageInfo;
         }

         case 19: {
            htl executorProvider = secondProvider;
            hrr factory = ((gab) firstProvider).b();
            hii executor = (hii) executorProvider.b();
            // The getClass() calls act as null checks: a null executor or result throws
            // NullPointerException here.
            executor.getClass();
            ibz created = factory.f(executor);
            created.getClass();
            return created;
         }

         default: {
            htl executorProvider = secondProvider;
            hrr factory = ((gab) firstProvider).b();
            hii executor = (hii) executorProvider.b();
            executor.getClass();
            ibz created = factory.f(executor);
            created.getClass();
            return created;
         }
      }
   }
}
