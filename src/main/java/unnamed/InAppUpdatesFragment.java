/*
 * Fragment that hosts the in-app update flow. On first attach it builds its component and creates
 * an InAppUpdatesFragmentPeer from injected services and five flag values. On create it registers
 * an activity-result launcher and subscribes the peer's callback to update-state events. Each
 * lifecycle override checks access through scopeHolder and ends the trace on both normal and
 * failing paths, attaching any error from ending as suppressed. Once onDestroy has set destroyed,
 * attaching again and reaching the peer both throw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Locale;
import java.util.concurrent.Executor;

public final class InAppUpdatesFragment
        extends BaseHiltFragment
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Tracks the scope the fragment runs in. getScope, enterScope and exitScope read and write it,
     * and onAttach hands it to the traced lifecycle observer.
     */
    private final ComponentTracker scopeHolder = new ComponentTracker(this);


    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Deprecated
    public InAppUpdatesFragment() {
        FragmentChecks.verify();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // checkAccess runs before the try, so if it throws, neither path reaches TraceFlags.end.
        this.scopeHolder.checkAccess();
        try {
            // super.onCreate runs first. The peer must already exist, since it is built in the
            // Context overload of onAttach, and a destroyed fragment is refused.
            super.onCreate(bundle);
            InAppUpdatesFragmentPeer inAppUpdatesFragmentPeer = this.peer;
            if (inAppUpdatesFragmentPeer == null) {
                throw new IllegalStateException("peer() called before initialized.");
            } else if (this.destroyed) {
                throw new IllegalStateException("peer() called after destroyed.");
            } else {
                // When disabled, no launcher is registered and no subscription is made, so
                // launcher stays null and the callback never receives states.
                if (inAppUpdatesFragmentPeer.enabled) {
                    // Registering during onCreate follows the activity-result rule that
                    // registration happens before the fragment starts. UpdateResultCallback kind 0
                    // then logs the flow's result code.
                    inAppUpdatesFragmentPeer.launcher =
                            inAppUpdatesFragmentPeer.fragment.registerForActivityResult(new IntentSenderContract(),
                                    new UpdateResultCallback(0));
                    inAppUpdatesFragmentPeer.container.subscribe(
                            2131362295,
                            new ConfigSource(inAppUpdatesFragmentPeer.config, 5),
                            inAppUpdatesFragmentPeer.callback);
                }
            }
        } catch (Throwable th) {
            // The trace is ended on failure too. An error from ending it is attached as
            // suppressed, so the original error is the one that propagates.
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
    }

    @Override
    public final void onAttach(Context context) {
        this.scopeHolder.checkAccess();
        try {
            // An instance is single-use: once onDestroy has set destroyed, any attach throws.
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            // super.onAttach does the base class's context setup and injection before the peer is
            // built, so the component already exists when generatedComponent is called below.
            super.onAttach(context);
            // The peer and the lifecycle observer are created only once; a later attach of the
            // same, not destroyed instance keeps both.
            if (this.peer == null) {
                Object generatedComponent;
                try {
                    // Component creation and peer creation each run in their own named section,
                    // closed on both paths with any close error attached as suppressed.
                    ResourceHandle r = Preconditions2.beginSection(108, InAppUpdatesFragment.class, "CreateComponent");
                    try {
                        generatedComponent = (ComponentHolder2) generatedComponent();
                    } catch (Throwable th) {
                        try {
                            r.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    r.close();
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }
                ResourceHandle r2 = Preconditions2.beginSection(109, InAppUpdatesFragment.class, "CreatePeer");
                try {
                    BaseFragment3 obj2 = ((ComponentHolder2) generatedComponent).fragment;
                    // The component's fragment must be an InAppUpdatesFragment; any other type
                    // stops with an IllegalStateException built by ErrorMessages.
                    if (!(obj2 instanceof InAppUpdatesFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(obj2, InAppUpdatesFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                    InAppUpdatesFragment ownerFragment = (InAppUpdatesFragment) obj2;
                    ownerFragment.getClass();
                    FragmentNavigator navigator = (FragmentNavigator)
                            ((ComponentHolder2) generatedComponent).navigatorProvider.get();
                    AppComponentImpl component = ((ComponentHolder2) generatedComponent).appComponent;
                    Dispatcher dispatcher = (Dispatcher) component.inAppUpdatesStoreProvider.get();
                    SessionAdapterFactory sessionAdapterFactory = ((SessionAdapterFactory)
                            component.sessionAdapterFactory.get());
                    FragmentChecks.verify();
                    Executor executor = (Executor) component.executorProvider.get();
                    // Five flag values are read from one namespace. Two booleans switch immediate
                    // and flexible updates on. Three longs give the flexible delay, the immediate
                    // delay and the maximum age in days, which all go to InAppUpdatesConfig.
                    boolean immediateUpdatesEnabled = ((ActionsController) ((Provider) component.createBysSecondary().holder).get()).getFlag(
                            "healthdata_android", "45423486")
                            .getBoolean();
                    boolean flexibleUpdatesEnabled = ((ActionsController) ((Provider) component.createBysSecondary().holder).get()).getFlag(
                            "healthdata_android", "45423487")
                            .getBoolean();
                    long flexibleDelay = ((ActionsController) ((Provider) component.createBysSecondary().holder).get()).getFlag(
                            "healthdata_android", "45426513")
                            .getLong();
                    long immediateDelay = ((ActionsController) ((Provider) component.createBysSecondary().holder).get()).getFlag(
                            "healthdata_android", "45427350")
                            .getLong();
                    long maxAgeDays = ((ActionsController) ((Provider) component.createBysSecondary().holder).get()).getFlag(
                            "healthdata_android", "45426693")
                            .getLong();
                    InAppUpdatesConfig configs = new InAppUpdatesConfig(
                            dispatcher, sessionAdapterFactory, executor,
                            immediateUpdatesEnabled, flexibleUpdatesEnabled,
                            flexibleDelay, immediateDelay, maxAgeDays);
                    SessionAdapterFactory factory = (SessionAdapterFactory) component.sessionAdapterFactory.get();
                    // When enabled is false the peer is still built, but onCreate skips
                    // registration and subscription, leaving it idle.
                    boolean enabled = component.isInAppUpdatesEnabled();
                    this.peer = new InAppUpdatesFragmentPeer(
                            ownerFragment, navigator, configs, factory, enabled);
                } catch (Throwable th3) {
                    try {
                        r2.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                r2.close();
                // Because this sits inside the peer check, the traced observer is added once per
                // instance.
                this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.scopeHolder, this.lifecycleRegistry));
            }
        } catch (Throwable th) {
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        this.scopeHolder.checkAccess();
        LayoutInflater inflater;
        try {
            LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
            // Wraps the inflater's context twice, first with ComponentContextWrapper2 and then
            // with ComponentContextWrapper, so views inflated from the result see both wrappers.
            LayoutInflater componentInflater = baseLayoutInflater.cloneInContext(new ComponentContextWrapper2(baseLayoutInflater, this));
            inflater = componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
        } catch (Throwable th) {
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
        return inflater;
    }

    @Override
    public final void onDestroy() {
        // Uses a trace scope closed on both paths instead of TraceFlags.end.
        TraceScope startTrace = this.scopeHolder.startTrace();
        try {
            super.onDestroy();
            // The screen is gone: a download's end no longer reaches it.
            this.peer.callback.removeListener();
            // destroyed is set only after super.onDestroy and removeListener both succeed; if
            // either throws, the flag stays false.
            this.destroyed = true;
        } catch (Throwable th) {
            try {
                startTrace.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        startTrace.close();
    }

    @Override
    public final void onAttach(Activity activity) {
        // Only adds the access check and trace end around the Activity overload; peer setup lives
        // in the Context overload.
        this.scopeHolder.checkAccess();
        try {
            super.onAttach(activity);
        } catch (Throwable th) {
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) this.scopeHolder.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    public final void enterScope(ComponentHandle componentHandle, boolean z) {
        this.scopeHolder.enter(componentHandle, z);
    }

    @Override
    public final void exitScope(ComponentHandle componentHandle) {
        // Only records the exited handle; scope itself is left as it was.
        this.scopeHolder.exitedScope = componentHandle;
    }

    /**
     * Lazily built wrapper returned by getContext. Once set it is kept, but getContext still
     * returns null whenever the framework context is null.
     */
    private Context context;
    private boolean destroyed;
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private InAppUpdatesFragmentPeer peer;

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Context getContext() {
        // Returns null when the framework has no context. Otherwise it returns a
        // ComponentContextWrapper built once over that context, so the base class's wrapper is
        // never handed out from here.
        if (super.getContext() == null) {
            return null;
        }
        if (this.context == null) {
            this.context = new ComponentContextWrapper(this, super.getContext());
        }
        return this.context;
    }
}
