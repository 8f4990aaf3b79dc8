/*
 * Runs one of sixteen numbered click actions, or a default, chosen by the int passed at
 * construction, using two untyped objects whose meaning depends on that action. Each case casts
 * first and second to the types it expects, so a caller must pair the action with matching objects
 * or the click fails with ClassCastException. The actions build LogEvent protos and send deletion
 * events to fragments, show a dialog, navigate, start intents, chain futures that loggers watch
 * and fragment callbacks listen to, or move a Pager by one item. The three constructors differ
 * only in how they fill first and second.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.healthdata.data.ui.dataaccess.DataAccessFragment;
import com.google.android.apps.healthdata.data.ui.datatypes.DataTypesFragment;
import com.google.android.apps.healthdata.managedata.ManageDataFragment;
import com.google.android.apps.healthdata.managedata.datasources.AddAnAppFragment;
import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;


import java.util.Set;
import java.util.concurrent.Executor;

/** Click listener that runs one of several actions, chosen by {@code action}. */
public final class ClickDispatcher implements View.OnClickListener {
  /**
   * Selects the switch case in onClick; values 0 to 15 have their own case and any other value
   * takes the default branch.
   */
  private final int action;
  /**
   * Payload for the chosen action, cast in each case to a different type, for example a category
   * name String in case 0 or a CardBinder in case 3.
   */
  public final Object first;
  public final Object second;

  /**
   * Stores the behavior as first and the controller as second, which is the layout cases 14 and 15
   * read when they cast second to Pager and first to PagerItems.
   */
  public ClickDispatcher(Pager carouselController, PagerItems carouselControllerBehavior,
      int index) {
    this.action = index;
    this.first = carouselControllerBehavior;
    this.second = carouselController;
  }

