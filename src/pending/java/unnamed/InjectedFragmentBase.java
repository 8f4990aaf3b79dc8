package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Lazily builds a component manager and injects this fragment exactly once, on whichever attach
 * callback runs first.
 */
class InjectedFragmentBase extends ap implements htb {
    private ContextWrapper contextWrapper;
    private volatile hsh componentManager;
    private boolean contextReady = false;
    private final Object lock = new Object();
    private boolean injected = false;

    public InjectedFragmentBase() {}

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
        // Rejects a second attach to a different activity, because the wrapped context would then
        // point at the old one.
        hcb.E(contextWrapper == null || hsh.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        getScope();
        b().e();
        injectOnce();
    }

    @Override
    public final hsh b() {
        // Double-checked locking. The field is volatile so other threads never see a half-built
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

    protected hsh createComponentManager() {
        // Subclasses must override this. Otherwise a NullPointerException is thrown.
        throw null;
    }

    @Override
    public final Object aH() {
        return b().aH();
    }

    protected final void injectOnce() {
        // Both U and f call this, and the flag keeps the second call from injecting again.
        if (!this.injected) {
            this.injected = true;
            aH();
            // Any subclass other than DisconnectDialogFragment throws ClassCastException here.
            DisconnectDialogFragment disconnectDialogFragment = (DisconnectDialogFragment) this;
        }
    }

    @Override
    public LayoutInflater d(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.d(bundle);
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
        // Returns null before attach unless contextReady was set.
        if (super.w() != null || this.contextReady) {
            getScope();
            return this.contextWrapper;
        }
        return null;
    }
}
