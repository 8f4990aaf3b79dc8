/*
 * Dialog fragment that wraps every lifecycle callback in a trace from its ComponentTracker. On the
 * first attach it builds its peer from the generated component, then builds the dialog from that
 * peer. If no scope is set yet, it inherits one from a parent that manages scopes. After onDestroy
 * completes, the destroyed flag blocks both a new attach and further peer use.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

public final class PeerDialogFragment extends PeerDialogFragmentBase implements ComponentFragmentMarker, ComponentOwner,
		ScopeManager {
	/**
	 * Null until the first onAttach(Context) creates it. onCreateDialog refuses to run without it.
	 */
	private PackageQueryHelper peer;
	private Context wrappedContext;
	/**
	 * Set only after super.onDestroy returns. If that call throws, the fragment is not marked
	 * destroyed.
	 */
	private boolean destroyed;
	private final FragmentLifecycleRegistry lifecycleCallbacks = new FragmentLifecycleRegistry(this);
	private final ComponentTracker componentTracker = new ComponentTracker(this);

	@Deprecated
	public PeerDialogFragment() {
		FragmentChecks.verify();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		// The trace is ended on both paths. If ending it fails while an exception is in flight,
		// that failure is attached as suppressed and the original exception is rethrown.
		componentTracker.beginTrace();
		View view;
		try {
			view = super.onCreateView(inflater, group, bundle);
		} catch (Throwable e) {
			try {
				TraceFlags.endTrace();
			} catch (Throwable e1) {
				e.addSuppressed(e1);
			}
			throw e;
		}
		TraceFlags.endTrace();
		return view;
	}

	@Override
	public final FragmentLifecycleRegistry getLifecycle() {
		return lifecycleCallbacks;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		componentTracker.beginTrace();
		try {
			super.onCreate(bundle);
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
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// try-with-resources closes the trace scope even when super throws.
		try (TraceScope scope = componentTracker.startTrace()) {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		componentTracker.beginTrace();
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
	public final void onStart() {
		try (TraceScope scope = componentTracker.traceLifecycle()) {
			super.onStart();
		}
	}

	@Override
	public final void onResume() {
		componentTracker.beginTrace();
		try {
			super.onResume();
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
	public final void onPause() {
		try (TraceScope scope = componentTracker.traceLifecycle()) {
			super.onPause();
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		// The dialog built by super is discarded. The returned dialog comes from the peer's
		// builder.
		super.onCreateDialog(bundle);

		PackageQueryHelper peerFactory = peer;
		if (peerFactory == null) {
			throw new IllegalStateException("peer() called before initialized.");
		}

		if (destroyed) {
			throw new IllegalStateException("peer() called after destroyed.");
		}

		// The two-argument helper constructor used here stores the ViewTransformPeer in primary
		// and the fragment's context in secondary.
		DialogBuilder builder = ((ViewTransformPeer) peerFactory.primary).build();
		builder.applyDefaults();
		builder.setTitle(2132018014);
		builder.setIconAttribute(2130969786);

		LayoutInflater inflater = LayoutInflater.from((Context) peerFactory.secondary);
		// Inflates the dialog body with no parent, leaving the dialog to attach it.
		builder.setView(inflater.inflate(2131558650, null));

		// Only a positive button is set, and its listener is an ObjectFactory(7).
		builder.setPositiveButton(2132017228, new ObjectFactory(7));
		return builder.create();
	}

	@Override
	public final ComponentHandle getScope() {
		return (ComponentHandle) componentTracker.scope;
	}

	@Override
	public final Locale getLocale() {
		return Preconditions2.localeOf(this);
	}

	@Override
	public final void enterScope(ComponentHandle componentHandle, boolean b) {
		componentTracker.setScope(componentHandle, b);
	}

	@Override
	public final void exitScope(ComponentHandle componentHandle) {
		// Only records the exited handle. The current scope is left as it is.
		componentTracker.exitedScope = componentHandle;
	}

	@Override
	protected final ComponentManager newComponentManager() {
		return new ComponentManager(this);
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		componentTracker.beginTrace();
		TraceFlags.endTrace();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Returns false, so the menu item is not treated as consumed here.
		componentTracker.startTrace().close();
		return false;
	}

	@Override
	public final void onRequestPermissionsResult(int widthMeasureSpec, int heightMeasureSpec) {
		componentTracker.startTrace(widthMeasureSpec, heightMeasureSpec);
		TraceFlags.endTrace();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		componentTracker.beginTrace();
		LayoutInflater wrappedInflater;
		try {
			LayoutInflater inflater = super.onGetLayoutInflater(bundle);
			// The clone uses a component-aware wrapper around the inflater, so views inflated
			// through it resolve through this fragment's component.
			wrappedInflater = inflater.cloneInContext(new ComponentContextWrapper(this, inflater));
		} catch (Throwable e) {
			try {
				TraceFlags.endTrace();
			} catch (Throwable e1) {
				e.addSuppressed(e1);
			}
			throw e;
		}
		TraceFlags.endTrace();
		return wrappedInflater;
	}

	@Override
	public final void onStop() {
		try (TraceScope scope = TraceFlags.beginTrace()) {
			super.onStop();
		}
	}

	@Override
	public final void onAttach(Context context) {
		this.componentTracker.beginTrace();
		try {
			// Checked before super.onAttach, so a destroyed instance fails before any attach work.
			if (destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }

			super.onAttach(context);
			// Runs only on the first attach. Later attaches reuse the peer and do not register the
			// observer again.
			if (peer == null) {
				final Object component;
				try {
					ResourceHandle componentHandle = Preconditions2.beginSection(64, PeerDialogFragment.class, "CreateComponent");

					try {
						// A ClassCastException from here, or from the section handling around it,
						// is rethrown as IllegalStateException with the missing-entry-point
						// message.
						component = this.generatedComponent();
					} catch (Throwable e) {
						try {
							componentHandle.close();
						} catch (Throwable e1) {
							e.addSuppressed(e1);
						}
						throw e;
					}

					componentHandle.close();
				} catch (ClassCastException e) {
					throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
				}

				ResourceHandle peerHandle = Preconditions2.beginSection(65, PeerDialogFragment.class, "CreatePeer");

				try {
					BaseFragment3 fragment = ((ComponentHolder2)component).fragment;
					// The component must have been created for a PeerDialogFragment. Any other
					// fragment type stops with an IllegalStateException.
					if (!(fragment instanceof PeerDialogFragment)) {
						throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, PackageQueryHelper.class, "Attempt to inject a Fragment wrapper of type "));
					}

					PeerDialogFragment dialogFragment = (PeerDialogFragment)fragment;
					dialogFragment.getClass();
					ViewTransformPeer viewTransformPeer = (ViewTransformPeer)((ComponentHolder2)component).provider.get();
					peer = new PackageQueryHelper(dialogFragment, viewTransformPeer);
				} catch (Throwable e) {
					try {
						peerHandle.close();
					} catch (Throwable e1) {
						e.addSuppressed(e1);
					}
					throw e;
				}

				peerHandle.close();
				// Connects the tracker and this fragment's lifecycle registry to the fragment
				// lifecycle. This happens once, together with peer creation.
				this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.componentTracker, this.lifecycleCallbacks));
			}

			BaseFragment3 parentFragment = this.parentFragment;
			if (parentFragment instanceof ScopeManager) {
				ComponentTracker tracker = this.componentTracker;
				// A parent's scope is copied, with true, only while this tracker has none. An
				// explicitly entered scope is kept.
				if (tracker.scope == null) {
					tracker.setScope(((ScopeManager)parentFragment).getScope(), true);
				}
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
	public final void onActivityCreated(Bundle bundle) {
		componentTracker.beginTrace();
		try {
			super.onActivityCreated(bundle);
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
	public final void onPauseFragment() {
		try (TraceScope scope = componentTracker.traceLifecycle()) {
			super.onPauseFragment();
		}
	}

	@Override
	public final void onDestroy() {
		try (TraceScope scope = componentTracker.startTrace()) {
			super.onDestroy();
			destroyed = true;
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		componentTracker.beginTrace();
		try {
			super.onSaveInstanceState(bundle);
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
	public final void onResumeFragment() {
		componentTracker.beginTrace();
		try {
			super.onResumeFragment();
			Preconditions2.checkResumed(this);
			// When pendingEntry is set, a further check runs after the resumed check.
			if (this.pendingEntry) {
				Preconditions2.checkPendingResumed(this);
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
	public final void onDestroyView() {
		componentTracker.beginTrace();
		try {
			super.onDestroyView();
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
	public final void onViewStateRestored(Bundle bundle) {
		componentTracker.beginTrace();
		try {
			super.onViewStateRestored(bundle);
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
	public final void onCancel(DialogInterface di) {
		componentTracker.startTrace().close();
	}

	@Override
	public final void onDismiss(DialogInterface di) {
		try (TraceScope scope = componentTracker.startTrace()) {
			super.onDismiss(di);
		}
	}

	@Override
	public final Context getContext() {
		// Returns null when there is no base context. Otherwise it builds one wrapper lazily and
		// reuses it, so it stays bound to the first base context.
		if (super.getContext() != null) {
            if (wrappedContext == null) {
				wrappedContext = new ComponentContextWrapper(this, super.getContext());
			}
            return wrappedContext;
        }
		return null;
	}
}