  @Override
  public final void onClick(View view) {
    DeleteDataFragment deleteDataFragment;
    switch (this.action) {
      case 0:
        // Case 0 shows the set-priority dialog for the category name in first, using the
        // DataTypesFragment in second for both its fragment manager and its context;
        // DataTypesFragmentPeer builds this listener with (categoryName, fragment, 0).
        PriorityDialog priorityDialog = new PriorityDialog();
        ComponentManager.initializeArguments(priorityDialog);
        ComponentManager.setArgument(priorityDialog, (String) this.first);
        ViewTransformPeer.showDialog(
            priorityDialog,
            ((DataTypesFragment) this.second).fragmentManager(),
            "FRAGMENT_TAG_SET_PRIORITY",
            ((BaseFragment3) this.second).getContext());
        break;
      case 1:
        // Case 1 finds the deletion fragment by tag; if none is attached, the getClass() check
        // further down throws NullPointerException before any event is sent.
        deleteDataFragment =
            (DeleteDataFragment)
                ((DataAccessFragment) this.second).fragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION");
        String string = ((DataAccessFragmentPeer) this.first).accountKey.name();
        ProtoBuilder createBuilder = LogEvent.DEFAULT_INSTANCE.newBuilder();
        ProtoBuilder createBuilder2 = DataTypeDetails.DEFAULT_INSTANCE.newBuilder();
        // The builder's instance is made mutable first because the fields below are written on it
        // directly rather than through setters.
        if (!createBuilder2.instance.isMutable()) {
          createBuilder2.ensureMutable();
        }
        DataTypeDetails deletionRequest2 = (DataTypeDetails) createBuilder2.instance;
        // A null name throws NullPointerException here, before bitField0 or dataTypeName is
        // touched.
        if (string == null) {
          throw null;
        }
        // Bit 1 of bitField0 is set together with dataTypeName, so the built message carries the
        // name.
        deletionRequest2.bitField0 |= 1;
        deletionRequest2.dataTypeName = string;
        if (!createBuilder.instance.isMutable()) {
          createBuilder.ensureMutable();
        }
        LogEvent logEvent = (LogEvent) createBuilder.instance;
        DataTypeDetails deletionRequest = (DataTypeDetails) createBuilder2.build();
        deletionRequest.getClass();
        logEvent.details = deletionRequest;
        // Details case 4 goes with DataTypeDetails here, while case 2 pairs 3 with
        // CategoryDetails; the number must match the type stored in details.
        logEvent.detailsCase = 4;
        StartDeletionEvent startDeletionEvent =
            new StartDeletionEvent((LogEvent) createBuilder.build(), true);
        deleteDataFragment.getClass();
        Preconditions2.sendEvent(startDeletionEvent, deleteDataFragment);
        return;
      case 2:
        // Case 2 follows the same build steps as case 1, but uses the peer's category name as
        // CategoryDetails and sends the event to the fragment held in first.
        String name =
            ((DataTypesFragmentPeer) ((ActionItemViewBinder) this.second).peer).dataCategory.name();
        ProtoBuilder createBuilder3 = LogEvent.DEFAULT_INSTANCE.newBuilder();
        ProtoBuilder createBuilder4 = CategoryDetails.DEFAULT_INSTANCE.newBuilder();
        if (!createBuilder4.instance.isMutable()) {
          createBuilder4.ensureMutable();
        }
        CategoryDetails accessRequest = (CategoryDetails) createBuilder4.instance;
        if (name == null) {
          throw null;
        }
        accessRequest.bitField0 |= 1;
        accessRequest.categoryName = name;
        if (!createBuilder3.instance.isMutable()) {
          createBuilder3.ensureMutable();
        }
        LogEvent logEvent2 = (LogEvent) createBuilder3.instance;
        CategoryDetails accessRequest2 = (CategoryDetails) createBuilder4.build();
        accessRequest2.getClass();
        logEvent2.details = accessRequest2;
        logEvent2.detailsCase = 3;
        Object dataTypesFragment2 = this.first;
        StartDeletionEvent startDeletionEvent2 =
            new StartDeletionEvent((LogEvent) createBuilder3.build(), true);
        dataTypesFragment2.getClass();
        Preconditions2.sendEvent(startDeletionEvent2, (BaseFragment3) dataTypesFragment2);
        return;
      case 3:
        // Case 3 fails on a null view before anything runs, then hides the view before it forwards
        // the click to the wrapped listener in second.
        view.getClass();
        ((CardBinder) this.first).hideView(view);
        ((View.OnClickListener) this.second).onClick(view);
        return;
      case 4:
        // Cases 4 and 5 navigate from the ManageDataFragment's root view; case 5 also passes a
        // bundle that names the ACTIVITY category.
        View vI = ((ManageDataFragment) this.second).requireView();
        ((EventCallbacks) this.first).navigate(vI, R.id.manage_data_main_text);
        return;
      case 5:
        View vI2 = ((ManageDataFragment) this.second).requireView();
        Bundle bundleD =
            NavArgs.of(DataCategory.ACTIVITY.name()).toBundle();
        ((EventCallbacks) this.first)
            .navigateWithArguments(
                vI2, R.id.connected_fitness_apps_link_to_data_category_page, bundleD);
        return;
      case 6:
        // Case 6 queries read access for the peer's category and, once that finishes, runs a
        // MigrationTask for the app package in first on the read executor. The resulting future is
        // watched under three keys, handed to the peer's priority callback, and a view event is
        // logged for the fragment.
        AddAnAppFragmentPeer addAnAppFragmentPeer = ((AppViewBinder) this.second).peer;
        DataCategory dataCategory = addAnAppFragmentPeer.dataSourceManager;
        ReadDataManager readDataManager = addAnAppFragmentPeer.dataSourceCache;
        FluentFuture fluentFutureC =
            readDataManager.readAccess.query(
                HealthDataMigrator.toRequest(dataCategory));
        FutureResult futureResultH =
            Futures.transformAsync(
                fluentFutureC,
                new MigrationTask(
                    readDataManager, ((PotentialApp) this.first).packageName, dataCategory,
                    5),
                readDataManager.executor);
        EventLogger eventLogger = readDataManager.readDataExecutorHub;
        eventLogger.watch(futureResultH, ReadDataManager.readDataSourcesKey);
        eventLogger.watch(futureResultH, DataReader.METRIC_DATA_KEY);
        eventLogger.watch(futureResultH, ReadDataManager.readAggregationDataKey);
        OnboardingLauncher onboardingLauncherE = OnboardingLauncher.of(futureResultH);
        FutureCallback priorityCallback = addAnAppFragmentPeer.priorityCallback;
        addAnAppFragmentPeer.dataSourceFactory.listen(onboardingLauncherE, priorityCallback);
        AddAnAppFragment addAnAppFragment = addAnAppFragmentPeer.fragment;
        addAnAppFragmentPeer.eventLogger.logView(addAnAppFragment.requireView());
        return;
      case 7:
        // Case 7 maps each denied app through FieldExtractor(16) into an immutable set of ids,
        // then submits a DispatchingFunction over them on the subscription holder's executor. The
        // future is watched under "GET_CONNECTED_APPS", tracked by the card binder and, when it
        // completes, passed to the banner dismiss callback.
        ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer =
            (ConnectedAppsContentFragmentPeer) ((AppsViewBinder) this.first).payload;
        ConnectedAppsDataService connectedAppsModelB = connectedAppsContentFragmentPeer.model;
        Object holder = connectedAppsModelB.subscriptionHolder;
        Set appIds =
            (Set)
                ((DeniedAppsBanner) this.second).deniedApps.stream()
                    .map(new FieldExtractor(16))
                    .collect(ImmutableSetCollector.TO_SET);
        SubscriptionHolder subscriptionHolder = (SubscriptionHolder) holder;
        FutureResult futureResultB =
            ((Dispatcher) subscriptionHolder.source)
                .submit(new DispatchingFunction(appIds, 0), (Executor) subscriptionHolder.executor);
        ((EventLogger) connectedAppsModelB.eventLogger).watch(futureResultB, "GET_CONNECTED_APPS");
        ((CardBinder) connectedAppsModelB.cardBinder).trackFuture(164619, futureResultB);
        OnboardingLauncher onboardingLauncherEB =
            OnboardingLauncher.of(futureResultB);
        connectedAppsContentFragmentPeer.callbackRegistry.listen(
            onboardingLauncherEB,
            connectedAppsContentFragmentPeer.dismissBannerCallback);
        return;
      case 8:
        // Case 8 uses only the first denied app, so the list in first must hold at least one
        // entry.
        ImmutableList immutableList = (ImmutableList) this.first;
        Preconditions2.sendEvent(
            EventBuilder.forApp(
                ((DeniedApp) immutableList.get(0)).packageName,
                ((DeniedApp) immutableList.get(0)).appName),
            ((ConnectedAppsContentFragmentPeer) ((AppsViewBinder) this.second).payload)
                .getFragment());
        return;
      case 9:
        InactiveApp inactiveApp = (InactiveApp) this.first;
        Preconditions2.sendEvent(
            EventBuilder.forApp(inactiveApp.packageName, inactiveApp.appName),
            (BaseFragment3) this.second);
        return;
      case 10:
        // Case 10 opens the app named by the ConnectedAppInfo in second through the view holder's
        // navigator.
        String str = ((ConnectedAppInfo) this.second).packageName;
        ((UnusedAppViewHolder) this.first).navigator.openApp(str, 2131361916);
        return;
      case 11:
        // Case 11 asks Android to uninstall the package; a package named com.example.app gives the
        // data URI "package:com.example.app".
        Intent intent = new Intent("android.intent.action.DELETE");
        intent.setData(Uri.parse("package:" + ((ConnectedAppInfo) this.second).packageName));
        IntentLauncher.start(((UnusedAppViewHolder) this.first).view.getContext(), intent);
        return;
      case 12:
        // Case 12 asks the peer's reader for a rationale intent for the app. If it returns one,
        // the peer's activity starts it; if it returns null, only a warning is logged. Case 13
        // does the same for the request-permissions screen.
        String str2 = ((RationaleItem) this.second).appInfo.packageName;
        ManagePermissionsFragmentPeer managePermissionsFragmentPeer =
            (ManagePermissionsFragmentPeer) ((ActionsController) this.first).peer;
        PermissionReader permissionReader = managePermissionsFragmentPeer.dataLoader;
        permissionReader.getClass();
        Intent intentCreateRationaleIntent = permissionReader.createRationaleIntent(str2);
        if (intentCreateRationaleIntent != null) {
          Activity activity = managePermissionsFragmentPeer.activity;
          IntentLauncher.start(activity, intentCreateRationaleIntent);
          return;
        }
        ((LogApi)
                ((LogApi) ManagePermissionsFragmentPeer.logger.atWarning())
                    .withInjectedLogSite(
                        "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ManagePermissionsFragmentPeer$7",
                        "startRationaleScreen",
                        260,
                        "ManagePermissionsFragmentPeer.java"))
            .log("Rationale intent for app '%s' is null", str2);
        return;
      case 13:
        String str3 = ((HeaderItem3) this.second).appInfo.packageName;
        RequestPermissionsFragmentPeer requestPermissionsFragmentPeer =
            (RequestPermissionsFragmentPeer) ((ActionsController) this.first).peer;
        PermissionReader permissionReader2 = requestPermissionsFragmentPeer.resolver;
        permissionReader2.getClass();
        Intent intentCreateRationaleIntent2 = permissionReader2.createRationaleIntent(str3);
        if (intentCreateRationaleIntent2 != null) {
          RequestPermissionsActivity requestActivity = requestPermissionsFragmentPeer.activity;
          IntentLauncher.start(requestActivity, intentCreateRationaleIntent2);
          return;
        }
        ((LogApi)
                ((LogApi) RequestPermissionsFragmentPeer.TAG.atWarning())
                    .withInjectedLogSite(
                        "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/RequestPermissionsFragmentPeer$5",
                        "startRationaleScreen",
                        200,
                        "RequestPermissionsFragmentPeer.java"))
            .log("Rationale intent for app '%s' is null", str3);
        return;
      case 14:
        Pager pagerVar = (Pager) this.second;
        // Case 14 shows the item one index below layoutManager().L(), and case 15 the item one
        // index above K().
        int i = pagerVar.layoutManager().L() - 1;
        pagerVar.showItem(((PagerItems) this.first).itemAt(i));
        return;
      case 15:
        Pager pagerVar2 = (Pager) this.second;
        int iK = pagerVar2.layoutManager().K() + 1;
        pagerVar2.showItem(((PagerItems) this.first).itemAt(iK));
        return;
      default:
        // The click is forwarded first and a count of 1 is recorded only afterwards, so a listener
        // that throws leaves the counter unchanged.
        View.OnClickListener onClickListener = (View.OnClickListener) this.second;
        onClickListener.onClick(view);
        ((ClickCounter) this.first).record(1);
    }
  }

  /**
   * Stores the arguments in the order given: first, then second.
   */
  public ClickDispatcher(Object first, Object second, int index) {
    this.action = index;
    this.first = first;
    this.second = second;
  }

  /**
   * Takes second before first; the byte array is not stored, and its presence selects this
   * overload with the swapped order.
   */
  public ClickDispatcher(Object second, Object first, int index, byte[] marker) {
    this.action = index;
    this.second = second;
    this.first = first;
  }
}
