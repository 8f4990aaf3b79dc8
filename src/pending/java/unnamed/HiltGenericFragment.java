package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class HiltGenericFragment extends ap implements htb {
  private ContextWrapper contextWrapper;
  private volatile hsh componentManager;
  private boolean contextFlag = false;
  private final Object componentLock = new Object();
  private boolean injected = false;

  public HiltGenericFragment() {}

  private void ensureContextWrapper() {
    // The wrapper and contextFlag are set together, once. contextFlag reflects the base context at
    // that moment and is never recomputed.
    if (contextWrapper == null) {
      this.contextWrapper
              = new hsq(super.w(), this);
      this.contextFlag
              = hcb.K(super.w());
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
    // The first attach has no wrapper and always passes. A later attach passes only if hsh.d of
    // the existing wrapper is the same activity.
    hcb.E(contextWrapper == null
                    || hsh.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    this.b().e();
    injectOnce();
  }

  protected hsh createComponentManager()
  {
    throw null;
  }

  @Override
  public final hsh b() {
    // Double-checked locking. volatile makes the built manager visible to other threads, and
    // createComponentManager runs once unless it throws.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object aH() {
    return b().aH();
  }

  protected final void injectOnce() {
    // injected is set before aH runs, so a failing aH is not retried on a later attach.
    if (!injected) {
      injected = true;
      aH();
      // fails early if this is not the expected subclass
      GenericFragment genericFragment;
      genericFragment = (GenericFragment) this;
    }
  }

  @Override
  public LayoutInflater d(Bundle bundle) {
    LayoutInflater layoutInflater = super.d(bundle);
    // Views inflated through the clone get an hsq wrapping the original inflater and this fragment
    // as their context.
    return layoutInflater.cloneInContext(new hsq(layoutInflater, this));
  }

  @Override
  public void f(Context context) {
    super.f(context);
    this.ensureContextWrapper();
    this.b().e();
    injectOnce();
  }

  @Override
  public Context w() {
    // Null comes back only when there is no base context and contextFlag is false. Otherwise the
    // wrapper is built if needed and returned.
    if (super.w() == null && !this.contextFlag) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }
}
