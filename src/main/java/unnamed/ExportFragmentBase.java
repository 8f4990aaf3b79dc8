/*
 * Gives the export dialog fragment a component-aware context and injection. Attaching wraps the
 * host context in a ComponentContextWrapper2, creates the component manager once, initializes it
 * and injects a single time. getContext and onGetLayoutInflater hand out the wrapped context, so
 * callers and inflated views see the component scope.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class ExportFragmentBase extends BaseDialogFragment implements ComponentHolder3 {

	private boolean disableGetContextFix;

	private ContextWrapper contextWrapper;

	/**
	 * Volatile so that the double-checked creation in componentManager() publishes a fully built
	 * manager to other threads.
	 */
	private volatile ComponentManager componentManager;
	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	public ExportFragmentBase() {
		this.disableGetContextFix = false;
	}

	private final void getScope() {
		if(this.contextWrapper == null) {
			Context context = super.getContext();
			this.contextWrapper = new ComponentContextWrapper2(context, this);
			// Read once, when the wrapper is created, and used afterwards by getContext.
			this.disableGetContextFix = HiltUtils.isGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final ViewModelFactory getDefaultViewModelProviderFactory() {
		return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// The first attach passes because no wrapper exists yet; a second attach to a different
		// activity fails this check.
		HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		getScope();
		componentManager().initialize();
		injectOnce();
	}

	protected ComponentManager createComponentManager() {
		// Throws NullPointerException here, so componentManager() works only when a subclass
		// overrides this.
		throw null;
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ComponentManager componentManager() {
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
		if (!this.injected) {
			this.injected = true;
			generatedComponent();
			// The cast throws ClassCastException unless this instance is an
			// ExportDataDialogFragment.
			ExportDataDialogFragment exportFragment = (ExportDataDialogFragment) this;
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
		return localInflater.cloneInContext(new ComponentContextWrapper2(localInflater, this));
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		getScope();
		componentManager().initialize();
		injectOnce();
	}

	@Override
	public Context getContext() {
		// Before attach, callers get null as from a plain fragment, unless the flag read from
		// HiltUtils turns this off.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		getScope();
		return this.contextWrapper;
	}
}
