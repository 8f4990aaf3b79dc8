/*
 * Routes an event to one of nine branches chosen by the type fixed at construction; each branch
 * casts the stored peer and the event to the types it expects, so a mismatched pairing fails with
 * ClassCastException. Branch 0 reloads connected apps, 1 applies an edited priority list and
 * leaves edit mode, 2 clears an app's permissions, 3 refreshes an adapter, and 4 records an event
 * on the deletion fragment. Branches 5 to 7 act on a BlockedPermissionsPeer, and any other type
 * may open a help link. Every branch returns DONE except 5.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.ManagePermissionsFragment;

public final class PeerActionDispatcher implements EventHandler {
   /**
    * Selects the branch in handle; any value outside 0 to 7 falls to the help-link branch.
    */
   private final int type;
   /**
    * Typed as Object because its class depends on type, and each branch casts it.
    */
   final Object peer;

   public PeerActionDispatcher(Object peer, int type) {
      this.type = type;
      this.peer = peer;
   }

   @Override
   public final HandlerResult handle(Loggable event) {
      HandlerResult result;
      switch (this.type) {
         case 0:
            ConnectedAppsContentFragmentPeer contentPeer = (ConnectedAppsContentFragmentPeer)this.peer;
            ConnectedAppsDataService model = contentPeer.model;
            Object permissionsManager = model.permissionsManager;
            PermissionManager permissionManager = (PermissionManager)permissionsManager;
            // The future loads the permission state and then continues asynchronously on the
            // permission manager's executor, through a BoundFunction over the same manager.
            FluentFuture connectedAppsFuture = FluentFuture.from(permissionManager.loadPermissionState()).transformAsync(new BoundFunction(permissionsManager, 17), permissionManager.executor);
            ((EventLogger)model.eventLogger).logFuture(connectedAppsFuture, "GET_CONNECTED_APPS");
            ((CardBinder)model.tracer).scheduleTimeout(164620, connectedAppsFuture);
            // After the logging and scheduleTimeout steps, the future is wrapped in a launcher and
            // registered with the peer's revokePermissionsCallback.
            OnboardingLauncher launcher = OnboardingLauncher.create(connectedAppsFuture);
            FutureCallback callback = contentPeer.revokePermissionsCallback;
            contentPeer.callbackRegistry.register(launcher, callback);
            result = HandlerResult.DONE;
            break;
         case 1:
            PriorityListEvent confirmation = (PriorityListEvent)event;
            DataSourcesPeer dataSourcesPeer = (DataSourcesPeer)this.peer;
            // The category is taken from the static categories list at the peer's selected index.
            DataCategory category = (DataCategory)DataSourcesPeer.categories.get(dataSourcesPeer.selectedIndex);
            ImmutableList priorityList = confirmation.getEditedPriorityList();
            OnboardingLauncher summaryLauncher = OnboardingLauncher.create(dataSourcesPeer.dataProvider.buildSummary(category, priorityList));
            FutureCallback summaryCallback = dataSourcesPeer.callback;
            dataSourcesPeer.callbackRegistry.register(summaryLauncher, summaryCallback);
            boolean hasMultiple;
            // hasMultiple is true only for two or more entries; for example, a list of size 1
            // gives false.
            if (confirmation.getEditedPriorityList().size() > 1) {
               hasMultiple = true;
            } else {
               hasMultiple = false;
            }

            // Edit mode is left in this order: the flag is cleared, the header is updated, the
            // peer is enabled, and the adapter is switched out of edit mode.
            dataSourcesPeer.editMode = false;
            dataSourcesPeer.updateHeader(hasMultiple);
            dataSourcesPeer.setEnabled(true);
            dataSourcesPeer.adapter.setEditMode(false, dataSourcesPeer.showAnAppButton);
            result = HandlerResult.DONE;
            break;
         case 2:
            String packageName = ((PackageIdentity)event).getPackageName();
            ManagePermissionsFragmentPeer managePeer = (ManagePermissionsFragmentPeer)this.peer;
            DataEntryDetailViewPeer repository = managePeer.repository;
            // The clear future is logged under two names before the timeout is set and the future
            // is registered.
            FutureResult clearFuture = ((PermissionManager)repository.dataClient).clearPermissions(packageName);
            EventLogger eventLogger = (EventLogger)repository.valueView;
            eventLogger.logFuture(clearFuture, "MANAGE_PERMISSIONS_GET_ADAPTER_DATA");
            eventLogger.logFuture(clearFuture, "GET_CONNECTED_APPS");
            ((CardBinder)repository.eventLogger).scheduleTimeout(164726, clearFuture);
            OnboardingLauncher clearLauncher = OnboardingLauncher.create(clearFuture);
            FutureCallback clearCallback;
            // modifyCallback is used only when the peer is neither read-only nor showing details;
            // every other combination uses revokeCallback.
            if (!managePeer.readOnly && !managePeer.showDetails) {
               clearCallback = managePeer.modifyCallback;
            } else {
               clearCallback = managePeer.revokeCallback;
            }

            managePeer.callbackRegistry.register(clearLauncher, clearCallback);
            result = HandlerResult.DONE;
            break;
         case 3:
            CancelEvent cancelEvent = (CancelEvent)event;
            MixedItemAdapter adapter = ((ManagePermissionsFragmentPeer)this.peer).adapter;
            // Passes the adapter's current item count to notifyDataChanged.
            adapter.notifyDataChanged(adapter.getItemCount());
            result = HandlerResult.DONE;
            break;
         case 4:
            ManagePermissionsFragment fragment = ((ManagePermissionsFragmentPeer)this.peer).fragment;
            AppIdentity appIdentity = (AppIdentity)event;
            // getClass serves as a null check: if no fragment has the tag FRAGMENT_TAG_DELETION, a
            // NullPointerException is thrown here, before anything is recorded.
            DeleteDataFragment deleteFragment = (DeleteDataFragment)fragment.fragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION");
            deleteFragment.getClass();
            Preconditions2.recordEvent(EventBuilder.create(appIdentity.getPackageName(), appIdentity.getAppName()), deleteFragment);
            result = HandlerResult.DONE;
            break;
         case 5:
            BlockedPermissionsState state = (BlockedPermissionsState)event;
            // The only branch whose result comes from the peer rather than DONE.
            result = ((BlockedPermissionsPeer)this.peer).resolve();
            break;
         case 6:
            BlockedPermissionsEvent finishEvent = (BlockedPermissionsEvent)event;
            ((BlockedPermissionsPeer)this.peer).activity.finish();
            result = HandlerResult.DONE;
            break;
         case 7:
            BlockedPermissionsAction action = (BlockedPermissionsAction)event;
            ((BlockedPermissionsPeer)this.peer).pendingAction.ifPresent(new SwitchingConsumer(12));
            result = HandlerResult.DONE;
            break;
         default:
            RequestPermissionsConfig config = (RequestPermissionsConfig)event;
            BlockedPermissionsInfo info = config.getHelpCenterConfig();
            Intent intent = null;
            // A URL is used only when the help-center config has mask 2 set in its bit field and
            // the whole string matches Patterns.WEB_URL; otherwise no intent is created.
            if ((info.bitField0_ & 2) != 0) {
               String url = info.url_;
               if (Patterns.WEB_URL.matcher(url).matches()) {
                  intent = new Intent("android.intent.action.VIEW");
                  intent.setData(Uri.parse(url));
               }
            }

            // Both outcomes return DONE; only the launch depends on having a valid URL.
            if (intent != null) {
               IntentLauncher.launch(((BlockedPermissionsPeer)this.peer).activity, intent);
               result = HandlerResult.DONE;
            } else {
               result = HandlerResult.DONE;
            }
      }

      return result;
   }
}
