package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The component of one fragment, built by its activity's component on the fragment's first
 * attach. The fragment's peer is created from what it hands out; views inflated for the fragment
 * get their components from it.
 */
public final class ComponentHolder2 implements ComponentCreator {
    public final AppComponentImpl appComponent;
    public final ActivityComponent activityComponent;
    public final BaseFragment3 fragment;
    /** Gives the fragment's dialog builder factory (a {@link ViewTransformPeer}). */
    public final Provider provider;
    /** The fragment's futures mixin (a {@link Repository}): one per fragment. */
    public final Provider repositoryProvider;
    /** The fragment's subscription mixin (a {@link FragmentNavigator}): one per fragment. */
    public final Provider navigatorProvider;
    private final Provider eventCallbacksProvider;
    private final Provider dataSourceManagerProvider;

    public ComponentHolder2(AppComponentImpl appComponent, ActivityComponent activityComponent, BaseFragment3 fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        this.provider = () -> new ViewTransformPeer(fragment, (ClickListener2) appComponent.clickListenerProvider.get(), appComponent.createCardBinder());
        this.repositoryProvider = DoubleCheck.provider(() -> new Repository(fragment));
        this.navigatorProvider = DoubleCheck.provider(() -> new FragmentNavigator(fragment));
        this.eventCallbacksProvider = DoubleCheck.provider(() -> new EventCallbacks(fragment));
        this.dataSourceManagerProvider = DoubleCheck.provider(() -> new DataSourceManager(fragment.getActivity()));
    }

    @Override
    public Object createComponent(Object host) {
        if (host instanceof View) {
            return new ViewPeerComponent(appComponent, activityComponent, this, (View) host);
        }
        throw new IllegalArgumentException("A fragment builds no component for " + host.getClass().getName());
    }

    /** The fragment's arguments bundle (the component manager gives every fragment one). */
    public Bundle arguments() {
        return fragment.getArguments();
    }

    /** The fragment's proto argument read as a deletion request (the delete-data dialog's argument). */
    public DeletionRequest getArguments() {
        return (DeletionRequest) HiltUtils.readProtoArgument(arguments(), ComponentManager.ARGUMENT_KEY,
                DeletionRequest.DEFAULT_INSTANCE, (ProtoExtensionRegistry) appComponent.extensionRegistryProvider.get());
    }

    /**
     * The fragment's string argument (a category, data type, package or permission group name),
     * stored by {@link ComponentManager#setArgument}; null if it has none.
     */
    public String accountName() {
        Bundle arguments = fragment.getArguments();
        return arguments == null ? null : arguments.getString(ComponentManager.ARGUMENT_KEY);
    }

    /** Navigates from the fragment's views along the actions of the navigation graph. */
    public EventCallbacks eventCallbacks() {
        return (EventCallbacks) eventCallbacksProvider.get();
    }

    /** Makes the adapter builders of the fragment's lists. */
    public ComponentRegistry componentRegistry() {
        return new ComponentRegistry(appComponent.createCardBinder());
    }

    /** The application's {@link SessionAdapterFactory}, which every screen's peer keeps. */
    public SessionAdapterFactory getSessionAdapterFactory() {
        return (SessionAdapterFactory) appComponent.sessionAdapterFactory.get();
    }

    /** The fragment's {@link DataSourceManager}, which its peer keeps. */
    public DataSourceManager getDataSourceManager() {
        return (DataSourceManager) dataSourceManagerProvider.get();
    }

    /** What the build flavor adds to the home screen. */
    public FlavorSpecificHomeBindings flavorSpecificHomeBindings() {
        return new FlavorSpecificHomeBindings();
    }

    /** The home screen's part of the top app bar. */
    public HomeTopActionBar1 homeTopActionBar() {
        return new HomeTopActionBar1();
    }

    /** Loads the app icons the fragment's views show. */
    public ImageLoader imageLoader() {
        return new ImageLoader(fragment.getActivity());
    }

    /** Opens what a tap on a row of the fragment's connected-apps list leads to. */
    public ConnectedAppsActionsController connectedAppsActionsController() {
        return new ConnectedAppsActionsController(fragment);
    }

    /** The app-wide registry of content keys that the fragment's loads and writes use. */
    public EventLogger eventLogger() {
        return (EventLogger) appComponent.eventLoggerProvider.get();
    }

    /**
     * The fragment's snackbar helper: an {@link AppDataHelper} over the fragment, which shows its
     * messages in the fragment's view.
     */
    public AppDataHelper appDataHelper() {
        return new AppDataHelper((Object) fragment);
    }
}
