package unnamed;

import java.util.Map;

/**
 * Builds all four factories once at construction, so b() returns the same instances on every call.
 */
public final class ProviderMapModule implements hrt, hsz {
   private final AppComponentImpl appComponent;
   htl handleProvider;
   htl defaultProvider;
   htl componentFactory;
   htl switchingFactory;
   htl primaryFactory;
   htl secondaryFactory;

   public ProviderMapModule(AppComponentImpl appComponent, afu contentQueryExceptionHandler) {
      this.appComponent = appComponent;
      this.handleProvider = hth.a(contentQueryExceptionHandler);
      // The same default holder instance is kept in the field and passed to componentFactory.
      htl provider = this.defaultProvider = DefaultProviderHolder.provider;
      htl handleProvider = this.handleProvider;
      this.componentFactory = new ComponentFactory2(handleProvider, provider, 7);
      this.switchingFactory = new SwitchingFactory(handleProvider, 15);
      htl dependencyProvider = appComponent.dependencyProvider;
      htl sharedProvider = appComponent.sharedProvider;
      this.primaryFactory = new MultiProviderFactory(handleProvider, dependencyProvider, sharedProvider, 1, (byte[]) null);
      htl baseProvider = appComponent.baseProvider;
      htl extraProvider = appComponent.extraProvider;
      this.secondaryFactory = new MultiProviderFactory(baseProvider, extraProvider, sharedProvider, 2);
   }

   @Override
   public final Map a() {
      return gxb.b;
   }

   @Override
   public final Map b() {
      // The four factories are passed to gty.n in a fixed order, and that order is what hti
      // receives.
      gty providers = gty.n(this.componentFactory, this.switchingFactory, this.primaryFactory, this.secondaryFactory);
      return new hti(providers);
   }

   public ProviderMapModule() {
      // Always throws NullPointerException; only the two-argument constructor yields a usable
      // instance.
      throw null;
   }
}
