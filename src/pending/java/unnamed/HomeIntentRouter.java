/*
 * Holds the routing dependencies of the root activity and maps the action of a launching intent to
 * an event code.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.util.Optional;

public final class HomeIntentRouter {

  public final RootActivity activity;
  public final Optional optionalArgs;
  public final PeerFactory peerFactory;
  public final WellnessInstantNotificationWorker settingsStore;
  public final RunFocusNotificationWorker navigator;
  public final DataSource featureFlags;

  /**
   * The constructor only stores its arguments; intentToEventCode is static and uses none of these
   * fields.
   */
  public HomeIntentRouter(RootActivity activity, Optional optionalArgs, PeerFactory peerFactory, WellnessInstantNotificationWorker settingsStore, RunFocusNotificationWorker navigator, DataSource featureFlags) {
    this.activity = activity;
    this.optionalArgs = optionalArgs;
    this.peerFactory = peerFactory;
    this.settingsStore = settingsStore;
    this.navigator = navigator;
    this.featureFlags = featureFlags;
  }

  /**
   * Each of the four recognized actions maps to its own code, and any other action returns 162700;
   * an intent with action android.intent.action.VIEW, for example, gets 162700.
   */
  public static int intentToEventCode(Intent intent) {
    switch (Preconditions2.nullToEmpty(intent.getAction())) {
      case "com.google.android.apps.healthdata.QUICK_SETTINGS":
        return 162699;
      case "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS":
        return 162696;
      case "com.android.settings.action.IA_SETTINGS":
        return 162697;
      case "android.intent.action.MAIN":
        return 162698;
    }
    return 162700;
  }
}
