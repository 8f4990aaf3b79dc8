/*
 * Fragment for the permission request screen. On its first attach it builds a
 * RequestPermissionsFragmentPeer from the injected component, then hands lifecycle work to that
 * peer. onCreate restores the permissions model and registers the two grant callbacks on the event
 * bus. onViewCreated reads the package and the requested permissions from the activity intent,
 * wires the list and buttons, and starts the adapter-data load whose result reaches
 * AdapterDataCallback2. Model state is saved in onSaveInstanceState, and the list drops its
 * adapter in onDestroyView. Each lifecycle method runs inside a trace begun on traceManager and
 * ended on every exit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class RequestPermissionsFragment extends ComponentFragmentSiblingBase implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
   /**
    * Traces every lifecycle method and keeps the scope handles passed to enterScope and exitScope.
    */
   private final ComponentTracker traceManager = new ComponentTracker(this);

   /**
    * Set by onDestroy; after that ensureContextWrapper and onAttach(Context) throw, so an instance
    * is single-use.
    */
   private boolean destroyed;
   /**
    * Null until the first onAttach(Context) builds it; it is never replaced after that.
    */
   private RequestPermissionsFragmentPeer peer;
   /**
    * Built on the first getContext call that has a host context, then reused.
    */
   private Context wrappedContext;
   private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);

   @Deprecated
   public RequestPermissionsFragment() {
      Preconditions2.ensureMainThread();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Every lifecycle method follows this shape: begin a trace; on any Throwable, end the trace,
      // attach any failure from ending it as suppressed, and rethrow, so the original error is the
      // one reported.
      this.traceManager.beginTrace();
      View view;
      try {
         super.onCreateView(inflater, container, savedInstanceState);
         // Called only for its checks: it throws if the peer is not built yet or the fragment is
         // destroyed.
         this.ensureContextWrapper();
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         view = inflater.inflate(2131558496, container, false);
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
      return this.lifecycleRegistry;
   }

   @Override
   public final void onAttach(Activity activity) {
      this.traceManager.beginTrace();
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
   public final ComponentHandle getScope() {
      return (ComponentHandle) this.traceManager.scope;
   }

   @Override
   public final Locale getLocale() {
      return Preconditions2.localeOf(this);
   }

   @Override
   public final void enterScope(ComponentHandle handle, boolean enabled) {
      this.traceManager.enterScope(handle, enabled);
   }

   /**
    * Only records the handle; no scope is closed here.
    */
   @Override
   public final void exitScope(ComponentHandle handle) {
      this.traceManager.exitedScope = handle;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      this.traceManager.beginTrace();
      try {
         super.onViewCreated(view, savedInstanceState);
         RequestPermissionsFragmentPeer fragmentPeer = this.ensureContextWrapper();
         fragmentPeer.errorReporter.notifyOptionalListener(159791);
         RequestPermissionsActivity activity = fragmentPeer.activity;
         Intent intent = activity.getIntent();
         String packageName = intent.getStringExtra("package_name");
         // package_name is required: without it getClass() throws NullPointerException before the
         // title or the list is set up.
         packageName.getClass();
         fragmentPeer.packageName = packageName;
         // The title string is formatted with the app name looked up for the package.
         activity.setTitle(fragmentPeer.fragment.getContext().getString(2132018004, fragmentPeer.dataSource.getAppName(fragmentPeer.packageName)));
         ImmutableIntSet requestedPermissions;
         // Without this extra, requestedPermissions stays null and reaches the loader as null.
         if (intent.hasExtra("requested_permissions_string")) {
            ArrayList requestedList = intent.getParcelableArrayListExtra("requested_permissions_string");
            requestedList.getClass();
            requestedPermissions = ImmutableIntSet.copyOf(requestedList);
         } else {
            requestedPermissions = null;
         }

         // Without this extra, the peer's jetpack set stays null; the grant callbacks pass it into
         // the result intent.
         if (intent.hasExtra("requested_permissions_jetpack")) {
            ArrayList jetpackList = intent.getParcelableArrayListExtra("requested_permissions_jetpack");
            jetpackList.getClass();
            fragmentPeer.jetpackPermissions = ImmutableIntSet.copyOf(jetpackList);
         }

         // The list, allow and cancel ids here are the same ones AdapterDataCallback2 hides when
         // the load fails.
         RecyclerView itemRecyclerView = (RecyclerView) view.findViewById(2131362544);
         itemRecyclerView.setLayoutManager(new LinearLayoutManager());
         itemRecyclerView.setAdapter(fragmentPeer.adapter);
         View allowButton = view.findViewById(2131361950);
         View cancelButton = view.findViewById(2131362043);
         CardBinder visualElements = fragmentPeer.visualElements;
         visualElements.announceView(allowButton, 166359);
         visualElements.announceView(cancelButton, 166360);
         // Both buttons get a ClickActionListener2 on the peer, differing only in the code passed,
         // and the card binder wraps each with a log label.
         allowButton.setOnClickListener(visualElements.wrapLoggedClickListener(new ClickActionListener2(fragmentPeer, 20), "RequestPermissionsFragmentPeer: Click on 'allow'"));
         cancelButton.setOnClickListener(visualElements.wrapLoggedClickListener(new ClickActionListener2(fragmentPeer, 19), "Click on 'cancel'"));
         FragmentNavigator lifecycleSubscriber = fragmentPeer.lifecycleSubscriber;
         PermissionStateManager permissionsModel = fragmentPeer.permissionsModel;
         String requestedPackage = fragmentPeer.packageName;
         ImmutableIntSet jetpackPermissions = fragmentPeer.jetpackPermissions;
         Preconditions2 permissionRepository = permissionsModel.permissionRepository;
         AppPermissionsLoader loader = new AppPermissionsLoader(permissionsModel, requestedPackage, requestedPermissions, jetpackPermissions, 0);
         // The load is keyed by KEY_REQUEST_PERMISSIONS_GET_ADAPTER_DATA, and its result goes to
         // the peer's adapterDataCallback, which fills the list or shows the error view.
         lifecycleSubscriber.subscribe(new AdapterDataImpl(loader, "KEY_REQUEST_PERMISSIONS_GET_ADAPTER_DATA"), fragmentPeer.adapterDataCallback);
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
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      this.traceManager.beginTrace();
      LayoutInflater inflater;
      try {
         LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
         // Two wrappers are layered: the base inflater is cloned with a ComponentContextWrapper2,
         // then cloned again with a ComponentContextWrapper bound to this fragment, and views are
         // inflated through the second.
         LayoutInflater componentInflater = baseInflater.cloneInContext(new ComponentContextWrapper2(baseInflater, this));
         inflater = componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
      } catch (Throwable e) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable e1) {
            e.addSuppressed(e1);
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
      this.traceManager.beginTrace();
      try {
         // A destroyed instance cannot be attached again; the check runs before super.onAttach.
         if (this.destroyed) {
            throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
         }

         super.onAttach(context);
         // The peer is built on the first attach only; a later attach of the same live instance
         // reuses it.
         if (this.peer == null) {
            Object component;
            try {
               // Each traced section is closed on both the normal and the failing path, with any
               // failure from closing added as suppressed.
               ResourceHandle section = Preconditions2.beginSection(153, RequestPermissionsFragment.class, "CreateComponent");
               try {
                  component = this.generatedComponent();
               } catch (Throwable e) {
                  try {
                     section.close();
                  } catch (Throwable e1) {
                     e.addSuppressed(e1);
                  }
                  throw e;
               }
               section.close();
            } catch (ClassCastException e) {
               throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
            }

            ResourceHandle section = Preconditions2.beginSection(154, RequestPermissionsFragment.class, "CreatePeer");
            try {
               BaseFragment3 injectedFragment = ((ComponentHolder2) component).fragment;
               // The component's fragment must be a RequestPermissionsFragment; any other wrapper
               // type is rejected before a peer exists.
               if (!(injectedFragment instanceof RequestPermissionsFragment)) {
                  throw new IllegalStateException(ErrorMessages.wrongTypeMessage(injectedFragment, RequestPermissionsFragmentPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
               }
               RequestPermissionsFragment fragment = (RequestPermissionsFragment) injectedFragment;
               fragment.getClass();
               Repository eventBus = (Repository) ((ComponentHolder2) component).repositoryProvider.get();
               FragmentNavigator lifecycleSubscriber = (FragmentNavigator) ((ComponentHolder2) component).navigatorProvider.get();
               PermissionStateManager permissionsModel = ((ComponentHolder2) component).permissionStateManager();
               ActivityComponent activityComponent = ((ComponentHolder2) component).activityComponent;
               Object resolver = activityComponent.permissionReader();
               AppDataHelper snackbar = ((ComponentHolder2) component).appDataHelper();
               PackageManagerWrapper dataSource = activityComponent.packageManagerWrapper();
               PendingResultTracker errorReporter = ((ComponentHolder2) component).appComponent.pendingResultTracker();
               CardBinder visualElements = activityComponent.cardBinder();
               ComponentRegistry registry = ((ComponentHolder2) component).componentRegistry();
               boolean skipRationale = activityComponent.skipRationale();
               boolean keepAlive = activityComponent.keepAlive();
               // All collaborators come from the component at once, so the peer is complete before
               // onCreate restores the model and registers the callbacks.
               this.peer = new RequestPermissionsFragmentPeer(fragment, eventBus, lifecycleSubscriber, permissionsModel, (PermissionReader) resolver, snackbar, dataSource, errorReporter, visualElements, registry, skipRationale, keepAlive);
            } catch (Throwable e) {
               try {
                  section.close();
               } catch (Throwable e1) {
                  e.addSuppressed(e1);
               }
               throw e;
            }
            section.close();
            // Added inside the peer check, so the observer is registered only once per instance.
            this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.traceManager, this.lifecycleRegistry));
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
   public final void onCreate(Bundle savedInstanceState) {
      this.traceManager.beginTrace();
      try {
         super.onCreate(savedInstanceState);
         RequestPermissionsFragmentPeer fragmentPeer = this.ensureContextWrapper();
         PermissionStateManager permissionsModel = fragmentPeer.permissionsModel;
         // Restores from the bundle written by onSaveInstanceState below; on first creation the
         // bundle is null.
         permissionsModel.restoreState(savedInstanceState);
         Repository eventBus = fragmentPeer.eventBus;
         // Both grant callbacks are registered before the view exists; they reach views through
         // requireView only when they run.
         eventBus.register(fragmentPeer.grantCallback);
         eventBus.register(fragmentPeer.grantFollowUpCallback);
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
      TraceScope scope = this.traceManager.beginDestroyViewTrace();
      try {
         super.onDestroyView();
         RequestPermissionsFragmentPeer fragmentPeer = this.ensureContextWrapper();
         RequestPermissionsFragment fragment = fragmentPeer.fragment;
         View view = fragment.requireView();
         RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362544);
         // The view is still reachable through requireView here; detaching unlinks the list from
         // the peer's adapter, which lives as long as the peer.
         recyclerView.setAdapter(null);
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable e1) {
            e.addSuppressed(e1);
         }
         throw e;
      }
      scope.close();
   }

   @Override
   public final void onDestroy() {
      TraceScope scope = this.traceManager.beginDestroyTrace();
      try {
         super.onDestroy();
         // Set after super.onDestroy returns; from then on the peer cannot be reached.
         this.destroyed = true;
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable e1) {
            e.addSuppressed(e1);
         }
         throw e;
      }
      scope.close();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      this.traceManager.beginTrace();
      try {
         super.onSaveInstanceState(outState);
         RequestPermissionsFragmentPeer fragmentPeer = this.ensureContextWrapper();
         PermissionStateManager permissionsModel = fragmentPeer.permissionsModel;
         // Written here and read back by restoreState in onCreate.
         permissionsModel.saveState(outState);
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

   /**
    * Returns the peer; it throws if called before onAttach(Context) built the peer or after
    * onDestroy.
    */
   public final RequestPermissionsFragmentPeer ensureContextWrapper() {
      RequestPermissionsFragmentPeer peer = this.peer;
      if (peer == null) {
         throw new IllegalStateException("peer() called before initialized.");
      } else if (this.destroyed) {
         throw new IllegalStateException("peer() called after destroyed.");
      } else {
         return peer;
      }
   }

   @Override
   public final Context getContext() {
      // Null while detached; the first call with a host context creates one wrapper, which later
      // calls return.
      if (super.getContext() == null) {
         return null;
      } else {
         if (this.wrappedContext == null) {
            this.wrappedContext = new ComponentContextWrapper(this, super.getContext());
         }

         return this.wrappedContext;
      }
   }
}
