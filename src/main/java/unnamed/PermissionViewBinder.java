/*
 * Creates, binds and unbinds the rows of several permission screens, with one instance per row
 * kind picked by an integer viewType. createView inflates the row's layout, or an empty action
 * view for kinds 2, 5 and 6. bindView fills an existing row from one data item and attaches its
 * listeners, most of them wrapped in tracing listeners that call controllers taken from the peer.
 * unbindView later clears the listeners, image loads or controller state that bind set up for
 * several kinds. The peer object is cast to a different screen class per viewType, so the two
 * constructor arguments must match.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.additionalaccess.HistoryReadPermissionView;
import com.google.android.apps.healthdata.permissions.ui.additionalaccess.ReadExerciseRoutesPermissionView;
import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.ConnectedAppView;
import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.InactiveAppView;
import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.ActionsView;
import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.AppInfoView;
import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.PermissionView;
import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.RationaleView;
import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.BackgroundReadPermissionView;
import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.HeaderView;
import com.google.android.apps.healthdata.shared.action.ActionItemView;
import com.google.android.material.button.MaterialButton;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Optional;

import java.util.Locale;

/** Creates and binds the rows of the permission screens; the view type selects the row kind. */
public final class PermissionViewBinder implements ItemRenderer {
    /**
     * Selects the row kind in every switch of this class. Values 0 to 13 have their own branch;
     * any other value takes the default branch, which inflates and binds the requestpermissions
     * PermissionView row in createView, bindView and unbindView, and returns an empty Optional in
     * getOptionalItem.
     */
    private final int viewType;
    /**
     * Screen object cast by kind: AdditionalAccessFragmentPeer for 0 and 1,
     * ConnectedAppsContentFragmentPeer for 2 to 5, ManagePermissionsFragmentPeer for 7 to 10,
     * RequestAdditionalPermissionsPeer for 11 and 12, and RequestPermissionsFragmentPeer for 13
     * and the default. Kind 6 never casts it. A peer of the wrong class throws ClassCastException
     * when the cast runs.
     */
    public final Object peer;

    /**
     * Stores both values as given without checks, so a peer that does not fit the view type only
     * fails on the first createView or bindView that casts it.
     */
    public PermissionViewBinder(Object peer, int viewType) {
        this.viewType = viewType;
        this.peer = peer;
    }

