package com.google.android.apps.healthdata.permissions.ui.managepermissions.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;
import java.util.Optional;

import unnamed.AppComponentImpl;
import unnamed.BaseFragment3;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentContextWrapper2;
import unnamed.ComponentFragmentMarker;
import unnamed.ComponentHandle;
import unnamed.ComponentHolder2;
import unnamed.ComponentManager;
import unnamed.ComponentOwner;
import unnamed.ComponentTracker;
import unnamed.DeleteDataFragment;
import unnamed.ErrorMessages;
import unnamed.EventHandler;
import unnamed.EventListenerRegistry;
import unnamed.EventSource;
import unnamed.AdapterDataImpl;
import unnamed.ConnectedAppsLoader;
import unnamed.FragmentChecks;
import unnamed.FragmentNavigator;
import unnamed.FragmentLifecycleRegistry;
import unnamed.HandlerResult;
import unnamed.HealthUnits;
import unnamed.HiltUtils;
import unnamed.Loggable;
import unnamed.ManagePermissionsFragmentPeer;
import unnamed.ManagePermissionsHiltFragment;
import unnamed.PendingTransaction;
import unnamed.PermissionRequestProto;
import unnamed.Preconditions2;
import unnamed.ProtoExtensionRegistry;
import unnamed.R;
import unnamed.Repository;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The permissions of one app, with the actions on them.
 */
public final class ManagePermissionsFragment extends ManagePermissionsHiltFragment
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
    private final ComponentTracker tracer = new ComponentTracker(this);
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private ManagePermissionsFragmentPeer peer;
    /** Loads the screen's rows while the fragment is started. */
    private FragmentNavigator subscriptions;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    private Context context;
    /** The handlers of the events that the fragment's views send up. */
    private final EventListenerRegistry eventRegistry = new EventListenerRegistry();

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public ManagePermissionsFragment() {
        FragmentChecks.verify();
    }

    @Override
    public FragmentLifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onAttach(Activity activity) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onAttach(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        try (ResourceHandle trace = tracer.startTrace()) {
            if (destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer and the lifecycle forwarding are set up on the first attach only.
            if (peer == null) {
                createPeer();
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, lifecycleRegistry));
            }
        }
    }

    private void createPeer() {
        ComponentHolder2 component;
        try (ResourceHandle section =
                Preconditions2.beginSection(227, ManagePermissionsFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(228, ManagePermissionsFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof ManagePermissionsFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, ManagePermissionsFragmentPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            subscriptions = (FragmentNavigator) component.taskSchedulerProvider.get();
            Bundle arguments = component.arguments();
            Preconditions2.checkArgument(arguments.containsKey("TIKTOK_FRAGMENT_ARGUMENT"),
                    "Proto @Argument for Fragment could not be found. @Arguments must be provided using the"
                            + " Fragment#create(MessageLite argument) overload.");
            PermissionRequestProto request = (PermissionRequestProto) HiltUtils.readProtoArgument(
                    arguments, "TIKTOK_FRAGMENT_ARGUMENT", PermissionRequestProto.DEFAULT_INSTANCE,
                    (ProtoExtensionRegistry) app.extensionRegistryProvider.get());
            // The screen edits the permissions (not read-only) and shows their details.
            peer = new ManagePermissionsFragmentPeer((ManagePermissionsFragment) fragment,
                    app.permissionTimeoutSeconds(), component.componentSource(),
                    (Repository) component.repositoryProvider.get(), component.permissionDetailHelper(),
                    component.activityComponent.permissionReader(), component.appDataHelper(),
                    app.createCardBinder(), component.eventCallbacks(), component.componentRegistry(),
                    Optional.empty(), component.getSessionAdapterFactory(), component.getDataSourceManager(),
                    request, false, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreate(savedInstanceState);
            // Futures callbacks are registered before any future is listened to with them,
            // so that a result that ends after a turn of the device finds them again.
            peer().callbackRegistry.register(peer().modifyCallback);
            peer().callbackRegistry.register(peer().revokeCallback);
            peer().callbackRegistry.register(peer().revokeAdditionalCallback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            return inflater.inflate(R.layout.fragment_manage_permissions, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = peer().getRecyclerView();
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().adapter);
            // The rows: the app, its read and write permissions with their grants, the actions.
            subscriptions.subscribe(new AdapterDataImpl(new ConnectedAppsLoader(peer().repository, peer().packageName, 2),
                    "MANAGE_PERMISSIONS_GET_ADAPTER_DATA"), peer().loadCallback);
            // The deletion flow runs in a child fragment, found by its tag.
            if (getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION") == null) {
                PendingTransaction transaction = new PendingTransaction(getChildManager());
                transaction.add(DeleteDataFragment.newInstance(), "FRAGMENT_TAG_DELETION");
                transaction.commit();
            }
            // The handlers act on the views, so they live as long as the view does.
            HealthUnits.registerDataTypes(this, peer());
        }
    }

    @Override
    public void onDestroyView() {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onDestroyView();
            eventRegistry.clearHandlers();
        }
    }

    @Override
    public HandlerResult dispatchEvent(Loggable event) {
        return eventRegistry.dispatchEvent(event);
    }

    @Override
    public void registerEventHandler(Class type, EventHandler handler) {
        eventRegistry.registerEventHandler(type, handler);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Views inflated for this fragment find it, and their components, through the inner
            // wrapper; the outer one is the context the fragment hands out.
            LayoutInflater componentInflater = inflater.cloneInContext(new ComponentContextWrapper2(inflater, this));
            return componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
        }
    }

    @Override
    public void onDestroy() {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onDestroy();
            destroyed = true;
        }
    }

    @Override
    public ComponentHandle getScope() {
        return tracer.scope;
    }

    @Override
    public void enterScope(ComponentHandle scope, boolean inherited) {
        tracer.setScope(scope, inherited);
    }

    @Override
    public void exitScope(ComponentHandle scope) {
        tracer.exitedScope = scope;
    }

    @Override
    public Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /** The peer, valid from the first attach until the fragment is destroyed. */
    public ManagePermissionsFragmentPeer peer() {
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        return peer;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Wrapped once, from the first base context, and reused afterwards.
        if (context == null) {
            context = new ComponentContextWrapper(this, super.getContext());
        }
        return context;
    }
}
