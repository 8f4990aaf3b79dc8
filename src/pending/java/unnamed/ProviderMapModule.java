/*
 * Builds four provider factories once, in the constructor, from a constant provider wrapping the
 * given handler and from providers shared by the app component. b() packages those same factory
 * instances into an ImmutableMap wrapped in hti, and a() returns the static field gxb.b. Nothing
 * is rebuilt after construction, so every call to b() sees the same four factories.
 */
package unnamed;

import java.util.Map;

public final class ProviderMapModule implements hrt, hsz {
   private final AppComponentImpl appComponent;
   Provider handleProvider;
   Provider defaultProvider;
   Provider componentFactory;
   Provider switchingFactory;
   Provider primaryFactory;
   Provider secondaryFactory;

   public ProviderMapModule(AppComponentImpl appComponent, afu contentQueryExceptionHandler) {
      this.appComponent = appComponent;
      this.handleProvider = ConstantFactory.create(contentQueryExceptionHandler);
      Provider provider = this.defaultProvider = DefaultProviderHolder.provider;
      // The handler provider is created first because three of the four factories are built on it;
      // the second MultiProviderFactory draws only on app-component providers.
      Provider handleProvider = this.handleProvider;
      this.componentFactory = new ComponentFactory2(handleProvider, provider, 7);
      this.switchingFactory = new SwitchingFactory(handleProvider, 15);
      Provider dependencyProvider = appComponent.dependencyProvider;
      Provider sharedProvider = appComponent.sharedProvider;
      this.primaryFactory = new MultiProviderFactory(handleProvider, dependencyProvider, sharedProvider, 1, (byte[]) null);
      Provider baseProvider = appComponent.baseProvider;
      Provider extraProvider = appComponent.extraProvider;
      this.secondaryFactory = new MultiProviderFactory(baseProvider, extraProvider, sharedProvider, 2);
   }

   @Override
   public final Map a() {
      return gxb.b;
   }

   @Override
   public final Map b() {
      // A new map is built on every call, but always from the same four factory instances created
      // in the constructor.
      ImmutableMap providers = ImmutableMap.of(this.componentFactory, this.switchingFactory, this.primaryFactory, this.secondaryFactory);
      return new hti(providers);
   }

   /**
    * This constructor always throws, so instances come only from the two-argument constructor.
    */
   public ProviderMapModule() {
      throw null;
   }
}