    /**
     * Inflates the layout for viewType with the parent's context and attachToRoot false, so the
     * parent is used only for layout parameters and attaching the row is left to the caller. Each
     * inflated root is cast to its custom view class, so a layout whose root has another class
     * throws ClassCastException here.
     */
    @Override
    public final View createView(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                Context context = viewGroup.getContext();
                ReadExerciseRoutesPermissionView readExerciseRoutesPermissionView = (ReadExerciseRoutesPermissionView) LayoutInflater.from(context).inflate(2131558430, viewGroup, false);
                // Kind 0 is the only kind that wires its click at creation instead of in bindView.
                // The listener therefore stays for the life of the view, and unbindView has
                // nothing to clear for this kind.
                ClickActionListener2 clickActionListener2 = new ClickActionListener2(this, 6);
                Object obj = this.peer;
                // The click passes through TracingClickListener, built from the peer's tracer, a
                // source path, a method name, a numeric tag and a message, and then reaches
                // ClickActionListener2 with this binder and tag 6.
                readExerciseRoutesPermissionView.setOnClickListener(new TracingClickListener(((AdditionalAccessFragmentPeer) obj).tracer, "com/google/android/apps/healthdata/permissions/ui/additionalaccess/AdditionalAccessFragmentPeer$ReadExerciseRoutesPermissionViewBinder", "newView", 361, "Open exercise routes read permission dialog.", clickActionListener2));
                return readExerciseRoutesPermissionView;
            case 1:
                Context context2 = viewGroup.getContext();
                return (HistoryReadPermissionView) LayoutInflater.from(context2).inflate(2131558431, viewGroup, false);
            case 2:
                // Kinds 2, 5 and 6 share this empty view. bindView casts it to ActionItemView for
                // all three, so createEmptyView must return that class or a subclass.
                return ResourceAttributeCache.createEmptyView(viewGroup);
            case 3:
                Context context3 = viewGroup.getContext();
                return (ConnectedAppView) LayoutInflater.from(context3).inflate(2131558618, viewGroup, false);
            case 4:
                Context context4 = viewGroup.getContext();
                return (InactiveAppView) LayoutInflater.from(context4).inflate(2131558620, viewGroup, false);
            case 5:
                return ResourceAttributeCache.createEmptyView(viewGroup);
            case 6:
                return ResourceAttributeCache.createEmptyView(viewGroup);
            case 7:
                Context context5 = viewGroup.getContext();
                ActionsView actionsView = (ActionsView) LayoutInflater.from(context5).inflate(2131558556, viewGroup, false);
                TextView textView = (TextView) actionsView.findViewById(2131362172);
                ManagePermissionsFragmentPeer managePermissionsFragmentPeer = (ManagePermissionsFragmentPeer) this.peer;
                // Formats the auto-revoke period in whole days. Duration.toDays truncates, so 36
                // hours shows as 1 and any period under a day shows as 0. bindView formats the
                // same string id again for the switch description, but from the holder's timeFrame
                // rather than the peer's autoRevokeTimeFrame.
                textView.setText(managePermissionsFragmentPeer.fragment.requireContext().getResources().getString(2132017480, Long.valueOf(managePermissionsFragmentPeer.autoRevokeTimeFrame.toDays())));
                return actionsView;
            case 8:
                Context context6 = viewGroup.getContext();
                return (AppInfoView) LayoutInflater.from(context6).inflate(2131558557, viewGroup, false);
            case 9:
                Context context7 = viewGroup.getContext();
                return (PermissionView) LayoutInflater.from(context7).inflate(2131558558, viewGroup, false);
            case 10:
                Context context8 = viewGroup.getContext();
                return (RationaleView) LayoutInflater.from(context8).inflate(2131558559, viewGroup, false);
            case 11:
                Context context9 = viewGroup.getContext();
                return (BackgroundReadPermissionView) LayoutInflater.from(context9).inflate(2131558645, viewGroup, false);
            case 12:
                Context context10 = viewGroup.getContext();
                // Has the same simple name as the additionalaccess HistoryReadPermissionView used
                // by kind 1 but is a different class, so the fully qualified name is needed to
                // tell them apart.
                return (com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.HistoryReadPermissionView) LayoutInflater.from(context10).inflate(2131558646, viewGroup, false);
            case 13:
                Context context11 = viewGroup.getContext();
                return (HeaderView) LayoutInflater.from(context11).inflate(2131558648, viewGroup, false);
            default:
                Context context12 = viewGroup.getContext();
                // Same situation as kind 12: this PermissionView is the requestpermissions class,
                // not the managepermissions PermissionView of kind 9.
                return (com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.PermissionView) LayoutInflater.from(context12).inflate(2131558649, viewGroup, false);
        }
    }

    /**
     * Returns a fixed value for kind 2 whatever the item holds, and for kind 3 one of two values
     * chosen by whether the app is connected. Every other kind returns Optional.empty(). The kind
     * 2 cast still requires the item to be a ConnectedAppsActionsData, or it throws
     * ClassCastException.
     */
    @Override
    public final Optional getOptionalItem(Object obj) {
        switch (this.viewType) {
            case 2:
                ConnectedAppsActionsData connectedAppsActionsData = (ConnectedAppsActionsData) obj;
                return Optional.of(160287);
            case 3:
                return ((ConnectedApp) obj).isConnected ? Optional.of(160279) : Optional.of(160283);
            default:
                return Optional.empty();
        }
    }

    /**
     * Fills a row made by createView for the same viewType with one item. The item is cast to the
     * kind's item class, so a mismatched item throws ClassCastException. Every branch that sets a
     * switch's checked state does so before attaching its checked-change listener, so applying the
     * stored state does not fire the listener attached in that same call.
     */
    @Override
    public final void bindView(View view, Object obj) {
        switch (this.viewType) {
            case 0: {
                ReadExerciseRoutesPermissionView readExerciseRoutesPermissionView = (ReadExerciseRoutesPermissionView) view;
                ReadExerciseRoutesPermissionItem readExerciseRoutesPermissionItem = (ReadExerciseRoutesPermissionItem) obj;
                ReadExerciseRoutesPermissionViewPeer views = readExerciseRoutesPermissionView.peer;
                // Kinds 0, 10, 11 and 12 read the view's peer field directly and throw
                // IllegalStateException while it is still null, so they never bind against a
                // missing holder.
                if (views == null) {
                    throw new IllegalStateException("peer() called before initialized.");
                }
                // Picks the title from the permission state's ordinal. Ordinals 0, 1 and 2 each
                // select their own string; any other ordinal returns with the title left
                // unchanged.
                int ordinal = readExerciseRoutesPermissionItem.permissionState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ((TextView) views.titleView).setText(2132017537);
                        }
                        return;
                    } else {
                        ((TextView) views.titleView).setText(2132017536);
                        return;
                    }
                } else {
                    ((TextView) views.titleView).setText(2132017535);
                    return;
                }
            }
            case 1: {
                HistoryReadPermissionView historyReadPermissionView = (HistoryReadPermissionView) view;
                HistoryReadPermissionItem historyReadPermissionItem = (HistoryReadPermissionItem) obj;
                PermissionRowViews views2 = historyReadPermissionView.getViews();
                PermissionGroup permissionGroup = historyReadPermissionItem.permissionGroup;
                HealthDataType healthDataType = permissionGroup.groupType;
                // One lookup gives both the row label and the read description that later becomes
                // the switch's content description.
                ReadOnlyPermissionGroupStrings forGroup = ReadOnlyPermissionGroupStrings.forGroup(healthDataType);
                int i = forGroup.labelResId;
                ((TextView) views2.titleView).setText(i);
                Instant instant = historyReadPermissionItem.historicLimitDate;
                // With a limit date, the Instant becomes a calendar date in the device's current
                // zone and is formatted for the default locale. For example, 23:30 UTC turns into
                // the next day's date in any zone at least one hour ahead of UTC. A null limit
                // selects a separate string with no date.
                String subtitle = instant != null
                        ? historyReadPermissionView.getResources().getString(2132017609, DateFormats.formatDate(instant.atZone(ZoneId.systemDefault()).toLocalDate(), Locale.getDefault()))
                        : historyReadPermissionView.getResources().getString(2132017610);
                ((TextView) views2.subtitleView).setText(subtitle);
                // Only access-type ordinal 1 is accepted for this row. Any other ordinal throws,
                // but only after the title and subtitle have already been set.
                if (permissionGroup.accessType.ordinal() != 1) {
                    throw new IllegalArgumentException("Attempting to bind permission with unknown access type for data type ".concat(String.valueOf(healthDataType.name())));
                }
                int i3 = forGroup.readDescriptionResId;
                Switch r2 = (Switch) views2.toggle;
                boolean z = historyReadPermissionItem.isEnabled;
                // The switch and its container both take isEnabled, so a disabled item disables
                // both the toggle and the row surface.
                r2.setEnabled(z);
                RelativeLayout container = (RelativeLayout) views2.container;
                container.setEnabled(z);
                r2.setContentDescription(r2.getContext().getString(i3));
                r2.setChecked(historyReadPermissionItem.isGranted);
                ActionsController actionsController = ((AdditionalAccessFragmentPeer) this.peer).actionsController;
                // The switch and the container tap both report to the peer's actionsController for
                // the same item with tag 3. The switch goes through ExportDataCheckListener; the
                // container goes through ClickActionListener, which also receives the row views.
                ExportDataCheckListener checkListener = new ExportDataCheckListener(actionsController, historyReadPermissionItem, 3, null);
                ClickListener2 callback = (ClickListener2) views2.callback;
                r2.setOnCheckedChangeListener(new TracingCompoundButtonListener(callback, "com/google/android/apps/healthdata/permissions/ui/additionalaccess/HistoryReadPermissionViewPeer", "bind", 86, "PermissionViewPeer: toggle state changed!", checkListener));
                ClickActionListener clickActionListener = new ClickActionListener(views2, actionsController, historyReadPermissionItem, 3);
                container.setOnClickListener(new TracingClickListener(callback, "com/google/android/apps/healthdata/permissions/ui/additionalaccess/HistoryReadPermissionViewPeer", "bind", 92, "PermissionViewPeer: toggle state changed!", clickActionListener));
                // The container's accessibility delegate is built around this switch. unbindView
                // clears only the switch's checked listener for this kind.
                container.setAccessibilityDelegate(new SwitchAccessibilityDelegate(r2));
                return;
            }
            case 2: {
                ActionItemView actionItemView = (ActionItemView) view;
                ConnectedAppsActionsData connectedAppsActionsData = (ConnectedAppsActionsData) obj;
                ActionItemController controller = actionItemView.getController();
                controller.setText(2132017482);
                controller.setButtonStyle(2130969083);
                // The action is enabled only when at least one connected app passes
                // PermissionFilter(14). An empty connectedApps list gives false from anyMatch and
                // leaves the action disabled.
                actionItemView.setEnabled(connectedAppsActionsData.connectedApps.stream().anyMatch(new PermissionFilter(14)));
                ClickActionListener2 clickActionListener2 = new ClickActionListener2(this, 8);
                ClickListener2 traceSource = ((ConnectedAppsContentFragmentPeer) this.peer).traceSource;
                // The disconnect-all click reaches ClickActionListener2 with this binder and tag
                // 8, traced under the peer's traceSource.
                actionItemView.setOnClickListener(new TracingClickListener(traceSource, "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer$ActionsViewBinder", "bindView", 394, "FooterViewPeer: disconnectAllApps clicked!", clickActionListener2));
                return;
            }
            case 3: {
                ConnectedAppView connectedAppView = (ConnectedAppView) view;
                ConnectedApp connectedApp = (ConnectedApp) obj;
                ConnectedAppViewHolder holder = connectedAppView.getViews();
                boolean z2 = connectedApp.isConnected;
                // Chooses which of two ids the click listener gets: the first when the peer's
                // isSearchEnabled is false, the second when it is true. The `true !=` form is
                // equivalent to `!isSearchEnabled`.
                int i4 = true != ((ConnectedAppsContentFragmentPeer) this.peer).isSearchEnabled ? 2131361864 : 2131362584;
                // Connected and disconnected apps get the same listener class and id. Only the
                // mode argument (1 or 0) and the trace message passed to the holder's router
                // differ.
                if (z2) {
                    holder.view.setOnClickListener(holder.router.wrap(new ConnectedAppClickListener(holder, connectedApp, i4, 1), "ConnectedAppViewPeer: manage permissions clicked!"));
                } else {
                    holder.view.setOnClickListener(holder.router.wrap(new ConnectedAppClickListener(holder, connectedApp, i4, 0), "ConnectedAppViewPeer: connect app clicked!"));
                }
                // The icon is loaded by package name. unbindView clears this load through the same
                // loader for kind 3.
                holder.loader.load(connectedApp.packageName).into(holder.icon);
                holder.name.setText(connectedApp.appName);
                return;
            }
            case 4: {
                InactiveAppView inactiveAppView = (InactiveAppView) view;
                InactiveApp inactiveApp = (InactiveApp) obj;
                InactiveAppPresenterFactory views = inactiveAppView.getViews();
                // The fragment returned by deleteDataFragment() supplies the resources here and is
                // also handed to the delete click through ClickDispatcher.
                DeleteDataFragment fragment = ((ConnectedAppsContentFragmentPeer) this.peer).deleteDataFragment();
                Resources resources = fragment.requireContext().getResources();
                ((ImageLoader) views.imageLoader).load(inactiveApp.packageName).into((ImageView) views.iconView);
                String appName = inactiveApp.appName;
                ((TextView) views.titleView).setText(appName);
                // The button's accessibility description uses the same format string id, filled
                // with the app name, that kind 7 uses as its primary button text.
                String string = resources.getString(2132017443, appName);
                MaterialButton button = (MaterialButton) views.button;
                button.setContentDescription(string);
                ClickDispatcher clickDispatcher = new ClickDispatcher(inactiveApp, fragment, 9);
                ClickListener2 tracer = (ClickListener2) views.tracer;
                // The delete click reaches ClickDispatcher with the inactive app, the fragment and
                // tag 9, wrapped in the holder's tracer.
                button.setOnClickListener(new TracingClickListener(tracer, "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/InactiveAppViewPeer", "bind", 51, "InactiveAppView: delete inactive app data clicked!", clickDispatcher));
                return;
            }
            case 5: {
                ActionItemView actionItemView = (ActionItemView) view;
                ConnectedAppInfoList connectedAppInfoList = (ConnectedAppInfoList) obj;
                // The count is taken before any other work and feeds only the summary below.
                int size = connectedAppInfoList.apps.size();
                ActionItemController controller2 = actionItemView.getController();
                controller2.setText(2132018228);
                controller2.setButtonStyle(2130969795);
                // The controller is disabled by writing its enabled field directly, as kind 6 also
                // does. unbindView calls reset() on the controller for kinds 2 and 5.
                controller2.enabled = false;
                // The whole app list is packed into a Bundle through NavArgs. The peer's navigator
                // turns the bundle, an id and a trace message into the controller's click
                // listener.
                Bundle bundle = NavArgs.of(connectedAppInfoList).toBundle();
                ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer = (ConnectedAppsContentFragmentPeer) this.peer;
                controller2.setClickListener(connectedAppsContentFragmentPeer.navigator.navigate(2131361868, bundle, "FooterViewPeer: Goto unused apps screen clicked!"));
                ConnectedAppsContentFragment fragment = connectedAppsContentFragmentPeer.fragment;
                // The summary is set only when usage access is present; otherwise this call sets
                // no summary. getQuantityString uses size both to pick the plural form and as the
                // format argument, so 3 apps selects the locale's form for 3 and inserts 3.
                if (Converters.hasUsageAccess(fragment.requireContext())) {
                    actionItemView.getController().setSummary(fragment.requireContext().getResources().getQuantityString(2131886088, size, Integer.valueOf(size)));
                    return;
                }
                return;
            }
            case 6: {
                ActionItemView actionItemView = (ActionItemView) view;
                Integer count = (Integer) obj;
                // Hides a fixed child of the action view (8 is View.GONE) before the controller is
                // disabled and given its title, text and a click listener built from this binder
                // with tag 11.
                actionItemView.findViewById(2131361894).setVisibility(8);
                ActionItemController controller3 = actionItemView.getController();
                controller3.enabled = false;
                controller3.setTitle(2132018232);
                controller3.setText(2132018233);
                controller3.setClickListener(new ClickActionListener2(this, 11));
                return;
            }
            case 7: {
                ActionsView actionsView = (ActionsView) view;
                ActionsItem actionsItem = (ActionsItem) obj;
                ActionsViewHolder views2 = actionsView.getViews();
                Context context = views2.context;
                Duration duration = views2.timeFrame;
                // The switch's content description is the same days string that createView put in
                // the text view, here built from the holder's own context and timeFrame.
                String string = context.getResources().getString(2132017480, Long.valueOf(duration.toDays()));
                Switch autoRevokeSwitch = views2.autoRevokeSwitch;
                autoRevokeSwitch.setContentDescription(string);
                MaterialButton materialButton = views2.primaryButton;
                Resources resources2 = views2.resources;
                materialButton.setText(resources2.getString(2132017443, actionsItem.appInfo.appName));
                // The holder's model is the trace source for every wrapped listener in this
                // branch. The delete, see-data and additional-access buttons call the peer's
                // titleObserver with tags 13, 14 and 15.
                ClickListener2 clickListener2 = views2.model;
                ActionsController titleObserver = ((ManagePermissionsFragmentPeer) this.peer).titleObserver;
                ClickActionListener2 deleteDataListener = new ClickActionListener2(titleObserver, 13);
                // Only the delete listener carries the app name, which is assigned as a field
                // after construction.
                deleteDataListener.appName = actionsItem.appInfo.appName;
                materialButton.setOnClickListener(new TracingClickListener(clickListener2, "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ActionsViewPeer", "bind", 108, "ActionsViewPeer: click on delete app data!", deleteDataListener));
                MaterialButton materialButton2 = views2.secondaryButton;
                materialButton2.setText(resources2.getString(2132018046));
                ClickActionListener2 seeDataListener = new ClickActionListener2(titleObserver, 14);
                materialButton2.setOnClickListener(new TracingClickListener(clickListener2, "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ActionsViewPeer", "bind", 114, "ActionViewPeer: click on see app data!", seeDataListener));
                MaterialButton materialButton3 = views2.tertiaryButton;
                materialButton3.setText(resources2.getString(2132017199));
                ClickActionListener2 additionalAccessListener = new ClickActionListener2(titleObserver, 15);
                materialButton3.setOnClickListener(new TracingClickListener(clickListener2, "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ActionsViewPeer", "bind", 119, "ActionViewPeer: click on additional access!", additionalAccessListener));
                // The see-data button is VISIBLE (0) only when the holder reports granted access,
                // and GONE (8) otherwise.
                if (views2.hasGrantedAccess) {
                    materialButton2.setVisibility(0);
                } else {
                    materialButton2.setVisibility(8);
                }
                // The additional-access button appears only when the item requested it and the
                // holder has at least one of additional access, allow-all or rationale. A
                // requested item with none of the three keeps it hidden, as does any item that did
                // not request it.
                if ((views2.hasAdditionalAccess || views2.hasAllowAll || views2.hasRationale) && actionsItem.additionalAccessRequested) {
                    materialButton3.setVisibility(0);
                } else {
                    materialButton3.setVisibility(8);
                }
                LinearLayout linearLayout = views2.actionsContainer;
                linearLayout.setVisibility(0);
                // With no granted permissions the auto-revoke area is forced off: the switch is
                // unchecked, every descendant is disabled, and importantForAccessibility 4
                // (NO_HIDE_DESCENDANTS) hides the area from accessibility services. This path
                // returns before any switch or container listener is attached.
                if (actionsItem.permissionsGrantedCount == 0) {
                    autoRevokeSwitch.setChecked(false);
                    ActionsViewHolder.setEnabledRecursive(linearLayout, false);
                    linearLayout.setImportantForAccessibility(4);
                    return;
                }
                // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES. It undoes the hidden state that an earlier
                // bind of the same view may have set in the zero-granted path.
                linearLayout.setImportantForAccessibility(1);
                linearLayout.setAccessibilityDelegate(new ActionsAccessibilityDelegate(views2, actionsItem));
                // Without usage access the area is enabled but the switch cannot be clicked. A tap
                // anywhere on the container instead goes to ClickActionListener with the holder,
                // titleObserver, the item and tag 4. The switch's checked state is not updated in
                // this path.
                if (!Converters.hasUsageAccess(context.getApplicationContext())) {
                    ActionsViewHolder.setEnabledRecursive(linearLayout, true);
                    autoRevokeSwitch.setClickable(false);
                    ClickActionListener usageStatsListener = new ClickActionListener((Object) views2, (Object) titleObserver, (Object) actionsItem, 4);
                    linearLayout.setOnClickListener(new TracingClickListener(clickListener2, "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ActionsViewPeer", "bind", 173, "ActionsViewPeer: open package usage stats permission dialog", usageStatsListener));
                    return;
                }
                // With usage access the switch mirrors autoRevokeEnabled and reports changes to
                // titleObserver through tag 4. A container tap goes to ClickActionListener2 with
                // the holder and tag 16.
                ActionsViewHolder.setEnabledRecursive(linearLayout, true);
                autoRevokeSwitch.setClickable(true);
                autoRevokeSwitch.setChecked(actionsItem.autoRevokeEnabled);
                ExportDataCheckListener checkListener = new ExportDataCheckListener(titleObserver, actionsItem, 4);
                autoRevokeSwitch.setOnCheckedChangeListener(new TracingCompoundButtonListener(clickListener2, "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ActionsViewPeer", "bind", 195, "ActionsViewPeer: toggle auto revoke permissions if unused (via switch click)", checkListener));
                ClickActionListener2 textClickListener = new ClickActionListener2(views2, 16);
                linearLayout.setOnClickListener(new TracingClickListener(clickListener2, "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ActionsViewPeer", "bind", 204, "ActionsViewPeer: toggle auto revoke permissions if unused (via text click)", textClickListener));
                return;
            }
            case 8: {
                AppInfoView appInfoView = (AppInfoView) view;
                HeaderItem2 headerItem2 = (HeaderItem2) obj;
                AppInfoViews views3 = appInfoView.getViews();
                // PeerBundle pairs the peer with this item so the allow-all switch listener can
                // reach both.
                PeerBundle peerBundle = new PeerBundle((ManagePermissionsFragmentPeer) this.peer, headerItem2);
                PermissionAccessInfoMessage appInfo = headerItem2.appInfo;
                ((TextView) views3.titleView).setText(appInfo.appName);
                ((ImageLoader) views3.imageLoader).load(appInfo.packageName).into((ImageView) views3.iconView);
                Switch toggle = (Switch) views3.toggle;
                toggle.setChecked(headerItem2.allowAllChecked);
                // CheckedChangeListener tag 7 receives the peer-and-item bundle rather than a
                // controller.
                CheckedChangeListener checkedChangeListener = new CheckedChangeListener(peerBundle, 7);
                ClickListener2 tracer = (ClickListener2) views3.tracer;
                toggle.setOnCheckedChangeListener(new TracingCompoundButtonListener(tracer, "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/AppInfoViewPeer", "bind", 40, "AppInfoViewPeer: allowAllView checked change", checkedChangeListener));
                return;
            }
            case 9: {
                PermissionView permissionView = (PermissionView) view;
                PermissionItem permissionItem = (PermissionItem) obj;
                PermissionComponent views4 = permissionView.getViews();
                PermissionGroup permissionGroup2 = permissionItem.permissionGroup;
                HealthDataType healthDataType2 = permissionGroup2.groupType;
                PermissionGroupStrings forGroup2 = PermissionGroupStrings.forGroup(healthDataType2);
                DataCategory dataCategory = DataCategory.forPermissionGroup(healthDataType2);
                View container = (View) views4.container;
                // The container's background is the icon of the data category derived from the
                // group type.
                container.setBackground(dataCategory.getIcon(container.getContext()));
                int i6 = forGroup2.labelResId;
                Switch r1 = (Switch) views4.toggle;
                r1.setText(i6);
                // Access-type ordinal 1 selects the read description and ordinal 2 the write
                // description for the switch's content description. Any other ordinal throws after
                // the background and label have already been applied.
                int ordinal3 = permissionGroup2.accessType.ordinal();
                int i7;
                if (ordinal3 != 1) {
                    if (ordinal3 != 2) {
                        throw new IllegalArgumentException("Attempting to bind permission with unknown access type for data type ".concat(String.valueOf(healthDataType2.name())));
                    }
                    i7 = forGroup2.writeDescriptionResId;
                } else {
                    i7 = forGroup2.readDescriptionResId;
                }
                r1.setContentDescription(r1.getContext().getString(i7));
                r1.setChecked(permissionItem.granted);
                ManagePermissionsFragmentPeer managePermissionsFragmentPeer = (ManagePermissionsFragmentPeer) this.peer;
                // The switch listener is built with the peer's rowObserver, the item, and the
                // peer's readOnly and showDetails values as read at bind time.
                PermissionSwitchListener switchListener = new PermissionSwitchListener(managePermissionsFragmentPeer.rowObserver, permissionItem, managePermissionsFragmentPeer.readOnly, managePermissionsFragmentPeer.showDetails);
                ClickListener2 tracer = (ClickListener2) views4.tracer;
                r1.setOnCheckedChangeListener(new TracingCompoundButtonListener(tracer, "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/PermissionViewPeer", "bind", 63, "PermissionViewPeer: toggle state changed!", switchListener));
                return;
            }
            case 10: {
                RationaleView rationaleView = (RationaleView) view;
                RationaleItem rationaleItem = (RationaleItem) obj;
                RationaleViewHolder views5 = rationaleView.peer;
                if (views5 == null) {
                    throw new IllegalStateException("peer() called before initialized.");
                }
                // Only a connected rationale shows the title, filled with the app name and the
                // date of dataAccessTimeFrame in the device zone and default locale. Otherwise the
                // title is GONE; it is set back to VISIBLE (0) when a reused view binds a
                // connected item.
                if (rationaleItem.connected) {
                    String formatDate = DateFormats.formatDate(rationaleItem.dataAccessTimeFrame.atZone(ZoneId.systemDefault()).toLocalDate(), Locale.getDefault());
                    TextView textView4 = (TextView) views5.titleView;
                    Resources resources = textView4.getResources();
                    textView4.setVisibility(0);
                    textView4.setText(resources.getString(2132017727, rationaleItem.appInfo.appName, formatDate));
                } else {
                    ((TextView) views5.titleView).setVisibility(8);
                }
                ActionsController actionsController = ((ManagePermissionsFragmentPeer) this.peer).summaryObserver;
                TextView textView5 = (TextView) views5.messageView;
                textView5.setText(textView5.getResources().getString(2132017725, rationaleItem.appInfo.appName));
                TextView textView6 = (TextView) views5.buttonView;
                String string2 = textView6.getResources().getString(2132017723);
                // The whole button text, from index 0 to its length, becomes one link. Its click
                // goes to ClickDispatcher with the peer's summaryObserver, the item and tag 12.
                Converters.linkifyText(textView6, string2, 0, string2.length(), new ClickDispatcher(actionsController, rationaleItem, 12));
                return;
            }
            case 11: {
                BackgroundReadPermissionView backgroundReadPermissionView = (BackgroundReadPermissionView) view;
                BackgroundReadPermissionItem2 backgroundReadPermissionItem2 = (BackgroundReadPermissionItem2) obj;
                BackgroundReadPermissionViewHolder views6 = backgroundReadPermissionView.peer;
                if (views6 == null) {
                    throw new IllegalStateException("peer() called before initialized.");
                }
                PermissionGroup permissionGroup3 = backgroundReadPermissionItem2.permissionGroup;
                HealthDataType healthDataType3 = permissionGroup3.groupType;
                ReadOnlyPermissionGroupStrings forGroup3 = ReadOnlyPermissionGroupStrings.forGroup(healthDataType3);
                int i8 = forGroup3.labelResId;
                ((TextView) views6.titleView).setText(i8);
                // Background read rows always show the same subtitle string, unlike the history
                // rows, whose subtitle depends on a limit date.
                String subtitle = backgroundReadPermissionView.getResources().getString(2132017230);
                ((TextView) views6.subtitleView).setText(subtitle);
                // As in the history rows, only access-type ordinal 1 is accepted, and the check
                // runs after the title and subtitle have been set.
                if (permissionGroup3.accessType.ordinal() != 1) {
                    throw new IllegalArgumentException("Attempting to bind permission with unknown access type for data type ".concat(String.valueOf(healthDataType3.name())));
                }
                ActionsController actionsController2 = ((RequestAdditionalPermissionsPeer) this.peer).actionsController;
                int i9 = forGroup3.readDescriptionResId;
                Switch r22 = (Switch) views6.toggleSwitch;
                r22.setContentDescription(r22.getContext().getString(i9));
                r22.setChecked(backgroundReadPermissionItem2.isChecked);
                // The container tap and the switch change both report to the peer's
                // actionsController with the same item and tag 5. The container's delegate is
                // built around the switch.
                ClickActionListener clickActionListener = new ClickActionListener((Object) views6, (Object) actionsController2, (Object) backgroundReadPermissionItem2, 5);
                ClickListener2 callback = (ClickListener2) views6.callback;
                RelativeLayout container = (RelativeLayout) views6.container;
                container.setOnClickListener(new TracingClickListener(callback, "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/BackgroundReadPermissionViewPeer", "bind", 70, "BackgroundReadPermissionViewPeer: isCheckedView checked change", clickActionListener));
                container.setAccessibilityDelegate(new SwitchAccessibilityDelegate(r22));
                ExportDataCheckListener checkListener = new ExportDataCheckListener(actionsController2, backgroundReadPermissionItem2, 5);
                r22.setOnCheckedChangeListener(new TracingCompoundButtonListener(callback, "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/BackgroundReadPermissionViewPeer", "bind", 82, "BackgroundReadPermissionViewPeer: isCheckedView checked change", checkListener));
                return;
            }
            case 12: {
                com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.HistoryReadPermissionView historyReadPermissionView2 = (com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.HistoryReadPermissionView) view;
                HistoryReadPermissionItem2 historyReadPermissionItem2 = (HistoryReadPermissionItem2) obj;
                HistoryReadPermissionViewHolder historyReadPermissionViewHolder = historyReadPermissionView2.peer;
                if (historyReadPermissionViewHolder == null) {
                    throw new IllegalStateException("peer() called before initialized.");
                }
                PermissionGroup permissionGroup4 = historyReadPermissionItem2.permissionGroup;
                HealthDataType healthDataType4 = permissionGroup4.groupType;
                ReadOnlyPermissionGroupStrings forGroup4 = ReadOnlyPermissionGroupStrings.forGroup(healthDataType4);
                int i10 = forGroup4.labelResId;
                historyReadPermissionViewHolder.titleView.setText(i10);
                Instant instant2 = historyReadPermissionItem2.historicLimitDate;
                // Same date rule as kind 1 (device zone, default locale, separate string for a
                // null limit), but with this screen's own string ids.
                String subtitle = instant2 != null
                        ? historyReadPermissionView2.getResources().getString(2132017645, DateFormats.formatDate(instant2.atZone(ZoneId.systemDefault()).toLocalDate(), Locale.getDefault()))
                        : historyReadPermissionView2.getResources().getString(2132017646);
                historyReadPermissionViewHolder.subtitleView.setText(subtitle);
                if (permissionGroup4.accessType.ordinal() != 1) {
                    throw new IllegalArgumentException("Attempting to bind permission with unknown access type for data type ".concat(String.valueOf(healthDataType4.name())));
                }
                ActionsController actionsController3 = ((RequestAdditionalPermissionsPeer) this.peer).actionsController;
                int i11 = forGroup4.readDescriptionResId;
                Switch r23 = historyReadPermissionViewHolder.toggle;
                r23.setContentDescription(r23.getContext().getString(i11));
                r23.setChecked(historyReadPermissionItem2.isChecked);
                RelativeLayout container = historyReadPermissionViewHolder.container;
                ClickListener2 callbacks = historyReadPermissionViewHolder.callbacks;
                // The container tap and the switch change both report to the peer's
                // actionsController with the same item and tag 6.
                ClickActionListener clickActionListener = new ClickActionListener((Object) historyReadPermissionViewHolder, (Object) actionsController3, (Object) historyReadPermissionItem2, 6);
                container.setOnClickListener(new TracingClickListener(callbacks, "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/HistoryReadPermissionViewPeer", "bind", 83, "HistoryReadPermissionViewPeer: isCheckedView checked change", clickActionListener));
                container.setAccessibilityDelegate(new SwitchAccessibilityDelegate(r23));
                ExportDataCheckListener checkListener = new ExportDataCheckListener(actionsController3, historyReadPermissionItem2, 6);
                r23.setOnCheckedChangeListener(new TracingCompoundButtonListener(callbacks, "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/HistoryReadPermissionViewPeer", "bind", 94, "HistoryReadPermissionViewPeer: isCheckedView checked change", checkListener));
                return;
            }
            case 13: {
                HeaderView headerView = (HeaderView) view;
                HeaderItem3 headerItem3 = (HeaderItem3) obj;
                HeaderViewHolder views7 = headerView.getViews();
                TextView titleView = views7.titleView;
                Context context = titleView.getContext();
                Resources resources = context.getResources();
                PermissionAccessInfoMessage appInfo = headerItem3.appInfo;
                titleView.setText(resources.getString(2132018004, appInfo.appName));
                String string3 = context.getString(2132018006);
                // The subtitle is formatted with the app name and a second string inserted into
                // it. That inserted string is the text turned into the link below.
                String string4 = resources.getString(2132018007, appInfo.appName, string3);
                TextView subtitleView = views7.subtitleView;
                // The link covers the last occurrence of the inserted text (the app name may hold it) in the formatted
                // string. For link text of length 10 found at index 20, the span runs from 20 to
                // 30. The formatted string must contain it; otherwise start is -1 and end is one
                // less than the link text's length.
                int start = string4.lastIndexOf(string3);
                int end = string4.lastIndexOf(string3) + string3.length();
                // The link click and the allow-all switch both go to the peer's errorListener,
                // through ClickDispatcher tag 13 and CheckedChangeListener tag 8.
                ActionsController errorListener = ((RequestPermissionsFragmentPeer) this.peer).errorListener;
                Converters.linkifyText(subtitleView, string4, start, end, new ClickDispatcher(errorListener, headerItem3, 13));
                Switch toggleSwitch = views7.toggleSwitch;
                toggleSwitch.setChecked(headerItem3.isAllowAllChecked);
                ClickListener2 callback = views7.callback;
                CheckedChangeListener checkedChangeListener = new CheckedChangeListener(errorListener, 8);
                toggleSwitch.setOnCheckedChangeListener(new TracingCompoundButtonListener(callback, "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/HeaderViewPeer", "bind", 63, "HeaderViewPeer: allowAllView checked change", checkedChangeListener));
                Drawable background = views7.divider.getBackground();
                // Calling getClass() on a null background throws NullPointerException. A divider
                // without a background therefore fails here instead of being skipped silently by
                // the instanceof test.
                background.getClass();
                // The layer with this id is replaced by the theme's drawable only when the
                // background is a LayerDrawable and the theme defines the attribute. Otherwise the
                // divider keeps its existing background.
                if ((background instanceof LayerDrawable) && Converters.hasThemeAttribute(context, 2130969535)) {
                    Drawable themeDrawable = Converters.getThemeDrawable(context, 2130969535);
                    ((LayerDrawable) background).setDrawableByLayerId(2131362305, themeDrawable);
                }
                return;
            }
            default: {
                com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.PermissionView permissionView2 = (com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.PermissionView) view;
                PermissionItem2 permissionItem2 = (PermissionItem2) obj;
                TripleEntry views8 = permissionView2.getViews();
                PermissionGroup permissionGroup5 = permissionItem2.permissionGroup;
                HealthDataType healthDataType5 = permissionGroup5.groupType;
                // The access type is read once and used twice: in the exercise-route check by
                // equals, and in the description choice by ordinal.
                DataAccessMode dataAccessMode = permissionGroup5.accessType;
                PermissionGroupStrings forGroup5 = PermissionGroupStrings.forGroup(healthDataType5);
                // Exercise route read access is not bound by this row.
                if (healthDataType5.equals(HealthDataType.EXERCISE_ROUTE) && dataAccessMode.equals(DataAccessMode.READ)) {
                    return;
                }
                DataCategory dataCategory = DataCategory.forPermissionGroup(healthDataType5);
                View first = (View) views8.first;
                // The first view of the triple gets the data category icon as its background, as
                // the container does in kind 9.
                first.setBackground(dataCategory.getIcon(first.getContext()));
                int i12 = forGroup5.labelResId;
                Switch r24 = (Switch) views8.second;
                r24.setText(i12);
                // Ordinal 1 selects the read description and ordinal 2 the write description; any
                // other ordinal throws after the icon and label are set.
                int ordinal6 = dataAccessMode.ordinal();
                int i13;
                if (ordinal6 != 1) {
                    if (ordinal6 != 2) {
                        throw new IllegalArgumentException("Attempting to bind permission with unknown access type for data type ".concat(String.valueOf(healthDataType5.name())));
                    }
                    i13 = forGroup5.writeDescriptionResId;
                } else {
                    i13 = forGroup5.readDescriptionResId;
                }
                r24.setContentDescription(r24.getContext().getString(i13));
                r24.setChecked(permissionItem2.isChecked);
                ActionsController resultListener = ((RequestPermissionsFragmentPeer) this.peer).resultListener;
                // Switch changes go to the peer's resultListener with the item and tag 7, traced
                // under the triple's third entry.
                ExportDataCheckListener checkListener = new ExportDataCheckListener(resultListener, permissionItem2, 7);
                ClickListener2 third = (ClickListener2) views8.third;
                r24.setOnCheckedChangeListener(new TracingCompoundButtonListener(third, "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/PermissionViewPeer", "bind", 64, "PermissionViewPeer: isCheckedView checked change", checkListener));
                return;
            }
        }
    }

    /**
     * Detaches state that bindView or the image loader set up. Kinds 1, 9, 13 and the default
     * clear a switch's checked-change listener; kinds 3 and 4 clear the icon load; kind 8 clears
     * both; kinds 2 and 5 reset their controller; kind 7 clears three listeners. Kinds 0, 6, 10,
     * 11 and 12 do nothing.
     */
    @Override
    public final void unbindView(View view) {
        switch (this.viewType) {
            case 0:
            case 6:
            case 10:
            case 11:
            case 12:
                return;
            case 1:
                ((Switch) ((HistoryReadPermissionView) view).getViews().toggle).setOnCheckedChangeListener(null);
                return;
            case 2:
                ((ActionItemView) view).getController().reset();
                return;
            case 3: {
                ConnectedAppViewHolder holder = ((ConnectedAppView) view).getViews();
                holder.loader.clear(holder.icon);
                return;
            }
            case 4: {
                InactiveAppPresenterFactory views = ((InactiveAppView) view).getViews();
                ((ImageLoader) views.imageLoader).clear((ImageView) views.iconView);
                return;
            }
            case 5:
                ((ActionItemView) view).getController().reset();
                return;
            case 7: {
                ActionsViewHolder views = ((ActionsView) view).getViews();
                views.primaryButton.setOnClickListener(null);
                views.actionsContainer.setOnClickListener(null);
                // With the switch listener gone, the next bind can call setChecked, including the
                // forced false when no permissions are granted, without reporting through this
                // row's old listener.
                views.autoRevokeSwitch.setOnCheckedChangeListener(null);
                return;
            }
            case 8: {
                AppInfoViews views2 = ((AppInfoView) view).getViews();
                ((ImageLoader) views2.imageLoader).clear((ImageView) views2.iconView);
                ((Switch) views2.toggle).setOnCheckedChangeListener(null);
                return;
            }
            case 9:
                ((Switch) ((PermissionView) view).getViews().toggle).setOnCheckedChangeListener(null);
                return;
            case 13:
                ((HeaderView) view).getViews().toggleSwitch.setOnCheckedChangeListener(null);
                return;
            default:
                com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.PermissionView permissionView = (com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.PermissionView) view;
                ((Switch) permissionView.getViews().second).setOnCheckedChangeListener(null);
                return;
        }
    }
}
