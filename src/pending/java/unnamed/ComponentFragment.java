/*
 * Fragment that, on first attach, builds its component and a WorkerUtils peer over the component's
 * data repository, then inflates its view through ComponentViewFactory. Like InAppUpdatesFragment,
 * it checks access through scopeHolder in each lifecycle override and ends the trace on both
 * normal and failing paths. Any error from ending the trace is attached as suppressed. Once
 * onDestroy sets destroyed, attaching again and creating a view both throw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

public final class ComponentFragment extends FragmentComponentBaseCopy implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    private final ComponentTracker scopeHolder = new ComponentTracker(this);


    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Deprecated
    public ComponentFragment() {
        FragmentChecks.verify();
    }

    @Override
    public final void onAttach(Context context) {
        this.scopeHolder.checkAccess();
        try {
            // An instance is single-use: once destroyed is set, any attach throws.
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            // super.onAttach runs the base class's attach setup first, so the component is ready
            // when generatedComponent is called below.
            super.onAttach(context);
            // The peer and the lifecycle observer are created once per instance; a later attach
            // keeps both.
            if (this.peer == null) {
                Object generatedComponent;
                try {
                    // Component and peer creation each run in a named section closed on both
                    // paths. A component of the wrong type surfaces as ClassCastException and is
                    // rethrown as IllegalStateException with the cause kept.
                    ResourceHandle r = Preconditions2.beginSection(106, ComponentFragment.class, "CreateComponent");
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
                ResourceHandle r2 = Preconditions2.beginSection(107, ComponentFragment.class, "CreatePeer");
                try {
                    // Only the data repository is taken from the component to build the peer.
                    DataRepository t = ((ComponentHolder2) generatedComponent).dataRepository();
                    this.peer = new WorkerUtils(t);
                } catch (Throwable th3) {
                    try {
                        r2.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                r2.close();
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
            // The inflater's context is wrapped twice, so views inflated from the result see both
            // wrappers.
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
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.scopeHolder.checkAccess();
        View view;
        try {
            // super.onCreateView runs first and its return value is dropped. The view comes from
            // ComponentViewFactory with the given inflater and parent, after the peer checks pass.
            super.onCreateView(layoutInflater, viewGroup, bundle);
            if (this.peer == null) {
                throw new IllegalStateException("peer() called before initialized.");
            } else if (this.destroyed) {
                throw new IllegalStateException("peer() called after destroyed.");
            } else {
                view = ComponentViewFactory.inflate(layoutInflater, viewGroup);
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
        return view;
    }

    @Override
    public final void onDestroy() {
        // Uses a trace scope closed on both paths instead of TraceFlags.end.
        TraceScope startTrace = this.scopeHolder.startTrace();
        try {
            super.onDestroy();
            // destroyed is set only if super.onDestroy returns normally; if it throws, the flag
            // stays false.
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
    public final void enterScope(ComponentHandle componentHandle, boolean onAccessThread) {
        this.scopeHolder.enter(componentHandle, onAccessThread);
    }

    @Override
    public final void exitScope(ComponentHandle componentHandle) {
        // Only records the exited handle; scope itself is left as it was.
        this.scopeHolder.exitedScope = componentHandle;
    }

    /**
     * Lazily built wrapper returned by getContext; once set it is kept for the life of the
     * instance.
     */
    private Context context;
    private boolean destroyed;
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private WorkerUtils peer;

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Context getContext() {
        // Returns null when the framework has no context. Otherwise it returns a
        // ComponentContextWrapper built once over that context.
        if (super.getContext() == null) {
            return null;
        }
        if (this.context == null) {
            this.context = new ComponentContextWrapper(this, super.getContext());
        }
        return this.context;
    }
}
