/*
 * Runs one of many screen-specific click actions, chosen by the integer id fixed at construction,
 * against a target object whose expected type depends on that id. Both constructors only store the
 * id and the target. onClick switches on the id, casts target to the type that case needs, and
 * then does one of several things: navigates, shows a dialog, launches a permission request,
 * completes an update, starts a deletion, or loads permission data and hands the future to a
 * repository with a callback. The caller must pair each id with the right target type, because a
 * mismatch fails with ClassCastException on click. Any id without its own case runs the default
 * branch, which treats the target as a RequestPermissionsFragmentPeer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.healthdata.permissions.ui.additionalaccess.AdditionalAccessFragment;
import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.ManagePermissionsFragment;

import java.time.Duration;
import java.util.Optional;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ClickActionListener2 implements View.OnClickListener {

  /**
   * Selects the branch of onClick; it must agree with the runtime type of target, since every case
   * casts target without checking.
   */
  private final int actionId;
  /**
   * The object the action works on; depending on actionId it is a peer, a view binder, a
   * controller, a view holder or a navigation client.
   */
  public final Object target;
  /** Action 13: the name the app's screen shows, which the deletion dialogs then name it by. */
  public String appName;

  /**
   * Narrower overload used for onboarding peers; cases 4 and 5 cast target to
   * OnboardingFragmentPeer, and the stored fields are the same as with the Object constructor.
   */
  public ClickActionListener2(OnboardingFragmentPeer peer, int actionId) {
    this.actionId = actionId;
    this.target = peer;
  }

  public ClickActionListener2(Object target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      // Toolbar Up: RootFragment installs this action with a PlayServicesClient that wraps its
      // navigation controller.
      case 0: {
        ((PlayServicesClient) this.target).navigateUp();
      }
      break;
      case 1: {
        // Asks for the notification runtime permission through the target's permission launcher;
        // the outcome is delivered through that launcher, not returned here.
        String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
        ((ResultLauncher) ((SessionAdapterFactory) this.target).permissionLauncher).launch(permissions);
      }
      break;
      case 2: {
        ((LogApi) ((LogApi) InAppUpdatesFragmentPeer.logger.atInfo())
            .withInjectedLogSite("com/google/android/apps/healthdata/inappupdates/InAppUpdatesFragmentPeer$InAppUpdatesCallback",
                "completeFlexibleUpdateAndRestart", 196, "InAppUpdatesFragmentPeer.java"))
            .log("Completing the update and restarting the app.");
        // Completes a downloaded flexible update for this app's package; with no service
        // connection the attempt is only logged and the click does nothing more.
        SessionAdapterFactory updateManager = ((InAppUpdatesCallback) this.target).peer.updateManager;
        String packageName = ((Context) updateManager.context).getPackageName();
        AppUpdateService updateService = (AppUpdateService) updateManager.updateService;
        if (updateService.connection == null) {
          AppUpdateService.logNotConnected();
          return;
        }
        // The same CompletionSource is given to the task twice and passed as the second argument
        // to execute; nothing here waits on it.
        CompletionSource completion = new CompletionSource();
        updateService.connection.execute(new CompleteUpdateTask(updateService, completion, completion, packageName), completion);
      }
      break;
      case 3: {
        DataSourcesPeer peer = (DataSourcesPeer) this.target;
        View fragmentView = peer.fragment.requireView();
        // The destination's argument is the selected category, turned into a string and bundled by
        // NavArgs.
        Bundle bundle = NavArgs.of(((DataCategory) DataSourcesPeer.supportedCategories.get(peer.selectedIndex)).toString()).toBundle();
        peer.eventCallbacks.navigate(fragmentView, 2131361881, bundle);
      }
      break;
      case 4: {
        OnboardingFragmentPeer peer = (OnboardingFragmentPeer) this.target;
        // Both onboarding buttons log the click first and then act on it.
        peer.clickLogger.logClick(view);
        peer.finish();
      }
      break;
      case 5: {
        OnboardingFragmentPeer peer = (OnboardingFragmentPeer) this.target;
        peer.clickLogger.logClick(view);
        // Builds the continuation in order: peer.pending is wrapped by nonCancellationPropagating
        // and bounded by TIMEOUT on the data service's scheduled executor, so a 5 s TIMEOUT
        // becomes 5000 ms. Any Exception is then mapped by MigrationResultMapper(9), and
        // MigrationFunction2 chains the next async step. The repository delivers the chain's
        // result to resultCallback.
        FutureResult dataFuture = peer.pending;
        Duration timeout = OnboardingFragmentPeer.TIMEOUT;
        FluentFuture wrapper = FluentFuture.from(Futures.nonCancellationPropagating(dataFuture));
        long timeoutMillis = timeout.toMillis();
        FutureResult delegate = wrapper.delegate;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        OnboardingDataService onboardingDataService = peer.dataService;
        ScheduledExecutorService executor = onboardingDataService.executor;
        FutureResult timedFuture = Futures.withTimeout(delegate, timeoutMillis, unit, executor);
        OnboardingLauncher callback = OnboardingLauncher.of(new FluentFuture(timedFuture)
            .catching(Exception.class, new MigrationResultMapper(9), executor)
            .transformAsync(new MigrationFunction2(onboardingDataService, 13), executor));
        peer.repository.listen(callback, peer.resultCallback);
      }
      break;
      case 6: {
        // Shows the read-exercise-routes dialog as a child of AdditionalAccessFragment, copying
        // the peer's arguments onto the dialog first.
        ConnectedAppsDialogFragment dialogFragment = new ConnectedAppsDialogFragment();
        ComponentManager.prepare(dialogFragment);
        AdditionalAccessFragmentPeer additionalAccessPeer = (AdditionalAccessFragmentPeer) ((PermissionViewBinder) this.target).peer;
        ComponentManager.putArguments(dialogFragment, additionalAccessPeer.arguments);
        AdditionalAccessFragment fragment = additionalAccessPeer.fragment;
        // getClass() calls here and in the cases below only force a NullPointerException when the
        // reference is null.
        fragment.getClass();
        Context context = additionalAccessPeer.context;
        FragmentTransactionState manager = fragment.getChildManager();
        Preconditions2.checkNotNull(context);
        ViewTransformPeer.applyCompactLayout(dialogFragment, manager, "FRAGMENT_TAG_READ_EXERCISE_ROUTES_PERMISSION_DIALOG", context);
      }
      break;
      case 7: {
        ConnectedAppsContentFragmentPeer peer = (ConnectedAppsContentFragmentPeer) this.target;
        View fragmentView = peer.fragment.requireView();
        peer.navigator.navigate(fragmentView);
      }
      break;
      case 8: {
        // Shows the disconnect-all dialog in the child fragment manager of the connected-apps
        // content fragment.
        DisconnectDialogFragment dialogFragment = new DisconnectDialogFragment();
        ComponentManager.prepare(dialogFragment);
        ConnectedAppsContentFragment fragment = ((ConnectedAppsContentFragmentPeer) ((PermissionViewBinder) this.target).peer).fragment;
        fragment.getClass();
        FragmentTransactionState manager = fragment.getChildManager();
        fragment.getClass();
        ViewTransformPeer.applyCompactLayout(dialogFragment, manager, "FRAGMENT_TAG_DISCONNECT_ALL", fragment.requireContext());
      }
      break;
      case 9: {
        // Unlike cases 6 and 8, this dialog is shown with show() directly, without
        // applyCompactLayout.
        PeerDialogFragment dialogFragment = new PeerDialogFragment();
        ComponentManager.prepare(dialogFragment);
        dialogFragment.show(((ConnectedAppsContentFragmentPeer) ((AppsViewBinder) this.target).owner).fragment.getChildManager(), "FRAGMENT_TAG_DENIED_APPS");
      }
      break;
      case 10: {
        // Cases 10 and 11 both open the system usage-access settings screen; they differ only in
        // the binder type through which the UnusedAppsPeer is reached.
        ActivityStarter.startActivity(((UnusedAppsPeer) ((AppsViewBinder) this.target).owner).fragment.requireContext(), new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
      }
      break;
      case 11: {
        ActivityStarter.startActivity(((UnusedAppsPeer) ((PermissionViewBinder) this.target).peer).fragment.requireContext(), new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
      }
      break;
      case 12: {
        ((Optional) ((DataRepository) this.target).lifecycle).ifPresent(new SwitchingConsumer(9));
      }
      break;
      case 13: {
        ManagePermissionsFragmentPeer permissionsPeer = (ManagePermissionsFragmentPeer) ((ActionsController) this.target).peer;
        ManagePermissionsFragment fragment = permissionsPeer.fragment;
        fragment.getClass();
        // Finds the deletion dialog already added under FRAGMENT_TAG_DELETION; if it is absent,
        // the getClass() check below throws after the event is built but before it is sent.
        DeleteDataFragment deletionFragment = (DeleteDataFragment) fragment.getChildManager().findByTag("FRAGMENT_TAG_DELETION");
        String packageName = permissionsPeer.packageName;
        packageName.getClass();
        ProtoBuilder eventBuilder = LogEvent.DEFAULT_INSTANCE.newBuilder();
        ProtoBuilder detailsBuilder = LogEventDetails.DEFAULT_INSTANCE.newBuilder();
        // Fields are written only once the builder's instance reports itself mutable, with
        // copyOnWrite run first when it is not.
        if (!detailsBuilder.instance.isMutable()) {
          detailsBuilder.copyOnWrite();
        }

        LogEventDetails details = (LogEventDetails) detailsBuilder.instance;
        // Each field write also sets its presence bit: bit 1 for packageName and bit 2 for
        // appName.
        details.bitField0 |= 1;
        details.packageName = packageName;
        // An app no longer installed has no label to look up, only the name stored for it.
        details.bitField0 |= 2;
        details.appName = appName;
        if (!eventBuilder.instance.isMutable()) {
          eventBuilder.copyOnWrite();
        }

        LogEvent event = (LogEvent) eventBuilder.instance;
        LogEventDetails builtDetails = (LogEventDetails) detailsBuilder.build();
        builtDetails.getClass();
        event.details = builtDetails;
        // The built details become the event's payload, with detailsCase set to the tag that
        // selects it.
        event.detailsCase = 5;
        LogEvent builtEvent = (LogEvent) eventBuilder.build();
        StartDeletionEvent deletionEvent = new StartDeletionEvent(builtEvent, true);
        deletionFragment.getClass();
        Preconditions2.sendEvent(deletionEvent, deletionFragment);
      }
      break;
      case 14: {
        // Cases 14 and 15 differ only in the destination id; both navigate with the app's package
        // name as the argument.
        ManagePermissionsFragmentPeer permissionsPeer = (ManagePermissionsFragmentPeer) ((ActionsController) this.target).peer;
        EventCallbacks navigator = permissionsPeer.navigator;
        navigator.getClass();
        ManagePermissionsFragment fragment = permissionsPeer.fragment;
        fragment.getClass();
        String packageName = permissionsPeer.packageName;
        View fragmentView = fragment.requireView();
        packageName.getClass();
        int resId = 2131361903;
        navigator.navigate(fragmentView, resId, NavArgs.of(packageName).toBundle());
      }
      break;
      case 15: {
        ManagePermissionsFragmentPeer permissionsPeer = (ManagePermissionsFragmentPeer) ((ActionsController) this.target).peer;
        EventCallbacks navigator = permissionsPeer.navigator;
        navigator.getClass();
        ManagePermissionsFragment fragment = permissionsPeer.fragment;
        fragment.getClass();
        String packageName = permissionsPeer.packageName;
        View fragmentView = fragment.requireView();
        packageName.getClass();
        int resId = 2131361902;
        navigator.navigate(fragmentView, resId, NavArgs.of(packageName).toBundle());
      }
      break;
      case 16: {
        ((ActionsViewHolder) this.target).uploadToggle.performClick();
      }
      break;
      case 17: {
        RequestAdditionalPermissionsPeer peer = (RequestAdditionalPermissionsPeer) this.target;
        PermissionStateManager stateManager = peer.stateManager;
        // Special path: when the only requested permission is USAGE_ACCESS and usage-stats access
        // is missing, it sets currentlyRequestingBackgroundRead, shows the usage-access dialog and
        // stops. For example, {USAGE_ACCESS} without access shows the dialog, while {USAGE_ACCESS,
        // another} falls through to loading.
        if (stateManager.requestedPermissions().size() == 1 && stateManager.requestedPermissions().contains(PermissionGroup.USAGE_ACCESS)) {
          Context context = peer.context;
          context.getClass();
          if (!PermissionChecks.hasUsageStatsAccess(context.getApplicationContext())) {
            peer.currentlyRequestingBackgroundRead = true;
            RequestAdditionalPermissionsFragment fragment = peer.fragment;
            PeerDialogFragment3 dialogFragment = PeerDialogFragment3.newInstance();
            fragment.getClass();
            FragmentTransactionState manager = fragment.getChildManager();
            context.getClass();
            ViewTransformPeer.applyCompactLayout(dialogFragment, manager, "FRAGMENT_REQUEST_PACKAGE_USAGE_STATS_PERMISSION", context);
            return;
          }
        }

        // Otherwise it loads adapter data for the requested permissions. The one future is
        // tracked, registered under two event keys and delivered to resultCallback through the
        // repository.
        Repository repository = peer.repository;
        String packageName = peer.packageName;
        ImmutableIntSet requestedPermissions = stateManager.requestedPermissions();
        FutureResult adapterData = stateManager.appDataSource.loadAdapterData(packageName, requestedPermissions.toList());
        stateManager.futureTracker.track(227773, adapterData);
        EventLogger eventLogger = stateManager.eventLogger;
        eventLogger.register(adapterData, "KEY_ADDITIONAL_PERMISSIONS_GET_ADAPTER_DATA");
        eventLogger.register(adapterData, "GET_CONNECTED_APPS");
        repository.listen(OnboardingLauncher.of(adapterData), peer.resultCallback);
      }
      break;
      case 18: {
        ((RequestAdditionalPermissionsPeer) this.target).activity.onBackPressed();
      }
      break;
      case 19: {
        ((RequestPermissionsFragmentPeer) this.target).activity.onBackPressed();
      }
      break;
      // Default branch, reached by id 20 and by any other unmatched id: loads adapter data for the
      // requested access and picks which callback receives it.
      default: {
        RequestPermissionsFragmentPeer peer = (RequestPermissionsFragmentPeer) this.target;
        String packageName = peer.packageName;
        PermissionStateManager stateManager = peer.stateManager;
        ImmutableList requestedAccess = stateManager.requestedAccess().toList();
        FutureResult adapterData = stateManager.appDataSource.loadAdapterData(packageName, requestedAccess);
        stateManager.futureTracker.track(166107, adapterData);
        EventLogger eventLogger = stateManager.eventLogger;
        eventLogger.register(adapterData, "MANAGE_PERMISSIONS_GET_ADAPTER_DATA");
        eventLogger.register(adapterData, "GET_CONNECTED_APPS");
        OnboardingLauncher launcher = OnboardingLauncher.of(adapterData);
        FutureCallback phoneResultCallback;
        // Leaving this block by break means history read is already granted, and falling out at
        // its end means background read is granted; both lead to the filter check below. Every
        // other route returns early with resultCallback.
        checkAdditionalAccess:
        {
          if (peer.historyAccessEnabled && stateManager != null) {
            ImmutableList grantedAccess = stateManager.grantedAccess();
            HealthDataType dataType = HealthDataType.HEALTH_DATA_HISTORY;
            DataAccessMode accessMode = DataAccessMode.READ;
            PermissionGroup group = PermissionGroup.USAGE_ACCESS;
            if (grantedAccess.contains(new AccessRequest(dataType, accessMode))) {
              break checkAdditionalAccess;
            }
          }

          if (!peer.backgroundAccessEnabled || stateManager == null) {
            phoneResultCallback = peer.resultCallback;
            peer.repository.listen(launcher, phoneResultCallback);
            return;
          }

          ImmutableList grantedAccess = stateManager.grantedAccess();
          HealthDataType dataType = HealthDataType.HEALTH_DATA_IN_BACKGROUND;
          DataAccessMode accessMode = DataAccessMode.READ;
          PermissionGroup group = PermissionGroup.USAGE_ACCESS;
          if (!grantedAccess.contains(new AccessRequest(dataType, accessMode))) {
            phoneResultCallback = peer.resultCallback;
            peer.repository.listen(launcher, phoneResultCallback);
            return;
          }
        }

        // Uses additionalResultCallback only when at least one requested access passes
        // AccessRequestFilter(2). With three requested entries of which one passes, count is 1 and
        // additionalResultCallback is used; with none passing, count is 0 and resultCallback is
        // used.
        if (stateManager.requestedAccess().stream().filter(new AccessRequestFilter(2)).count() != 0L) {
          phoneResultCallback = peer.additionalResultCallback;
        } else {
          phoneResultCallback = peer.resultCallback;
        }

        peer.repository.listen(launcher, phoneResultCallback);
      }
    }

  }
}
