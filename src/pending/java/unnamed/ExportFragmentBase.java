package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class ExportFragmentBase extends ap implements htb {

	private boolean disableGetContextFix;

	private ContextWrapper contextWrapper;

	private volatile hsh componentManager;
	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	public ExportFragmentBase() {
		this.disableGetContextFix = false;
	}

	/**
	 * The wrapper is built once, from the host context at first call. The hcb.K flag is captured
	 * at the same moment and is not refreshed afterwards.
	 */
	private final void getScope() {
		if(this.contextWrapper == null) {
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
		// The wrapper is bound to the first Activity, so attaching to a different Activity fails
		// this check.
		hcb.E(contextWrapper == null || hsh.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		getScope();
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
		// Double-checked locking. The volatile field makes a manager created on one thread fully
		// visible to others.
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
		// Both attach callbacks call this, so the flag keeps injection to a single run per
		// instance.
		if (!this.injected) {
			this.injected = true;
			aH();
			ExportDataDialogFragment exportFragment = (ExportDataDialogFragment) this;
		}
	}

	@Override
	public LayoutInflater d(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.d(savedInstanceState);
		// Inflated views get the wrapper as their context rather than the raw one.
		return localInflater.cloneInContext(new hsq(localInflater, this));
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
		// Returns null while the superclass has no context unless the captured flag is set.
		if (super.w() == null && !this.disableGetContextFix) {
			return null;
		}
		getScope();
		return this.contextWrapper;
	}
}
