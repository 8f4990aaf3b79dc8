package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Same lifecycle as InjectedFragmentBase: lazily builds a component manager and injects once on
 * the first attach callback.
 */
class InjectedFragmentBaseAlt extends ap implements htb {
    private ContextWrapper contextWrapper;
    private volatile hsh componentManager;
    private boolean contextReady = false;
    private final Object lock = new Object();
    private boolean injected = false;

    public InjectedFragmentBaseAlt() {}

    private final void getScope() {
        if (this.contextWrapper == null) {
            Context context = super.w();
            this.contextWrapper = new hsq(context, this);
            this.contextReady = hcb.K(super.w());
        }
    }

    @Override
    public final agi M() {
        return hcb.I(this, super.M());
    }

    @Override
    public void U(Activity activity) {
        super.U(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity is rejected, because the wrapped context would
        // otherwise keep the old one.
        hcb.E(contextWrapper == null || hsh.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        getScope();
        b().e();
        injectOnce();
    }

    protected hsh createComponentManager() {
        // Must be overridden. The base throws NullPointerException.
        throw null;
    }

    @Override
    public final Object aH() {
        return b().aH();
    }

    @Override
    public final hsh b() {
        // Double-checked locking. The volatile field ensures other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected final void injectOnce() {
        // Guards against injecting twice, since both U and f reach here.
        if (!this.injected) {
            this.injected = true;
            aH();
            // Only DisconnectAndDeleteDialogFragment may extend this class. Any other subclass
            // throws ClassCastException.
            DisconnectAndDeleteDialogFragment disconnectAndDeleteDialogFragment = (DisconnectAndDeleteDialogFragment) this;
        }
    }

    @Override
    public LayoutInflater d(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.d(bundle);
        // The cloned inflater carries the wrapped context, so inflated views see it.
        return onGetLayoutInflater.cloneInContext(new hsq(onGetLayoutInflater, this));
    }

    @Override
    public void f(Context context) {
        super.f(context);
        getScope();
        b().e();
        injectOnce();
    }

    @Override
    public Context w() {
        // Returns null until attach unless contextReady was set.
        if (super.w() != null || this.contextReady) {
            getScope();
            return this.contextWrapper;
        }
        return null;
    }
}
