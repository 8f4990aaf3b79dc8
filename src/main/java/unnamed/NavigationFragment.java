/*
 * Fragment for a day navigator: a date text between back and forward arrows, moving a one-day
 * window held on NavigationFragmentPeer. As in AppFiltersFragment, onAttach(Context) builds the
 * peer once and getPeer serves it until onDestroy, and each lifecycle callback runs inside a trace
 * that ends even on failure. onCreate subscribes a date-range query, onCreateView restores the
 * saved window and draws the date, and onViewCreated wires the three clickable views to
 * PeerClickListener instances. The window start and any open date picker are written to the saved
 * state and read back on recreation, and onStart redraws the day when windowStart no longer
 * matches the shown date's midnight. Events for this fragment are routed through its
 * EventListenerRegistry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.time.ZoneId;
import java.time.Instant;

import java.util.Locale;

/**
 * Fragment for changing the day of the data
 */
public final class NavigationFragment extends ComponentFragmentBase implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
    /**
     * Every traced callback begins on this tracker, while onStart and onDestroy take scopes from
     * it instead.
     */
    private final ComponentTracker traceManager = new ComponentTracker(this);


    /**
     * Set only after super.onDestroy returns; once true it blocks getPeer and any further
     * onAttach(Context).
     */
    private boolean destroyed;
    /**
     * Assigned only in onAttach(Context), and only while still null.
     */
    private NavigationFragmentPeer peer;
    private final FragmentLifecycleRegistry fragmentLifecycle =
            new FragmentLifecycleRegistry(this);
    @Deprecated
    public NavigationFragment() {
        Preconditions2.ensureMainThread();
    }

    @Override
    public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        traceManager.beginTrace();
        View rootView;
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            NavigationFragmentPeer peer = getPeer();
            // attachToRoot is false, so the container only supplies layout parameters.
            rootView = inflater.inflate(R.layout.navigation_item, container, false);
            // Only the window start is saved, and the end is always rebuilt as the next midnight.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("CURRENT_WINDOW_START")) {
                    peer.windowStart = Instant.ofEpochMilli(savedInstanceState.getLong("CURRENT_WINDOW_START"));
                    // Example: a saved start at 15:00 local gives an end at the next 00:00, nine
                    // hours on; from a midnight across a daylight-saving change the span is 23 or
                    // 25 hours.
                    peer.windowEnd = peer.windowStart.atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant();
                    // The entries above follow the restored day, as they follow a tap on the arrows.
                    Preconditions2.publish(new NavigationChangedEvent(peer.windowStart, peer.windowEnd), this);
                }
            }
            // Runs after any restore, so the date text, shownDay and the forward arrow reflect the
            // restored window rather than today.
            peer.updateNavigation(rootView);

            CardBinder interactionLogger = peer.interactionLogger;

            // Each of the three clickable views is announced to the peer's card binder with its
            // own number.
            interactionLogger.announceView(
                rootView.findViewById(R.id.navigation_back), 161801);
            interactionLogger.announceView(
                rootView.findViewById(R.id.navigation_forward), 161799);
            interactionLogger.announceView(
                rootView.findViewById(R.id.navigation_date_text), 161804);
            if (rootView == null) {
                throw new IllegalStateException("Fragments without views cannot use Android event listeners such as @OnClick, @OnCheckedChange, @OnLongClick, etc.");
            }
        } catch (Throwable e) {
            // A failure while ending the trace is attached as suppressed, so the original error
            // still propagates; every traced callback here closes this way.
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return rootView;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return fragmentLifecycle;
    }

    @Override
    public final void onAttach(Activity activity) {
        traceManager.beginTrace();
        try {
            super.onAttach(activity);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) traceManager.scope;
    }

    /**
     * Fails fast in both wrong phases: before onAttach(Context) has built the peer, and once
     * onDestroy has finished.
     */
    public final NavigationFragmentPeer getPeer() {
        NavigationFragmentPeer peer = this.peer;
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        return peer;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    /**
     * Scope changes are kept on the tracker, where getScope reads the current scope back.
     */
    @Override
    public final void enterScope(ComponentHandle componentHandle, boolean z) {
        traceManager.setScope(componentHandle, z);
    }

    @Override
    public final void exitScope(ComponentHandle componentHandle) {
        // Only records the scope that was left; the scope that getScope returns is not changed
        // here.
        traceManager.exitedScope = componentHandle;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        traceManager.beginTrace();
        try {
            // The binder is pointed at this view first, because every lookup below goes through
            // its view field.
            ViewEventBinder clickEventHandler = Preconditions2.eventBinder(this);
            clickEventHandler.view = view;
            NavigationFragmentPeer peer = getPeer();
            ViewEventBinder.describe(
              ((View) clickEventHandler.view).findViewById(R.id.navigation_back),
              "NavigationFragment: Clicked backward arrow");
            // Each listener gets the peer and a number: 8 goes with the back arrow, 9 with forward
            // and 10 with the date text, and onStart reuses 9 to show a day.
            clickEventHandler.onClick(
              ((View) clickEventHandler.view).findViewById(R.id.navigation_back),
              new PeerClickListener(peer, 8));
            ViewEventBinder.describe(
              ((View) clickEventHandler.view).findViewById(R.id.navigation_forward),
              "NavigationFragment: Clicked forward arrow");
            clickEventHandler.onClick(
              ((View) clickEventHandler.view).findViewById(R.id.navigation_forward),
              new PeerClickListener(peer, 9));
            ViewEventBinder.describe(
              ((View) clickEventHandler.view).findViewById(R.id.navigation_date_text),
              "NavigationFragment: Clicked date");
            clickEventHandler.onClick(
              ((View) clickEventHandler.view).findViewById(R.id.navigation_date_text),
              new PeerClickListener(peer, 10));
            // Reopens the picker only when the saved state holds a picker bundle, which
            // onSaveInstanceState writes only for a showing picker.
            if (savedInstanceState != null && savedInstanceState.getBundle("DATE_PICKER") != null) {
                // The picker that was open (the device turned) opens again at the date it showed.
                new PeerClickListener(peer, 10).onClick(view);
                // The restore comes after the click so that it is applied to the picker that the
                // click opened.
                peer.datePicker.onRestoreInstanceState(savedInstanceState.getBundle("DATE_PICKER"));
            }
            getPeer();
            super.onViewCreated(view, savedInstanceState);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void setArguments(Bundle args) {
        Bundle arguments = this.arguments;
        // Accepts a first set or the same bundle again; a different bundle, once arguments exist,
        // fails the check.
        Preconditions2.checkState(arguments == null || arguments == args,
                "Cannot overwrite fragment arguments. See - http://wiki.example/fragmentpeers.md#argument");
        super.setArguments(args);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        traceManager.beginTrace();
        LayoutInflater result;
        try {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Two clones: the first puts the inflater in a ComponentContextWrapper2, and the
            // second wraps that clone again, so views inflated by the result see the outer
            // ComponentContextWrapper.
            LayoutInflater wrappedInflater = inflater.cloneInContext(new ComponentContextWrapper2(inflater, this));
            result = wrappedInflater.cloneInContext(new ComponentContextWrapper(this, wrappedInflater));
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return result;
    }

    @Override
    public final HandlerResult dispatchEvent(Loggable loggable) {
        // Both dispatchEvent and registerEventHandler delegate to listenerRegistry, where handlers
        // are registered by event class.
        return this.listenerRegistry.dispatchEvent(loggable);
    }

    @Override
    public final void onAttach(Context context) {
        traceManager.beginTrace();
        try {
            // destroyed never goes back to false, so a destroyed instance can never be attached
            // again.
            if (destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }

            super.onAttach(context);
            // A later attach of the same, undestroyed instance keeps the existing peer rather than
            // building a second one.
            if (peer == null) {
                Object generatedComponent;
                try {
                    // The component is fetched inside a named section that is closed on both the
                    // normal and the error path.
                    ResourceHandle componentSection = Preconditions2.beginSection(35, NavigationFragment.class, "CreateComponent");
                    try {
                        generatedComponent = (ComponentHolder2) generatedComponent();
                    } catch (Throwable error) {
                        try {
                            componentSection.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    componentSection.close();
                } catch (ClassCastException e) {
                    // A component of the wrong class surfaces as a ClassCastException and is
                    // rethrown as a state error that names the likely cause.
                    throw new IllegalStateException(
                            "Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.",
                            e);
                }
                ResourceHandle peerSection = Preconditions2.beginSection(36, NavigationFragment.class, "CreatePeer");
                try {
                    ComponentHolder2 component = (ComponentHolder2) generatedComponent;
                    String name = component.accountName();
                    BaseFragment3 injectedFragment = component.fragment;
                    // The component's fragment must be a NavigationFragment; any other type fails
                    // with a message built by ErrorMessages.wrongTypeMessage.
                    if (injectedFragment instanceof NavigationFragment) {
                        NavigationFragment navigationFragment = (NavigationFragment) injectedFragment;
                        navigationFragment.getClass();
                        FragmentChecks.verify();
                        AppComponentImpl appComponentImpl = component.appComponent;
                        ClickListener2 clickListener = (ClickListener2) appComponentImpl.clickListenerProvider.get();
                        CardBinder cardBinder = appComponentImpl.createCardBinder();
                        DataReader clock = component.dataReader();
                        FragmentNavigator navigator = (FragmentNavigator) component.navigatorProvider.get();
                        // Every peer dependency, including the data reader kept as the peer's
                        // clock, comes from this component.
                        this.peer = new NavigationFragmentPeer(name, navigationFragment, clickListener, cardBinder, clock, navigator);
                    } else {
                        throw new IllegalStateException(
                                ErrorMessages.wrongTypeMessage(injectedFragment, NavigationFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                } catch (Throwable error) {
                    try {
                        peerSection.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                peerSection.close();
                // Added only in the branch that builds the peer, so the observer is registered
                // once per instance, on the base class's registry.
                super.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.traceManager, this.fragmentLifecycle));
            }
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        traceManager.beginTrace();
        try {
            super.onCreate(savedInstanceState);
            NavigationFragmentPeer peer = getPeer();
            FragmentNavigator navigator = peer.lifecycleHelper;
            // onCreate runs once per fragment instance, unlike onCreateView, so this subscription
            // is made once per instance; it uses the peer's clock and data type.
            navigator.subscribe(2131362749, new DateRangeQueryTask(peer.clock, peer.accountScope, 3), new DispatchingConsumer(peer, 12), new CallbackConsumer(11));
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onStart() {
        // onStart takes a scope from traceStart and closes it on both paths.
        TraceScope scope = traceManager.traceStart();
        try {
            super.onStart();
            // view is the base class's field; with no view there is nothing to redraw, and the
            // registered event handlers are cleared instead.
            if (view == null) {
                listenerRegistry.clearHandlers();
            } else if (!getPeer().windowStart.equals(getPeer().shownDay.atStartOfDay(ZoneId.systemDefault()).toInstant())) {
                // Back after a time-zone change: the date shown, from its midnight in the new zone.
                new PeerClickListener(getPeer(), 9).showDay(getPeer().shownDay);
            }
        } catch (Throwable e) {
            try {
                scope.close();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        scope.close();
    }

    @Override
    public final void onDestroy() {
        // Destroy uses a scope from traceDestroy, closed on both paths, instead of
        // TraceFlags.endTrace.
        TraceScope scope = traceManager.traceDestroy();
        try {
            super.onDestroy();
            // Set after super.onDestroy so that getPeer still works during the base class's
            // teardown.
            destroyed = true;
        } catch (Throwable e) {
            try {
                scope.close();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        scope.close();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        traceManager.beginTrace();
        try {
            super.onSaveInstanceState(bundle);
            // The start is always saved, as epoch milliseconds; onCreateView reads it back and
            // rebuilds the end from it.
            bundle.putLong("CURRENT_WINDOW_START", getPeer().windowStart.toEpochMilli());
            // A picker that was created but is no longer showing is not saved, so it stays closed
            // after recreation.
            if (getPeer().datePicker != null && getPeer().datePicker.isShowing()) {
                bundle.putBundle("DATE_PICKER", getPeer().datePicker.onSaveInstanceState());
            }
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Context getContext() {
        // Returns null whenever the base class has no context, without building or touching the
        // cached wrapper.
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is built on first use and cached, so later calls return the same object.
        if (this.appContext == null) {
            this.appContext = new ComponentContextWrapper(this, super.getContext());
        }
        return this.appContext;
    }

    @Override
    public final void registerEventHandler(Class cls, EventHandler handler) {
        this.listenerRegistry.registerEventHandler(cls, handler);
    }

    private Context appContext;
    /**
     * Holds the handlers added through registerEventHandler and used by dispatchEvent.
     */
    private final EventListenerRegistry listenerRegistry =
            new EventListenerRegistry((byte[]) null, (byte[]) null);
}
