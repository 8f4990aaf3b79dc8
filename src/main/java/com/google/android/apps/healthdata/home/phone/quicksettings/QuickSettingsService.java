/*
 * Backs a Quick Settings tile. onCreate builds a QuickSettingsServicePeer from the application's
 * injection component and links that peer back to this service. onBind, onClick, onStartListening
 * and onTileAdded then fetch the peer through getPeer. Every callback opens a trace scope from
 * componentManager and closes it in a finally block, so the scope ends even when the body throws.
 * A click opens RootActivity and collapses the panel, while adding the tile or starting to listen
 * asks the peer to refresh the tile. onCreate must run before any callback that calls getPeer, or
 * that call throws IllegalStateException.
 */
package com.google.android.apps.healthdata.home.phone.quicksettings;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.IBinder;

import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import unnamed.ErrorMessages;
import unnamed.ServiceComponent;
import unnamed.ServiceInjector;
import unnamed.PackageInfoProvider;
import unnamed.HiltTileService;
import unnamed.QuickSettingsServicePeer;
import unnamed.ServiceTracer;
import unnamed.Checks;
import unnamed.ResourceHandle;
import unnamed.LogApi;
import unnamed.PendingIntents;
import unnamed.TraceFlags;
import unnamed.TraceScope;
import unnamed.ComponentSupplier;
import unnamed.DataEntryDetailViewPeer;
import unnamed.Utils;
import unnamed.ContextProvider2;

/** Service for the quick settings tile. */
public final class QuickSettingsService extends HiltTileService {

  /**
   * Opens the per-callback trace scopes; it is built with this service at field initialization,
   * before onCreate runs.
   */
  private final ServiceTracer componentManager = new ServiceTracer((Object) this);

  /**
   * Null until onCreate builds it; getPeer throws while it is null.
   */
  private QuickSettingsServicePeer peer;
  /** Set by the base class once the component has injected this service. */
  public ServiceInjector injector;
  /**
   * True while onCreate is running: it is set before the peer is built and cleared after
   * super.onCreate returns.
   */
  private boolean creating;

  @Deprecated
  public QuickSettingsService() {
    super();
    Utils.check();
  }

  /**
   * Returns the peer built in onCreate, and fails fast with IllegalStateException instead of
   * returning null when called earlier.
   */
  public final QuickSettingsServicePeer getPeer() {
    QuickSettingsServicePeer peer = this.peer;
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    return peer;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // The peer routes the bind back through its host's superOnBind, so the base class still
    // produces the binder inside this trace scope.
    ResourceHandle traceScope = componentManager.bindScope(intent);
    try {
      IBinder ret = null;
      QuickSettingsServicePeer peer = getPeer()
          ;
      {
        try {
          ret = peer.host.superOnBind(intent);
        } catch (RuntimeException e) {
          // Any RuntimeException from the base bind is logged as severe before the code decides
          // whether to rethrow it.
          unnamed.LogSupport.logWithCause(QuickSettingsServicePeer.LOGGER.atSevere(), "Failed to bind to QuickSettingsService", "com/google/android/apps/healthdata/home/phone/quicksettings/QuickSettingsServicePeer", "onBind", '\\', "QuickSettingsServicePeer.java", e);
          // A dead caller is tolerated; the bind then yields no binder.
          if (!(e.getCause() instanceof DeadObjectException)) {
            throw e;
          }
        }
        return ret;
      }
    } finally {
      traceScope.close();
    }
  }

