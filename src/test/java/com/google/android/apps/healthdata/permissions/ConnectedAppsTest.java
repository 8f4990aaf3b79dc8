/*
 * Robolectric tests of the app permissions list that RootActivity reaches from a launcher start.
 * Each test installs fake health apps, sometimes stores grants or step data for them, then drives
 * the screen with clicks, dialogs, device turns and held background threads. It then checks the
 * text shown, where views sit, and which grants or rows remain. Every UI action is followed by
 * AppStart.settle before the next check. The static helpers walk view trees, pick options-menu
 * items, press dialog buttons and register onboarding activities with the package manager.
 */
package com.google.android.apps.healthdata.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.managedata.ManageDataJobsTest;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PermissionGroup;
import unnamed.PermissionManager;
import unnamed.R;

/**
 * The Robolectric runner gives each test a simulated Android framework on the JVM, so activities,
 * dialogs and the package manager all run in process.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedAppsTest {

    /**
     * Collects, depth-first in child order, the non-empty text of each visible text view. A view
     * that is not VISIBLE ends the walk for its whole subtree, so text under a gone container
     * never appears. List order follows tree order, which lets tests compare positions with
     * indexOf.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are skipped, so blank labels do not push real entries further
        // down the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void appPermissionsListsTheAllowedApps() throws Exception {
        // Both apps are installed, but only com.example.steps gets a stored grant below, so each
        // one should land under a different header.
        HomeScreenTest.installHealthApp("com.example.steps", "android.permission.health.READ_STEPS");
        HomeScreenTest.installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        // await blocks until the replacement finishes, so the grant is stored before the activity
        // first reads it.
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions("com.example.steps",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.READ_STEPS"))));

        // A MAIN and LAUNCHER intent starts RootActivity the way a home-screen tap does.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start and resume. try-with-resources closes the controller when the
        // test ends, even on failure.
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            // findViewById with this fixed resource id must find a view, or performClick throws on
            // null.
            controller.get().findViewById(2131362624).performClick();
            AppStart.settle();
            List<String> shown = new ArrayList<>();
            texts(controller.get().getWindow().getDecorView(), shown);
            // The app with a stored grant is under "Allowed access", the other one under "Not allowed access".
            int allowed = shown.indexOf("Allowed access");
            int notAllowed = shown.indexOf("Not allowed access");
            // indexOf returns -1 for missing text. allowed >= 0 && allowed < notAllowed proves
            // both headers are present and in that order; for example 2 < 5 passes, while -1 or 5
            // < 2 fails. The list itself is the failure message.
            assertTrue(shown.toString(), allowed >= 0 && allowed < notAllowed);
            // The steps app has to sit strictly between the two headers, which means it is listed
            // as allowed.
            assertTrue(shown.toString(), shown.indexOf("com.example.steps") > allowed
                    && shown.indexOf("com.example.steps") < notAllowed);
            // This can only pass when notAllowed was found, and the previous assertion already
            // ensured that.
            assertTrue(shown.toString(), shown.indexOf("com.example.weight") > notAllowed);
            // An app's name stands beside its icon.
            View name = ManagePermissionsTest.find(controller.get().getWindow().getDecorView(), "com.example.steps");
            // The name's left edge must be at or right of the icon's right edge in their shared
            // parent, meaning side by side and not stacked. find returns null for hidden text,
            // which would make this throw.
            assertTrue(name.getLeft() >= ((View) name.getParent()).findViewById(R.id.item_icon).getRight());
        }
    }

    /** Builds the activity's options menu as the framework does and selects the item titled {@code title}. */
    public static void selectMenuItem(Activity activity, String title) {
        // RoboMenu is Robolectric's in-memory Menu, filled here by the activity's own menu
        // callbacks.
        Menu menu = new RoboMenu(activity);
        // Items are created first and then prepared, the same order the framework uses. Items
        // hidden or disabled in onPrepare are therefore seen as such below.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // contentEquals compares the title's characters, so a styled CharSequence title still
            // matches. Only the first visible, enabled match is selected, and the method returns
            // right after.
            if (title.contentEquals(item.getTitle()) && item.isVisible() && item.isEnabled()) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                return;
            }
        }
        // The failure message lists every title with markers, for example "Help; Delete (hidden);
        // ", which shows why nothing matched.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            items.append(menu.getItem(i).getTitle()).append(menu.getItem(i).isVisible() ? "" : " (hidden)").append(menu.getItem(i).isEnabled() ? "" : " (disabled)").append("; ");
        }
        throw new AssertionError("No visible, enabled menu item " + title + " in " + items);
    }

    /** Clicks {@code button} of the dialog shown last. */
    static void confirm(int button) throws Exception {
        // The cast assumes the last dialog is an AlertDialog; any other dialog kind throws
        // ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("dialog shown", dialog);
        // The button must be both shown and enabled, so the click only does what a person could
        // do.
        assertTrue("button shown and enabled", dialog.getButton(button).isShown() && dialog.getButton(button).isEnabled());
        // Settling after the click lets the work it starts finish before the caller asserts
        // anything.
        dialog.getButton(button).performClick();
        AppStart.settle();
    }

    /** Scrolled down a list longer than the screen, the App permissions list stays where it was after turning the device. */
    @Test
    public void theAppListKeepsItsScrollPositionAfterTurningTheDevice() throws Exception {
        // Fourteen apps (app10 to app23) make the list longer than the screen, so it can scroll.
        for (int i = 10; i < 24; i++) {
            HomeScreenTest.installHealthApp("com.example.app" + i, "android.permission.health.READ_STEPS");
        }
        try (ActivityController<RootActivity> controller = AppPermissionScreensTest.openFromHome()) {
            ViewGroup list = controller.get().findViewById(R.id.recycler_view);
            // The accessibility scroll must report that it was handled, or the recorded offset
            // would mean nothing.
            assertTrue(list.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
            int scrolled = list.getScrollY();
            // recreate destroys and rebuilds the activity as a configuration change does. The new
            // list view must come back with the same scrollY.
            controller.recreate();
            AppStart.settle();
            assertEquals(scrolled, controller.get().findViewById(R.id.recycler_view).getScrollY());
        }
    }

    @Test
    public void appPermissionsShowTheLoadingViewWhileTheAppsLoad() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            // The latch is counted down in finally, so whatever waits on it is released even when
            // the assertion fails. Later code then does not hang.
            java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
            try {
                controller.get().findViewById(2131362624).performClick();
                AppStart.settle();
                // While the background work is held, the loading view must stay visible.
                assertEquals(View.VISIBLE, controller.get().findViewById(R.id.loading_view).getVisibility());
            } finally {
                release.countDown();
            }
        }
    }

    @Test
    public void removeAccessForAllAppsRemovesEveryGrant() throws Exception {
        HomeScreenTest.installHealthApp("com.example.steps", "android.permission.health.READ_STEPS");
        HomeScreenTest.installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        PermissionManager permissions = HomeScreenTest.appComponent().permissionManager();
        // Both apps get a stored grant, so every app is allowed and the remove-all row should be
        // active.
        AppStart.await(permissions.replacePermissions("com.example.steps",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.READ_STEPS"))));
        AppStart.await(permissions.replacePermissions("com.example.weight",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.WRITE_WEIGHT"))));

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            controller.get().findViewById(2131362624).performClick();
            AppStart.settle();
            // With apps allowed, the row is enabled (a person can tap it).
            assertTrue(ManagePermissionsTest.find(controller.get().getWindow().getDecorView(), "Remove access for all apps").isEnabled());
            // clickRow finds the text and clicks its nearest clickable ancestor, which is the row
            // and not the label.
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Remove access for all apps");
            AppStart.settle();
            // The dialog asks about every app.
            String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.contains("apps will no longer"));
            // The positive button confirms the removal; confirm also settles, so the grants are
            // gone before loading.
            confirm(DialogInterface.BUTTON_POSITIVE);
            // An empty list from load means no grant is left for that app.
            assertEquals(List.of(), AppStart.await(permissions.load("com.example.steps")));
            assertEquals(List.of(), AppStart.await(permissions.load("com.example.weight")));
        }
    }
    /** With no app allowed anything, Remove access for all apps is disabled and drawn so (its text disabled too). */
    @Test
    public void removeAccessForAllAppsLooksDisabledWithNoAppAllowed() throws Exception {
        // The app is installed but given no grant, so no app is allowed anything.
        HomeScreenTest.installHealthApp("com.example.steps", "android.permission.health.READ_STEPS");
        try (ActivityController<RootActivity> controller = AppPermissionScreensTest.openFromHome()) {
            View text = ManagePermissionsTest.find(controller.get().getWindow().getDecorView(), "Remove access for all apps");
            View row = text;
            // Walks up from the label to the enclosing ActionItemView. If there is none, getParent
            // eventually fails the cast or returns null.
            while (!(row instanceof com.google.android.apps.healthdata.shared.action.ActionItemView)) {
                row = (View) row.getParent();
            }
            assertTrue("row disabled", !row.isEnabled());
            assertTrue("text drawn disabled", !text.isEnabled());
            // The row shows the icon its binder gives it.
            assertTrue("icon shown", row.findViewById(R.id.id_0066).isShown()
                    && ((android.widget.ImageView) row.findViewById(R.id.id_0066)).getDrawable() != null);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void deletingAnInactiveAppsDataTakesItOffTheList() throws Exception {
        // A 330dp-wide screen with font scale 2.0 doubles the text size on a narrow width, which
        // forces long names to wrap.
        RuntimeEnvironment.setQualifiers("w330dp-h720dp");
        RuntimeEnvironment.setFontScale(2.0f);
        // Stores 1200 steps for the app that will be uninstalled and 300 for one that stays.
        ServiceClient.insert("com.example.inactive", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.other", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(300));
        // Removes the package from the package manager, so it is no longer installed while its
        // stored data remains.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.inactive");
        // Uninstalled (it still holds its grant), its client's token service can no longer be bound, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new android.content.ComponentName("com.example.inactive", "com.example.inactive.SdkService"));
        try (ActivityController<RootActivity> controller = AppPermissionScreensTest.openFromHome()) {
            View root = controller.get().getWindow().getDecorView();
            // The name's direct parent is taken as the row that holds its button, title and icon.
            View row = (View) ManagePermissionsTest.find(root, "com.example.inactive").getParent();
            // A zero width would mean the doubled-size name pushed the button out of the row.
            assertTrue("delete button has room", row.findViewById(R.id.action_button).getWidth() > 0);
            // At the largest sizes the name takes two lines, both inside the row.
            View title = row.findViewById(R.id.app_title);
            // The title's bottom must not pass the row's height. The message shows both numbers,
            // for example "96 in 88".
            assertTrue(title.getBottom() + " in " + row.getHeight(), title.getBottom() <= row.getHeight());
            assertEquals("Delete", ((android.widget.Button) row.findViewById(R.id.action_button)).getText().toString());
            // Uninstalled, the app shows the icon stored for it (or the default icon), not an empty space.
            assertNotNull("app icon", ((android.widget.ImageView) row.findViewById(R.id.app_icon)).getDrawable());
            // The row's Delete button opens a dialog, and the "Delete" entry inside that dialog
            // window is then clicked.
            row.findViewById(R.id.action_button).performClick();
            AppStart.settle();
            ManagePermissionsTest.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
            AppStart.settle();
            List<String> shown = new ArrayList<>();
            // texts walks the activity window only. The dialog lives in its own window, so its
            // text is not collected.
            texts(root, shown);
            assertTrue(shown.toString(), shown.contains("com.example.other") && !shown.contains("com.example.inactive"));
        }
    }

    /** Gives {@code packageName} an onboarding activity, guarded by the permission that lets this app start it or not. */
    public static void addOnboarding(String packageName, boolean guarded) {
        // The ActivityInfo is built by hand; packageName and applicationInfo both name the package
        // so the package manager can place it.
        android.content.pm.ActivityInfo onboarding = new android.content.pm.ActivityInfo();
        onboarding.packageName = packageName;
        onboarding.name = packageName + ".Onboarding";
        // exported lets other packages start it.
        onboarding.exported = true;
        // A null permission means anyone can start the activity. With guarded, a caller must hold
        // the onboarding permission.
        onboarding.permission = guarded ? "com.google.android.apps.healthdata.permission.START_ONBOARDING" : null;
        onboarding.applicationInfo = new android.content.pm.ApplicationInfo();
        onboarding.applicationInfo.packageName = packageName;
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // addOrUpdate replaces an earlier entry with the same name, so calling again with
        // guarded=true changes the existing activity.
        packages.addOrUpdateActivity(onboarding);
        // The intent filter makes the activity resolve for the onboarding action.
        packages.addIntentFilterForActivity(new android.content.ComponentName(packageName, onboarding.name),
                new android.content.IntentFilter("androidx.health.ACTION_SHOW_ONBOARDING"));
    }

    /** A not-allowed app's row opens its onboarding only where that activity is guarded by the onboarding permission. */
    @Test
    public void notAllowedAppOpensOnlyAGuardedOnboarding() throws Exception {
        // Installed with no stored grant, this app is listed as not allowed.
        HomeScreenTest.installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        // Starts with an unguarded onboarding activity, which the row must not open.
        addOnboarding("com.example.weight", false);
        // Another app's 300 steps give the delete flow data that must survive.
        ServiceClient.insert("com.example.walk", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(300));
        try (ActivityController<RootActivity> controller = AppPermissionScreensTest.openFromHome()) {
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "com.example.weight");
            AppStart.settle();
            // No activity was started: the unguarded onboarding is ignored and the app's own
            // screen opens instead.
            assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
            // Its screen instead: its data (it stored none) deleted for all time, another app's steps stay.
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Delete com.example.weight data");
            // Runs the shared helper that picks a range and confirms the delete.
            ManageDataJobsTest.chooseRangeAndDelete(3);
            // Exactly one interval row is left, the other app's step record; the deleted app had
            // stored none.
            assertEquals(1, ManageDataJobsTest.count("SELECT COUNT(*) FROM IntervalData"));
            // The same activity is now re-registered as guarded, so the same tap should launch it.
            addOnboarding("com.example.weight", true);
            controller.get().onBackPressed();
            AppStart.settle();
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "com.example.weight");
            AppStart.settle();
            // Only the guarded onboarding is started, identified by its class name.
            assertEquals("com.example.weight.Onboarding", shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
