package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class PriorityFragmentBase extends ap implements htb {

    private boolean disableGetContextFix;

    private ContextWrapper contextWrapper;

    private volatile hsh componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public PriorityFragmentBase() {
        this.disableGetContextFix = false;
    }

    /**
     * Creates the wrapper only on first use, from whatever context the superclass has at that
     * moment. The hcb.K flag is read then too and later calls leave it unchanged.
     */
    private final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.w();
            this.contextWrapper = new hsq(context, this);
            this.disableGetContextFix = hcb.K(super.w());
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
        // Fails when a retained instance is attached again to a different Activity from the one
        // the wrapper holds.
        hcb.E(contextWrapper == null || hsh.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        b().e();
        injectOnce();
    }

    protected hsh createComponentManager() {
        throw null;
    }

    @Override
    public final Object aH() {
        return b().aH();
    }

    @Override
    public final hsh b() {
        // Checked once without the lock and again inside it, so createComponentManager runs at
        // most once. volatile makes the stored manager visible across threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected final void injectOnce() {
        // The older and newer attach callbacks both reach here. This flag stops a second
        // injection.
        if (!this.injected) {
            this.injected = true;
            aH();
            PriorityFragment priorityFragment = (PriorityFragment) this;
        }
    }

    @Override
    public LayoutInflater d(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.d(savedInstanceState);
        // Views inflated by this fragment see the wrapper as their context.
        return localInflater.cloneInContext(new hsq(localInflater, this));
    }

    @Override
    public void f(Context context) {
        super.f(context);
        ensureContextWrapper();
        b().e();
        injectOnce();
    }

    @Override
    public Context w() {
        // While the superclass context is null this returns null, unless the flag captured in
        // ensureContextWrapper is set.
        if (super.w() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
