/*
 * An onboarding screen fragment that builds its OnboardingFragmentPeer from the generated
 * component on the first attach and then routes lifecycle work to it. Each override calls
 * traceEnter before its work and endTrace after it. endTrace also runs on failure, and its own
 * error is added as suppressed. onAttach creates the peer, onCreate subscribes the peer's callback
 * and back handler, onCreateView inflates the layout, and onViewCreated binds the two buttons.
 * getPeer throws before onAttach and after onDestroy. Registered and dispatched events go through
 * the shared EventListenerRegistry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class OnboardingFragment extends HiltBaseFragment implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource
{
    /**
     * Tracks the current component scope and opens the traces around each lifecycle call.
     */
    private final ComponentTracker scopeManager = new ComponentTracker(this);

    /**
     * The wrapped context, built lazily by getContext and never reset afterwards.
     */
    private Context context;
    /**
     * Set in onDestroy; from then on getPeer and onAttach both throw.
     */
    private boolean destroyed;
    private final FragmentLifecycleRegistry lifecycleRegistry;
    /**
     * Created once in onAttach; null until then.
     */
    private OnboardingFragmentPeer peer;
    /**
     * Handler registry behind registerEventHandler and dispatchEvent; onDestroyView clears it once
     * the view is gone.
     */
    private final EventListenerRegistry sharedState;
    
    @Deprecated
    public OnboardingFragment() {
        super();
        this.lifecycleRegistry = new FragmentLifecycleRegistry(this);
        this.sharedState = new EventListenerRegistry((byte[])null, (byte[])null);
        FragmentChecks.verify();
    }
    
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.scopeManager.traceEnter();
        final View inflate;
        try {
            super.onCreateView(layoutInflater, viewGroup, bundle);
            // Goes through getPeer, so creating a view before onAttach fails here with
            // IllegalStateException.
            this.getPeer().clock.notifyOptionalListener(159790);
            // With false, the view is inflated without being attached to the container, and the
            // fragment framework adds it.
            inflate = layoutInflater.inflate(2131558492, viewGroup, false);
            // A null view could not carry the click bindings made in onViewCreated, so it fails
            // early.
            if (inflate == null) {
                throw new IllegalStateException("Fragments without views cannot use Android event listeners such as @OnClick, @OnCheckedChange, @OnLongClick, etc.");
            }
        }
        catch (Throwable exception) {
            // endTrace still runs when the work throws. An error from endTrace is attached to the
            // original exception instead of replacing it.
            try {
                TraceFlags.endTrace();
            }
            catch (Throwable t) {
                exception.addSuppressed(t);
            }
            throw exception;
        }
        TraceFlags.endTrace();
        return inflate;
    }
    
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
    
    /**
     * This overload only adds tracing around the inherited attach; the peer is built in
     * onAttach(Context).
     */
    public final void onAttach(final Activity activity) {
        this.scopeManager.traceEnter();
        try {
            super.onAttach(activity);
        }
        catch (Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (Throwable t) {
                exception.addSuppressed(t);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }
    
    public final ComponentHandle getScope() {
        return (ComponentHandle)this.scopeManager.scope;
    }
    
    /**
     * The peer is valid only between onAttach, which creates it, and onDestroy, which sets
     * destroyed. Outside that window this throws IllegalStateException, and the message says which
     * side was missed.
     */
    public final OnboardingFragmentPeer getPeer() {
        if (this.peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (!this.destroyed) {
            return this.peer;
        }
        throw new IllegalStateException("peer() called after destroyed.");
    }
    
    public final Locale getLocale() {
        return Preconditions2.resolveLocale(this);
    }
    
    public final void enterScope(final ComponentHandle component, final boolean b) {
        this.scopeManager.setComponent(component, b);
    }
    
    public final void exitScope(final ComponentHandle handle) {
        this.scopeManager.exitedScope = handle;
    }
    
    /**
     * Binds the two buttons to peer actions before calling super. It then announces the same two
     * views through the peer's CardBinder, each with its own fixed number.
     */
    public final void onViewCreated(final View view, final Bundle bundle) {
        this.scopeManager.traceEnter();
        try {
            final ViewEventBinder binder = Preconditions2.createBinder(this);
            binder.view = view;
            final OnboardingFragmentPeer peer = this.getPeer();
            binder.bindClick(((View)binder.view).findViewById(2131362252), new ClickActionListener2(peer, 4));
            binder.bindClick(((View)binder.view).findViewById(2131362248), new ClickActionListener2(peer, 5));
            this.getPeer();
            super.onViewCreated(view, bundle);
            final CardBinder bindings = this.getPeer().bindings;
            bindings.announceView(view.findViewById(2131362252), 160285);
            bindings.announceView(view.findViewById(2131362248), 160284);
        }
        catch (Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (Throwable t) {
                exception.addSuppressed(t);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }
    
    /**
     * Clones the base inflater twice: first into a ComponentContextWrapper2, then into a
     * ComponentContextWrapper around that clone. Views inflated by this fragment therefore get a
     * context wrapped twice.
     */
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        this.scopeManager.traceEnter();
        final LayoutInflater inflater;
        try {
            final LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            final LayoutInflater componentInflater = baseInflater.cloneInContext(new ComponentContextWrapper2(baseInflater, this));
            inflater = componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
        }
        catch (Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (Throwable t) {
                exception.addSuppressed(t);
            }
            throw exception;
        }
        TraceFlags.endTrace();
        return inflater;
    }
    
    public final HandlerResult dispatchEvent(final Loggable loggable) {
        return this.sharedState.dispatchEvent(loggable);
    }
    
    /**
     * Refuses to attach again after onDestroy. It lets the base class inject first and builds the
     * peer only when none exists, so attaching again before destroy reuses the existing peer.
     */
    public final void onAttach(final Context context) {
        this.scopeManager.traceEnter();
        try {
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            if (this.peer == null) {
                final Object generatedComponent;
                try {
                    // The CreateComponent section is closed on both paths. A ClassCastException
                    // here becomes an IllegalStateException that points at a missing entry point.
                    final ResourceHandle trace = Preconditions2.beginSection(121, OnboardingFragment.class, "CreateComponent");
                    try {
                        generatedComponent = this.generatedComponent();
                    }
                    catch (Throwable t2) {
                        try {
                            trace.close();
                        }
                        catch (Throwable t3) {
                            t2.addSuppressed(t3);
                        }
                        throw t2;
                    }
                    trace.close();
                }
                catch (final ClassCastException ex) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", ex);
                }
                final ResourceHandle trace2 = Preconditions2.beginSection(122, OnboardingFragment.class, "CreatePeer");
                try {
                    // The component must hold an OnboardingFragment; any other fragment is
                    // rejected before the peer is built.
                    final BaseFragment3 fragment = ((ComponentHolder2)generatedComponent).fragment;
                    if (!(fragment instanceof OnboardingFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, OnboardingFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                    final OnboardingFragment onboardingFragment = (OnboardingFragment)fragment;
                    onboardingFragment.getClass();
                    final AppComponentImpl appComponentImpl = ((ComponentHolder2)generatedComponent).appComponent;
                    // Builds the peer with a new OnboardingDataService over the app component's
                    // dispatcher, executor and event logger. The peer also gets the holder's
                    // AppDataHelper, repository and tracker. executorProvider serves both the
                    // Executor and the ScheduledExecutorService. createCardBinder is called once
                    // for the service and again for the peer.
                    this.peer = new OnboardingFragmentPeer(onboardingFragment, new OnboardingDataService(new FragmentPeer((Dispatcher)appComponentImpl.dispatcherProvider.get(), (Executor)appComponentImpl.executorProvider.get(), null), (EventLogger)appComponentImpl.eventLoggerProvider.get(), appComponentImpl.createCardBinder(), (ScheduledExecutorService)appComponentImpl.executorProvider.get()), ((ComponentHolder2)generatedComponent).appDataHelper(), (Repository)((ComponentHolder2)generatedComponent).repositoryProvider.get(), ((ComponentHolder2)generatedComponent).trackerProvider.getTracker(), appComponentImpl.createCardBinder());
                }
                catch (Throwable t4) {
                    try {
                        trace2.close();
                    }
                    catch (Throwable t5) {
                        t4.addSuppressed(t5);
                    }
                    throw t4;
                }
                trace2.close();
                // Links the fragment lifecycle to the tracker and to this fragment's own registry.
                // It is added only with a new peer, so a repeat attach does not add a second
                // observer.
                this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.scopeManager, this.lifecycleRegistry));
            }
        }
        catch (Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (Throwable t6) {
                exception.addSuppressed(t6);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }
    
    /**
     * Subscribes the peer's completion callback to the repository and resets pending to
     * ImmediateFuture.NULL. It also registers a back-press callback owned by the fragment, so Back
     * runs the peer's cancel only while the fragment's lifecycle allows it.
     */
    public final void onCreate(final Bundle bundle) {
        this.scopeManager.traceEnter();
        try {
            super.onCreate(bundle);
            final OnboardingFragmentPeer peer = this.getPeer();
            peer.dataStore.subscribe(peer.completionCallback);
            peer.pending = ImmediateFuture.NULL;
            final BaseFragment3 fragment = peer.fragment;
            fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment, new PeerBackPressCallback(peer));
        }
        catch (Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (Throwable t) {
                exception.addSuppressed(t);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }
    
    public final void onDestroyView() {
        // Unlike the other overrides, this trace is a TraceScope that is closed instead of ended.
        final TraceScope traceCreate = this.scopeManager.traceCreate();
        try {
            super.onDestroyView();
            // Handlers are cleared only when no view is left after super returns.
            if (this.view == null) {
                this.sharedState.clearHandlers();
            }
        }
        catch (Throwable exception) {
            try {
                traceCreate.close();
            }
            catch (Throwable t) {
                exception.addSuppressed(t);
            }
            throw exception;
        }
        traceCreate.close();
    }
    
    public final void onDestroy() {
        final TraceScope traceDestroy = this.scopeManager.traceDestroy();
        try {
            super.onDestroy();
            // Set only after super returns; if super throws, the flag stays false.
            this.destroyed = true;
        }
        catch (Throwable exception) {
            try {
                traceDestroy.close();
            }
            catch (Throwable t) {
                exception.addSuppressed(t);
            }
            throw exception;
        }
        traceDestroy.close();
    }
    
    /**
     * Supplies the manager that HiltBaseFragment.componentManager creates lazily.
     */
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }
    
    public final void registerEventHandler(final Class clazz, final EventHandler eventHandler) {
        this.sharedState.registerEventHandler(clazz, eventHandler);
    }
    
    /**
     * Returns null while there is no base context. super.getContext here is HiltBaseFragment's, so
     * this wrapper sits on top of that class's ComponentContextWrapper2 and is then kept for later
     * calls.
     */
    public final Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        if (this.context == null) {
            this.context = new ComponentContextWrapper(this, super.getContext());
        }
        return this.context;
    }
}
