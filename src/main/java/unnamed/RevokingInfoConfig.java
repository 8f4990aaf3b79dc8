/*
 * Carries the fragment, a delay and three collaborators as final fields set once in the
 * constructor.
 */
package unnamed;

import com.google.android.apps.healthdata.permissions.ui.unusedapps.EnablePermissionRevokingInfoFragment;

import java.time.Duration;

/**
 * Value class holding what the fragment needs.
 */
public final class RevokingInfoConfig {
  public final EnablePermissionRevokingInfoFragment fragment;
  public final Duration delay;
  public final ClickListener2 timeSource;
  public final EventCallbacks settings;
  public final HomeBannerVisibilityStore logger;

  public RevokingInfoConfig(EnablePermissionRevokingInfoFragment fragment, long delay, ClickListener2 timeSource, EventCallbacks settings, HomeBannerVisibilityStore logger) {
    this.fragment = fragment;
    // The delay is taken as whole seconds; passing 30 gives a Duration of 30 seconds.
    this.delay = Duration.ofSeconds(delay);
    this.timeSource = timeSource;
    this.settings = settings;
    this.logger = logger;
  }
}
