/*
 * Drives a root fragment's lifecycle. On the first onAttach(Context) it builds a RootFragmentPeer
 * from the injected component. It then inflates the layout and, in onViewCreated, installs the
 * toolbar as the activity's action bar, reuses or creates a navigation host child and wires
 * toolbar Up to navigation. Each lifecycle override brackets its work with traceHelper.enter() and
 * TraceFlags.endTrace(), ending the trace even when the body throws. The peer is reachable through
 * ensureContextWrapper only between attach and destroy, so onCreateView and onViewCreated depend
 * on onAttach(Context) having run first; a destroyed instance refuses to attach again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.util.Locale;

public final class RootFragment extends FragmentComponentBase implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
  /**
   * Holds the current scope and traces lifecycle callbacks; getScope, enterScope and exitScope all
   * go through it.
   */
  private final ComponentTracker traceHelper = new ComponentTracker(this);


  /**
   * Created by the first getContext call that finds a framework context, then reused for the life
   * of this instance.
   */
  private Context context;
  /**
   * Set in onDestroy; afterwards ensureContextWrapper throws and onAttach(Context) refuses to run.
   */
  private boolean destroyed;
  private final FragmentLifecycleRegistry lifecycleRegistry;
  /**
   * Stays null until the first onAttach(Context) creates it.
   */
  private RootFragmentPeer peer;

  @Deprecated
  public RootFragment() {
    // The registry exists from construction, so getLifecycle is valid even before attach.
    this.lifecycleRegistry = new FragmentLifecycleRegistry(this);
    FragmentChecks.verify();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    traceHelper.enter();
    View view;
    try {
      super.onCreateView(inflater, container, savedInstanceState);
      // Called only to fail fast: inflation goes ahead only if the peer exists and the fragment is
      // not destroyed.
      this.ensureContextWrapper();
      // attachToRoot is false because the fragment machinery adds the returned view to the
      // container itself.
      view = inflater.inflate(2131558497, container, false);
    } catch (Throwable e) {
      // If endTrace fails too, its error is attached as suppressed, so the body's exception is the
      // one rethrown; the other overrides follow the same pattern.
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endTrace();
    return view;
  }

  @Override
  public final FragmentLifecycleRegistry getLifecycle() {
    return this.lifecycleRegistry;
  }

  @Override
  public final void onAttach(Activity activity) {
    traceHelper.enter();
    try {
      // This older Activity overload only delegates; the peer is built in onAttach(Context).
      super.onAttach(activity);
    } catch (Throwable e) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final ComponentHandle getScope() {
    return (ComponentHandle) traceHelper.scope;
  }

  @Override
  public final Locale getLocale() {
    return Preconditions2.localeOf(this);
  }

  @Override
  public final void enterScope(ComponentHandle peer, boolean defaultHandle) {
    traceHelper.setScope(peer, defaultHandle);
  }

  @Override
  public final void exitScope(ComponentHandle enclosingScope) {
    traceHelper.exitedScope = enclosingScope;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    this.traceHelper.enter();
    try {
      super.onViewCreated(view, savedInstanceState);
      RootFragmentPeer peer = this.ensureContextWrapper();
      peer.metrics.notifyOptionalListener(160567);
      Toolbar toolbar = (Toolbar) view.findViewById(R.id.warnings_drawable);
      CompatDelegateImpl delegate = peer.activity.getDelegate();
      // Does the work of installing a support action bar: it refuses when the window decor already
      // supplies one, and otherwise clears the menu inflater and the old bar. It then wraps the
      // toolbar in a ToolbarBar that takes over the window's menu callback, and finally
      // invalidates the menu so it is rebuilt for the new bar.
      if (((CompatDelegateImpl) delegate).host instanceof Activity) {
        SupportActionBar supportActionBar = ((CompatDelegateImpl) delegate).getSupportBar();
        if (supportActionBar instanceof DecorActionBar) {
          throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
        }

        ((CompatDelegateImpl) delegate).menuInflater = null;
        if (supportActionBar != null) {
          supportActionBar.release();
        }

        ((CompatDelegateImpl) delegate).actionBar = null;
        if (toolbar != null) {
          ToolbarBar toolbarBar = new ToolbarBar(toolbar, ((CompatDelegateImpl) delegate).getTitle(), ((CompatDelegateImpl) delegate).windowCallback);
          ((CompatDelegateImpl) delegate).actionBar = toolbarBar;
          ((CompatDelegateImpl) delegate).windowCallback.barCallback = toolbarBar.menuCallback;
          // The back-invoked callback is enabled only once; later calls skip the state update.
          if (!toolbar.backInvokedCallbackEnabled) {
            toolbar.backInvokedCallbackEnabled = true;
            toolbar.updateBackInvokedCallbackState();
          }
        } else {
          ((CompatDelegateImpl) delegate).windowCallback.barCallback = null;
        }

        ((CompatDelegateImpl) delegate).invalidateMenu();
      }

      PlayServicesClient client = peer.navigation;
      BaseFragment3 fragment = peer.fragment;
      // An existing navigation host in hero_view is reused; a new one is built and committed only
      // when the lookup returns null.
      NavigationHostFragment navHost = (NavigationHostFragment) fragment.getChildManager().findById(R.id.hero_view);
      if (navHost == null) {
        Bundle startArgs = new Bundle();
        NavArgs.addDefaults(startArgs);
        Bundle hostArgs = new Bundle();
        // Host arguments give the graph to load and the start destination's arguments, seeded with
        // NavArgs defaults.
        hostArgs.putInt("android-support-nav:fragment:graphId", 2131820545);
        hostArgs.putBundle("android-support-nav:fragment:startDestinationArgs", startArgs);
        navHost = new NavigationHostFragment();
        navHost.setArguments(hostArgs);
        // The observer is added before the transaction commits, so it is in place for the host's
        // first lifecycle events.
        navHost.fragmentLifecycle.addObserver(new NavHostObserver(client, navHost, 0));
        FragmentTransactionState manager = fragment.getChildManager();
        PendingTransaction transaction = new PendingTransaction(manager);
        transaction.replace(R.id.hero_view, navHost);
        transaction.setPrimary(navHost);
        transaction.commit();
      }

      NavController hostController = navHost.getController();
      // Wraps the host's controller in a new PlayServicesClient that shares the peer's config; its
      // source provider yields the controller back.
      PlayServicesClient navigationClient = new PlayServicesClient((Object) ConstantFactory.create(hostController), client.config, (byte[]) null);
      NavController controller = (NavController) ((Provider) navigationClient.source).get();
      DestinationListener destinationListener = new DestinationListener(peer, view);
      NavigationState state = controller.state;
      state.listeners.add(destinationListener);
      EntryDeque entries = state.entries;
      // After registration, the listener is also called with the current top entry, so it starts
      // from the destination already shown; an empty entry deque skips this.
      if (!entries.isEmpty()) {
        NavigationEntry entry = (NavigationEntry) entries.last();
        NavController owner = state.controller;
        destinationListener.onDestinationChanged(entry.destination, entry.arguments());
      }

      ClickListener2 logger = peer.logger;
      // Action 0 of ClickActionListener2 calls navigateUp on this client, and the tracing wrapper
      // logs the click under the given name.
      ClickActionListener2 clickActionListener2 = new ClickActionListener2(navigationClient, 0);
      toolbar.setNavigationOnClickListener(new TracingClickListener(logger, "com/google/android/apps/healthdata/home/phone/root/RootFragmentPeer", "onViewCreated", 98, "Click Toolbar Up", clickActionListener2));
      peer.lifecycle.logDailySession();
    } catch (Throwable e) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    traceHelper.enter();
    LayoutInflater inflater;
    try {
      LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned twice, so inflated views get a context layered with both component
      // wrappers, the outer one wrapping the first clone.
      LayoutInflater componentInflater = baseInflater.cloneInContext(new ComponentContextWrapper2(baseInflater, this));
      inflater = componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
    } catch (Throwable e) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endTrace();
    return inflater;
  }

  @Override
  protected final ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public final void onAttach(Context context) {
    traceHelper.enter();
    try {
      // A fragment instance is single-use: once onDestroy has run, attaching it again throws.
      if (this.destroyed) {
        throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
      }

      super.onAttach(context);
      // The peer is built only on the first attach, and later attaches before destroy reuse it.
      if (this.peer == null) {
        Object component;
        try {
          // Component creation runs inside a named section that is closed on both success and
          // failure; a ClassCastException from generatedComponent becomes the missing-entry-point
          // error.
          ResourceHandle resourceHandle = Preconditions2.beginSection(104, RootFragment.class, "CreateComponent");
          try {
            component = this.generatedComponent();
          } catch (Throwable e) {
            try {
              resourceHandle.close();
            } catch (Throwable suppressed) {
              e.addSuppressed(suppressed);
            }
            throw e;
          }
          resourceHandle.close();
        } catch (ClassCastException e) {
          throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
        }

        ResourceHandle peerHandle = Preconditions2.beginSection(105, RootFragment.class, "CreatePeer");
        try {
          ActivityComponent activityComponent = ((ComponentHolder2) component).activityComponent;
          RootActivity activity = activityComponent.rootActivity();
          BaseFragment3 fragment = ((ComponentHolder2) component).fragment;
          // The component's fragment must be a RootFragment; any other type fails with a
          // wrong-type message instead of building the peer.
          if (!(fragment instanceof RootFragment)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, RootFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
          }
          RootFragment rootFragment = (RootFragment) fragment;
          rootFragment.getClass();
          AppComponentImpl appComponent = ((ComponentHolder2) component).appComponent;
          ClickListener2 logger = (ClickListener2) appComponent.clickListenerProvider.get();
          PlayServicesClient navigation = ((ComponentHolder2) component).navigationClient();
          PendingResultTracker metrics = activityComponent.resultTracker();
          AnalyticsLogger lifecycle = appComponent.analyticsLogger();
          this.peer = new RootFragmentPeer(activity, rootFragment, logger, navigation, metrics, lifecycle);
        } catch (Throwable e) {
          try {
            peerHandle.close();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
          throw e;
        }
        peerHandle.close();
        // Added only together with peer creation, so repeated attaches don't register a second
        // observer.
        fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.traceHelper, this.lifecycleRegistry));
      }
    } catch (Throwable e) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onDestroy() {
    // Uses a closable trace scope instead of enter and endTrace; destroyed is set only if
    // super.onDestroy returns normally.
    TraceScope traceScope = traceHelper.openScope();

    try {
      super.onDestroy();
      this.destroyed = true;
    } catch (Throwable e) {
      try {
        traceScope.close();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    traceScope.close();

  }

  /**
   * Returns the peer only between the first attach and destroy; the two messages tell which side
   * of that window a caller was on.
   */
  public final RootFragmentPeer ensureContextWrapper() {
    RootFragmentPeer peer = this.peer;
    if (peer != null) {
      if (!this.destroyed) {
        return peer;
      } else {
        throw new IllegalStateException("peer() called after destroyed.");
      }
    } else {
      throw new IllegalStateException("peer() called before initialized.");
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while no framework context exists; otherwise it returns the wrapper made on
    // first use, even if super.getContext later returns a different context.
    Context context = super.getContext();
    if (context != null) {
      if (this.context == null) {
        this.context = new ComponentContextWrapper(this, super.getContext());
      }

      return this.context;
    } else {
      return null;
    }
  }
}