  @Override
  public final void onClick() {
    ResourceHandle traceScope = componentManager.methodScope("onClick");
    try {
      super.onClick();
      QuickSettingsServicePeer peer = getPeer()
          ;
      {
        ((LogApi) ((LogApi) QuickSettingsServicePeer.LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/healthdata/home/phone/quicksettings/QuickSettingsServicePeer", "onClick", 50, "QuickSettingsServicePeer.java")).log("QuickSettings onClick");

        // Targets RootActivity, using the peer's service as the context, with a fixed action and a
        // flag set given as a raw integer.
        Intent intent = new Intent(peer.service, RootActivity.class);
        intent.addFlags(872415232);
        intent.setAction("com.google.android.apps.healthdata.QUICK_SETTINGS");
        // From API level 34 the activity is launched through a PendingIntent that wraps the same
        // intent; lower levels pass the Intent directly to startActivityAndCollapse.
        if (Build.VERSION.SDK_INT >= 34) {
          QuickSettingsService service = peer.service;
          PendingIntent intent2 = PendingIntents.forActivity(service, intent);
          {
            // getClass only dereferences the PendingIntent, so a null result fails with
            // NullPointerException before the launch.
            intent2.getClass();
            service.startActivityAndCollapse(intent2);
          }
        } else {
          peer.service.startActivityAndCollapse(intent);
        }
      }
    } finally {
      traceScope.close();
    }
  }

  @Override
  public final void onCreate() {
      ResourceHandle traceScope = componentManager.createScope();
      try {

        creating = true;
        // The application must supply the component; checkState fails otherwise, before any
        // component is built.
        Checks.checkState(getApplication() instanceof ComponentSupplier);
        // The peer is built at most once; if it already exists, creation is skipped and only
        // super.onCreate runs.
        if (peer == null) {
          if (!creating) {
            throw new IllegalStateException("createPeer() called outside of onCreate");
          }
          {
            {
              TraceScope traceScope13 = TraceFlags.begin("CreateComponent");
              try {
                generatedComponent();
              } finally {
                traceScope13.close();
              }
            }
            {
              TraceScope traceScope2 = TraceFlags.begin("CreatePeer");
              try {
                  Object componentBase;
                  try {
                      // A component that is not a ServiceComponent means the entry point is
                      // missing, so the cast failure is rethrown as IllegalStateException with
                      // guidance.
                      componentBase = (ServiceComponent) generatedComponent();
                  } catch (ClassCastException e) {
                      throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                  }

                DataEntryDetailViewPeer source = ((ServiceComponent)componentBase).appComponent.moduleDeps();
                {
                  PackageInfoProvider module = new PackageInfoProvider(source);

                 // The component's service must be this class; any other Service type is rejected
                 // with a message naming the wrong type.
                 Service wrapped = ((ServiceComponent)componentBase).service;
                  if (!(wrapped instanceof QuickSettingsService)) {
                      throw new IllegalStateException(ErrorMessages.wrongTypeMessage(wrapped, QuickSettingsServicePeer.class, "Attempt to inject a Service wrapper of type "));
                  }

                  QuickSettingsService service = (QuickSettingsService) wrapped;
                  service.getClass();
                  ContextProvider2 contextHolder = ((ServiceComponent)componentBase).appComponent.contextProvider;
                  // The peer receives a PackageInfoProvider over the app component's module
                  // dependencies, the service itself and the app context.
                  peer = new QuickSettingsServicePeer(module, service, contextHolder.get());
                }
              } finally {
                traceScope2.close();
              }
            }
            // Linking the peer back to this instance lets onBind reach the private superOnBind
            // through peer.host.
            peer.host = this;
          }
        }
        // The base onCreate runs only after the peer exists, and creating is reset only once it
        // returns.
        super.onCreate();
        creating = false;
      } finally {
        traceScope.close();
      }
  }

  @Override
  public final void onDestroy() {
    ResourceHandle traceScope = componentManager.destroyScope();
    try {
      super.onDestroy();
    } finally {
      traceScope.close();
    }
  }

  @Override
  public final void onStartListening() {
    ResourceHandle traceScope = componentManager.methodScope("onStartListening");
    try {
      super.onStartListening();
      QuickSettingsServicePeer peer = getPeer()
          ;
      {
        ((LogApi) ((LogApi) QuickSettingsServicePeer.LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/healthdata/home/phone/quicksettings/QuickSettingsServicePeer", "onStartListening", 78, "QuickSettingsServicePeer.java")).log("QuickSettings onStartListening");
        // Refreshes the tile each time the system begins listening for it.
        peer.updateTile();
      }
    } finally {
      traceScope.close();
    }
  }

  @Override
  public final void onTileAdded() {
    ResourceHandle traceScope = componentManager.methodScope("onTileAdded");
    try {
      super.onTileAdded();
      QuickSettingsServicePeer peer = getPeer()
          ;
      {
        ((LogApi) ((LogApi) QuickSettingsServicePeer.LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/healthdata/home/phone/quicksettings/QuickSettingsServicePeer", "onTileAdded", 72, "QuickSettingsServicePeer.java")).log("QuickSettings onTileAdded");
        // Applies the same refresh as onStartListening when the tile is added.
        peer.updateTile();
      }
    } finally {
      traceScope.close();
    }
  }

  /**
   * Exposes the base class onBind so the peer can call it through host without re-entering this
   * class's traced onBind override.
   */
  private IBinder superOnBind(Intent intent) {
    return super.onBind(intent);
  }
}
