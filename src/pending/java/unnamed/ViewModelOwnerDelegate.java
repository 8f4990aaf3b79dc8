/*
 * A lazily built lifecycle, saved-state and view model store owner acting for a host. The first
 * call to getLifecycle, getSavedStateOwner or getViewModelStore runs ensureInitialized. That
 * creates the lifecycle registry and the saved-state controller, attaches the controller, and then
 * runs the supplied initializer. The two default view model helpers read the host's application
 * context, arguments and factory, and the factory result is cached.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

final class ViewModelOwnerDelegate implements LifecycleProvider, SavedStateRegistryProvider, ViewModelOwner {
    /**
     * This stays null until ensureInitialized runs. A non-null value marks initialization as done.
     */
    public FragmentLifecycleRegistry lifecycleRegistry =null;
    public SavedStateController savedStateController = null;
    private final Activity2 host;
    private final SharedStateHolder savedStateOwner;

    private final Runnable initializer;
    private ViewModelFactory viewModelFactory;

    public ViewModelOwnerDelegate(Activity2 host, SharedStateHolder savedStateOwner, Runnable initializer) {
        this.host = host;
        this.savedStateOwner = savedStateOwner;
        this.initializer = initializer;

    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        ensureInitialized();
        return lifecycleRegistry;
    }

    @Override
    public final ViewModelExtras getDefaultViewModelCreationExtras() {
        Context applicationContext = host.requireContext().getApplicationContext();
        Application application = null;

        while (true) {
            // The loop unwraps ContextWrapper layers until it reaches an Application. A context
            // that is not a wrapper ends the search with no application.
            if (!(applicationContext instanceof ContextWrapper)) {
                break;
            }

            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }

            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }
        MutableViewModelExtras extras = new MutableViewModelExtras();

        // When no application was found, the key is left out instead of being set to null.
        if (application != null) {
            extras.set(AppViewModelKeys.APPLICATION_KEY, application);
        }

        extras.set(SavedStateKeys.SAVED_STATE_OWNER_KEY, this.host);
        extras.set(SavedStateKeys.VIEW_MODEL_STORE_OWNER_KEY, this);

        if (this.host.arguments != null) {
            extras.set(SavedStateKeys.DEFAULT_ARGS_KEY, this.host.arguments);
        }

        return extras;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        ViewModelFactory factory = host.getDefaultViewModelProviderFactory();
        // Any factory other than the host's default replaces the cache. If a custom factory is
        // returned once and the host later gives back its default, the cached custom factory is
        // still returned.
        if (!factory.equals(host.defaultFactory)) {
            viewModelFactory = factory;
            return factory;
        } else if (viewModelFactory == null) {
            Context applicationContext = host.requireContext().getApplicationContext();
            Application application;
            while (true) {
                if (!(applicationContext instanceof ContextWrapper)) {
                    application = null;
                    break;
                } else if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                } else {
                    applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
                }
            }
            // The application passed here is null when the unwrap found none.
            viewModelFactory = new StateViewModelFactory(application, host, host.arguments);
        }
        return viewModelFactory;
    }

    /**
     * This method does not initialize first, so ensureInitialized must already have run or
     * lifecycleRegistry is null.
     */
    final void addContextAvailableListener(LifecycleListener listener) {
        lifecycleRegistry.addListener(listener);
    }

    @Override
    public final SharedStateHolder getSavedStateOwner() {
        ensureInitialized();
        return savedStateOwner;
    }

    @Override
    public final StateRegistry getViewModelStore() {
        ensureInitialized();
        return (StateRegistry) savedStateController.registry;
    }


    final void ensureInitialized() {
        // The registry is assigned before the initializer runs, so a throwing initializer or a
        // call back into a getter does not repeat initialization.
        if (lifecycleRegistry == null) {
            this.lifecycleRegistry = new FragmentLifecycleRegistry(this);
            savedStateController = SavedStateControllers.create(this);
            savedStateController.attach();
            initializer.run();
        }
    }
}
