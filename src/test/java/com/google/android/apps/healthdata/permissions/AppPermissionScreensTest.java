/*
 * Robolectric tests for the health-data app's App permissions screens: the per-app page (remove
 * all, data deletion, additional access, exercise routes, remove-if-unused, privacy policy, app
 * data), search, unused apps and help cards. Each test installs fake apps through HomeScreenTest
 * and stores grants through the app component's permission manager, then opens the screens and
 * taps views. After every tap or write it calls AppStart.settle or AppStart.await, so background
 * work finishes before anything is checked. Results are read back from the database, the latest
 * dialog in ShadowDialog, or the next started intent. Several static helpers here are shared with
 * other test classes.
 */
package com.google.android.apps.healthdata.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.data.ui.appdata.phone.AppDataFragment;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CursorRowMapper;
import unnamed.PermissionGroup;
import unnamed.R;
import unnamed.SqlDatabaseSession;

@RunWith(RobolectricTestRunner.class)
public class AppPermissionScreensTest {
    /**
     * Permission strings reused by the tests; HISTORY and BACKGROUND are the two permissions the
     * page shows under Additional access, as the tests below exercise them.
     */
    private static final String READ_STEPS = "android.permission.health.READ_STEPS";
    private static final String WRITE_STEPS = "android.permission.health.WRITE_STEPS";
    private static final String HISTORY = "android.permission.health.READ_HEALTH_DATA_HISTORY";
    private static final String BACKGROUND = "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND";

    /** Starts the app with com.example.steps (granted Steps) and com.example.weight, and opens App permissions. */
    static ActivityController<RootActivity> openAppPermissions() throws Exception {
        // com.example.steps declares READ_STEPS and com.example.weight declares WRITE_WEIGHT, but
        // only steps gets a stored grant below, so weight is installed with nothing allowed.
        HomeScreenTest.installHealthApp("com.example.steps", READ_STEPS);
        HomeScreenTest.installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        // await blocks until the grant is written, so the screen reads it on its first load
        // instead of racing the write.
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions("com.example.steps",
                List.of(PermissionGroup.fromPermissionString(READ_STEPS))));
        return openFromHome();
    }

    /** Starts the app and taps home's App permissions entry. */
    public static ActivityController<RootActivity> openFromHome() throws Exception {
        // A launcher intent starts RootActivity the way the home icon would; setup() runs it
        // through create, start, resume and becomes visible.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        // The first settle lets the home screen finish its async loads before the tap; the second
        // lets the navigation to App permissions complete before the caller looks at views.
        AppStart.settle();
        controller.get().findViewById(2131362624).performClick();
        AppStart.settle();
        return controller;
    }

    @Test
    public void removeAllPermissionsAsksAndCanAlsoDeleteTheData() throws Exception {
        try (ActivityController<RootActivity> controller =
                ManagePermissionsTest.openSteps(List.of(READ_STEPS, WRITE_STEPS), List.of(READ_STEPS, WRITE_STEPS))) {
            // The activity's decor view holds the page, while dialogs live in their own windows,
            // which is why they are reached through ShadowDialog instead of this root.
            View root = controller.get().getWindow().getDecorView();
            // Cancelled, the permissions stay and Allow all is on again.
            ManagePermissionsTest.find(root, "Allow all").performClick();
            AppStart.settle();
            ConnectedAppsTest.confirm(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(2, ManagePermissionsTest.stored("com.example.steps").size());
            assertTrue("Allow all on again", ((Checkable) ManagePermissionsTest.find(root, "Allow all")).isChecked());
            // Confirmed with the box unticked, no deletion follows.
            ManagePermissionsTest.find(root, "Allow all").performClick();
            AppStart.settle();
            ConnectedAppsTest.confirm(DialogInterface.BUTTON_POSITIVE);
            // After the positive button with the delete box unticked, the latest dialog is the
            // removal dialog itself, now closed; a following deletion dialog would be showing
            // instead.
            assertFalse("no deletion", ShadowDialog.getLatestDialog().isShowing());
            // The first tap re-allows everything, the second opens the removal dialog once more
            // for the ticked-box pass.
            ManagePermissionsTest.find(root, "Allow all").performClick(); // allowed again
            AppStart.settle();
            ManagePermissionsTest.find(root, "Allow all").performClick();
            AppStart.settle();
            // Nothing is removed before the person confirms.
            assertEquals(2, ManagePermissionsTest.stored("com.example.steps").size());
            // The removal dialog is still the latest one here because nothing has been confirmed
            // yet.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            CheckBox delete = dialog.findViewById(R.id.disconnect_and_delete_dialog_delete_checkbox);
            assertEquals("Also delete com.example.steps data", delete.getText().toString());
            // Ticking the box before the positive button is what makes the removal also start the
            // data deletion checked at the end.
            delete.setChecked(true);
            ConnectedAppsTest.confirm(DialogInterface.BUTTON_POSITIVE);
            assertEquals(Set.of(), ManagePermissionsTest.stored("com.example.steps"));
            // The ticked box starts the deletion of the app's data: its confirmation is shown next.
            AlertDialog next = (AlertDialog) ShadowDialog.getLatestDialog();
            // Comparing with the removal dialog rules out a stale reference to it being taken for
            // the deletion confirmation.
            assertTrue("deletion confirmation shown", next != dialog && next.isShowing());
        }
    }

    /** Deleting the app's data for all time removes its permissions only with "Also remove all permissions" ticked, and its switches turn off. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void deletingAllAppDataWithItsPermissionsTurnsTheSwitchesOff() throws Exception {
        // Landscape with a large font: the confirmation is taller than the window.
        RuntimeEnvironment.setQualifiers("land");
        // Qualifiers and font scale are set before the activity is built, so the page and its
        // dialogs are created with them.
        RuntimeEnvironment.setFontScale(1.3f);
        try (ActivityController<RootActivity> controller =
                ManagePermissionsTest.openSteps(List.of(READ_STEPS, WRITE_STEPS), List.of(READ_STEPS, WRITE_STEPS))) {
            View root = controller.get().getWindow().getDecorView();
            // Deleted first with the box unticked: the permissions stay.
            for (boolean tick : new boolean[] {false, true}) {
                // The unticked pass runs first: after the ticked pass the permissions are gone, so
                // a second unticked pass could no longer show that they stay.
                ManagePermissionsTest.clickRow(root, "Delete com.example.steps data");
                AppStart.settle();
                AlertDialog ranges = (AlertDialog) ShadowDialog.getLatestDialog();
                // Selects the fourth item (position 3) of the range list, then confirms the range
                // with the positive button, which opens the deletion confirmation.
                ranges.getListView().performItemClick(null, 3, 3);
                ranges.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                AppStart.settle();
                AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
                CheckBox alsoRemove = (CheckBox) ManagePermissionsTest.find(confirm.getWindow().getDecorView(), "Also remove all permissions from com.example.steps");
                // The layout's text height must fit inside the checkbox's height minus its top and
                // bottom compound padding; the message is what the failure reports when it does
                // not fit.
                assertTrue("the box's text is cut off",
                        alsoRemove.getLayout().getHeight() <= alsoRemove.getHeight() - alsoRemove.getCompoundPaddingTop() - alsoRemove.getCompoundPaddingBottom());
                if (tick) {
                    alsoRemove.performClick();
                }
                // In the confirmation the neutral button carries out the deletion that the storage
                // check below observes.
                confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
                AppStart.settle();
                // With tick false the two stored grants (READ_STEPS, WRITE_STEPS) remain, so size
                // is 2; with tick true both are removed and size is 0.
                assertEquals(tick ? 0 : 2, ManagePermissionsTest.stored("com.example.steps").size());
            }
            // As with Remove all, the app leaves the priority lists (Data sources and priority, the totals).
            assertEquals(List.of(), AppStart.await(HomeScreenTest.appComponent().healthDataMigrator().readCategory(unnamed.DataCategory.ACTIVITY)));
            // The page was not reopened, so the switch state checked here is the one the page
            // updated after the deletion.
            assertFalse("Allow all off", ((Checkable) ManagePermissionsTest.find(root, "Allow all")).isChecked());
        }
    }

    /** An app uninstalled while its page is open: the page shows nothing allowed, and its deletion names it as the page does (the name stored for it). */
    @Test
    public void deletionFromThePageOfAnAppUninstalledSinceNamesItAsThePageDoes() throws Exception {
        // The label is set on the package info before the grant, so the name stored with the grant
        // is "Stepper" rather than the package name.
        HomeScreenTest.installHealthApp("com.example.steps", READ_STEPS);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.example.steps")
                .applicationInfo.nonLocalizedLabel = "Stepper";
        // The name is stored with the app's icon, at the grant.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.steps", new android.graphics.drawable.ColorDrawable(0xffff0000));
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions("com.example.steps",
                List.of(PermissionGroup.fromPermissionString(READ_STEPS))));
        try (ActivityController<RootActivity> controller = openFromHome()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Stepper");
            AppStart.settle();
            // The package is deleted and its service made unbindable, so reloading the page cannot
            // reach the app and has to rely on what was stored for it.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.steps");
            shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                    new android.content.ComponentName("com.example.steps", "com.example.steps.SdkService"));
            // Cycling the activity through pause, stop, restart, start and resume makes the open
            // page load again without leaving it.
            controller.pause().stop().restart().start().resume();
            AppStart.settle();
            // Shown again, the page has nothing the app could be allowed, as App permissions lists it inactive.
            assertFalse("Allow all on", ((Checkable) ManagePermissionsTest.find(root, "Allow all")).isChecked());
            ManagePermissionsTest.clickRow(root, "Delete Stepper data");
            AppStart.settle();
            AlertDialog ranges = (AlertDialog) ShadowDialog.getLatestDialog();
            // The same range selection as the other deletion test: the fourth item, then the
            // positive button.
            ranges.getListView().performItemClick(null, 3, 3);
            ranges.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // On failure the message lists every text in the confirmation, showing which name the
            // dialog used instead of "Stepper".
            assertNotNull(DataAndAccessTest.texts(confirm, new ArrayList<>()).toString(),
                    ManagePermissionsTest.find(confirm, "Also remove all permissions from Stepper"));
        }
    }

    @Test
    public void removeAllMessageNamesBothAdditionalAccessesTheAppHas() throws Exception {
        // Declaring and granting both additional accesses is what makes the removal message
        // mention past data and background together.
        List<String> all = List.of(READ_STEPS, HISTORY, BACKGROUND);
        try (ActivityController<RootActivity> controller = ManagePermissionsTest.openSteps(all, all)) {
            ManagePermissionsTest.find(controller.get().getWindow().getDecorView(), "Allow all").performClick();
            AppStart.settle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            String message = ((TextView) dialog.findViewById(R.id.disconnect_and_delete_dialog_permission_message))
                    .getText().toString();
            // Both phrases are checked by substring, so the test holds whatever wording surrounds
            // them.
            assertTrue(message, message.contains("past data") && message.contains("background"));
        }
    }

    @Test
    public void removeAllMessageOfAnAppWithPastDataAccessAlsoSaysItLosesReadAndWrite() throws Exception {
        // Only past-data access is declared and granted here, without background access.
        List<String> declared = List.of(READ_STEPS, HISTORY);
        try (ActivityController<RootActivity> controller = ManagePermissionsTest.openSteps(declared, declared)) {
            ManagePermissionsTest.find(controller.get().getWindow().getDecorView(), "Allow all").performClick();
            AppStart.settle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Like the message for both additional accesses: all access goes, the past data too.
            assertEquals("com.example.steps will no longer be able to read or write data, including past data",
                    ((TextView) dialog.findViewById(R.id.disconnect_and_delete_dialog_permission_message)).getText().toString());
        }
    }

    @Test
    public void additionalAccessSwitchesChangeTheStoredGrants() throws Exception {
        // Declared: READ_STEPS, HISTORY, BACKGROUND; granted: READ_STEPS and BACKGROUND, so past
        // data starts off and background starts on.
        try (ActivityController<RootActivity> controller =
                ManagePermissionsTest.openSteps(List.of(READ_STEPS, HISTORY, BACKGROUND), List.of(READ_STEPS, BACKGROUND))) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Additional access");
            AppStart.settle();
            // Each row's title has room beside its switch, which a person can tap.
            for (String title : List.of("Access past data", "Access data in the background")) {
                View text = ManagePermissionsTest.find(root, title);
                // The toggle is looked up in the title's parent: id_01de for the past-data row,
                // background_read_toggle for the background row.
                View toggle = ((View) text.getParent()).findViewById(title.contains("past") ? R.id.id_01de : R.id.background_read_toggle);
                // The title must have a width, must end at or before the toggle's left edge so
                // they do not overlap, and the toggle must accept taps.
                assertTrue(title, text.getWidth() > 0 && text.getRight() <= toggle.getLeft() && toggle.isEnabled());
            }
            // Past data goes from off to on (adds HISTORY) and background from on to off (drops
            // BACKGROUND): from {READ_STEPS, BACKGROUND} the grants become {READ_STEPS, HISTORY}.
            ManagePermissionsTest.clickRow(root, "Access past data");
            AppStart.settle();
            ManagePermissionsTest.clickRow(root, "Access data in the background");
            AppStart.settle();
            assertEquals(Set.of(PermissionGroup.fromPermissionString(READ_STEPS), PermissionGroup.fromPermissionString(HISTORY)),
                    ManagePermissionsTest.stored("com.example.steps"));
            // Past data off, then on and off again at once (the second tap before the first is stored): it ends off.
            ManagePermissionsTest.clickRow(root, "Access past data");
            AppStart.settle();
            ManagePermissionsTest.clickRow(root, "Access past data");
            ManagePermissionsTest.clickRow(root, "Access past data");
            AppStart.settle();
            assertEquals(Set.of(PermissionGroup.fromPermissionString(READ_STEPS)), ManagePermissionsTest.stored("com.example.steps"));
            assertFalse("past data off", ((Checkable) controller.get().findViewById(R.id.id_01de)).isChecked());
            // Turned while past data is allowed again: the screen made again hears how it went.
            java.util.concurrent.CountDownLatch release = com.google.android.apps.healthdata.data.DataAndAccessTest.holdBackgroundThreads();
            try {
                ManagePermissionsTest.clickRow(root, "Access past data");
                AppStart.settle();
                controller.recreate();
            } finally {
                release.countDown();
            }
            // This settle lets the held write finish and its result reach the recreated screen
            // before the grants are read.
            AppStart.settle();
            assertEquals(Set.of(PermissionGroup.fromPermissionString(READ_STEPS), PermissionGroup.fromPermissionString(HISTORY)),
                    ManagePermissionsTest.stored("com.example.steps"));
            // Its switch turned off while the grants can't be stored: the error shows once, and the switch goes back on.
            for (String write : List.of("INSERT", "UPDATE", "DELETE")) {
                // Each trigger aborts any INSERT, UPDATE or DELETE on the PermissionGroup table,
                // so every attempt to store grants from here on fails.
                AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session -> ((android.database.sqlite.SQLiteDatabase)
                        ((unnamed.SqlDatabaseSession) session).second).execSQL("CREATE TRIGGER refused_" + write + " BEFORE " + write + " ON PermissionGroup BEGIN SELECT RAISE(ABORT, 'refused'); END")));
            }
            // recreate replaced the activity, so the decor view and views are looked up again from
            // controller.get().
            root = controller.get().getWindow().getDecorView();
            // The switch is clicked by its id rather than by row, so exactly one toggle attempt is
            // made.
            controller.get().findViewById(R.id.id_01de).performClick();
            AppStart.settle();
            List<String> shown = com.google.android.apps.healthdata.data.DataAndAccessTest.texts(root, new java.util.ArrayList<>());
            // frequency must be exactly 1: a missing error gives 0, a repeated one more than 1;
            // the message lists all shown texts.
            assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "Something went wrong. Try again."));
            assertTrue("past data on", ((Checkable) controller.get().findViewById(R.id.id_01de)).isChecked());
        }
    }

    @Test
    public void exerciseRoutesDialogStoresTheChosenAccess() throws Exception {
        // Exercise routes is declared but not granted, so its row starts in the unset state.
        try (ActivityController<RootActivity> controller = ManagePermissionsTest.openSteps(
                List.of(READ_STEPS, "android.permission.health.READ_EXERCISE_ROUTES"), List.of(READ_STEPS))) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Additional access");
            AppStart.settle();
            // Not granted: the row, under its title, shows "ask every time" and opens the dialog of its choices.
            assertSame(ManagePermissionsTest.find(root, "Ask every time").getParent(),
                    ManagePermissionsTest.find(root, "Exercise routes").getParent());
            ManagePermissionsTest.clickRow(root, "Ask every time");
            AppStart.settle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("exercise routes dialog shown", dialog != null && dialog.isShowing());
            // Each choice is stored, and the row shows it.
            ConnectedAppsTest.confirm(DialogInterface.BUTTON_NEGATIVE);
            // The typographic apostrophe must match the shown text exactly, or find returns
            // nothing.
            ManagePermissionsTest.clickRow(root, "Don’t allow");
            AppStart.settle();
            // Confirming with the positive button is the choice that the row and the stored grants
            // reflect next.
            ConnectedAppsTest.confirm(DialogInterface.BUTTON_POSITIVE);
            assertNotNull("the row shows the choice", ManagePermissionsTest.find(root, "Always allow"));
            // The routes permission is added to the existing READ_STEPS grant, so both are
            // expected.
            assertEquals(Set.of(PermissionGroup.fromPermissionString(READ_STEPS),
                    PermissionGroup.fromPermissionString("android.permission.health.READ_EXERCISE_ROUTES")),
                    ManagePermissionsTest.stored("com.example.steps"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the back arrow drawn
    public void searchShowsTheAppsWhoseNameContainsTheQueryInAnyCaseAndKeepsTheQueryOnReturn() throws Exception {
        // com.example.kilo is installed before openAppPermissions, so it is listed beside the two
        // apps that helper installs.
        HomeScreenTest.installHealthApp("com.example.kilo", READ_STEPS);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.example.kilo")
                .applicationInfo.nonLocalizedLabel = "İyi ΟΔΟΣΦΙΤ Cafe\u0301";
        try (ActivityController<RootActivity> controller = openAppPermissions()) {
            ConnectedAppsTest.selectMenuItem(controller.get(), "Search apps");
            AppStart.settle();
            View root = controller.get().getWindow().getDecorView();
            // In any case also beyond English: a name's Turkish capital İ is found by i, a Greek prefix ending in Σ by itself,
            // an accent written as a combining mark by the accented letter.
            for (String query : List.of("iyi", "ΟΔΟΣ", "café")) {
                ((EditText) root.findViewById(R.id.open_search_view).findFocus()).setText(query);
                AppStart.settle();
                // Each of the three queries must find the kilo row by its full label, unchanged by
                // the case folding applied to the query.
                assertNotNull(query, ManagePermissionsTest.find(root.findViewById(R.id.search_view_recycler), "İyi ΟΔΟΣΦΙΤ Cafe\u0301"));
            }
            ((EditText) root.findViewById(R.id.open_search_view).findFocus()).setText("STEPS");
            AppStart.settle();
            List<String> shown = new ArrayList<>();
            ConnectedAppsTest.texts(root.findViewById(R.id.search_view_recycler), shown);
            assertTrue(shown.toString(), shown.contains("com.example.steps"));
            assertTrue(shown.toString(), !shown.contains("com.example.weight"));
            // Opening an app from the results and pressing back checks that the results and the
            // query survive the trip.
            ManagePermissionsTest.clickRow(root.findViewById(R.id.search_view_recycler), "com.example.steps");
            AppStart.settle();
            controller.get().onBackPressed();
            AppStart.settle();
            // The list still shows the apps matching the query, and the field still shows the query.
            assertNull(ManagePermissionsTest.find(root.findViewById(R.id.search_view_recycler), "com.example.weight"));
            assertNotNull(ManagePermissionsTest.find(root.findViewById(R.id.open_search_view), "STEPS"));
            // In a right-to-left language the search's back arrow is drawn mirrored: it points the reading direction's back.
            android.widget.Toolbar searchBar = ((com.google.android.libraries.material.opensearchbar.OpenSearchView) root.findViewById(R.id.open_search_view)).toolbar;
            // String.valueOf turns a missing description into "null", so the failure shows it
            // instead of throwing.
            assertEquals("a screen reader names the search's back button", "Back", String.valueOf(searchBar.getNavigationContentDescription()));
            android.graphics.drawable.Drawable back = searchBar.getNavigationIcon();
            android.graphics.Bitmap[] drawn = new android.graphics.Bitmap[2];
            // The same icon is drawn twice at its intrinsic size, first with the root
            // left-to-right (drawn[0]) and then right-to-left (drawn[1]).
            for (int i = 0; i < 2; i++) {
                root.setLayoutDirection(i == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
                AppStart.settle();
                drawn[i] = android.graphics.Bitmap.createBitmap(back.getIntrinsicWidth(), back.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                // A drawable draws inside its bounds, so they are set to the bitmap's size before
                // drawing.
                back.setBounds(0, 0, back.getIntrinsicWidth(), back.getIntrinsicHeight());
                back.draw(new android.graphics.Canvas(drawn[i]));
            }
            android.graphics.Matrix flip = new android.graphics.Matrix();
            // A scale of -1 on x and 1 on y mirrors left to right; createBitmap with this matrix
            // turns the left-to-right drawing into its mirror image, which must equal the
            // right-to-left drawing pixel for pixel.
            flip.setScale(-1, 1);
            assertTrue("the back arrow is not mirrored", drawn[1].sameAs(android.graphics.Bitmap.createBitmap(drawn[0], 0, 0, drawn[0].getWidth(), drawn[0].getHeight(), flip, false)));
        }
    }

    /** The stored remove-if-unused choice of {@code packageName}. */
    static boolean autoRevokeEnabled(String packageName) throws Exception {
        // The package name is bound as the parameter for the ? placeholder rather than pasted into
        // the SQL text.
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT enable_auto_revoke_column FROM ApplicationInfo WHERE package_name = ?");
        query.addString(packageName);
        // Runnable::run maps the rows on whichever thread finishes the query; the single mapped
        // value is cast to Boolean, so a package without a row does not yield false.
        return (Boolean) AppStart.await(HomeScreenTest.appComponent().asyncDatabase().execSql(query.build())
                .mapRows(new CursorRowMapper(1), Runnable::run).toFuture());
    }

    @Test
    public void removeIfUnusedSwitchStoresTheChoice() throws Exception {
        // Usage access is allowed for this app's own uid and package, so the remove-if-unused
        // switch acts directly instead of asking for access.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        try (ActivityController<RootActivity> controller =
                ManagePermissionsTest.openSteps(List.of(READ_STEPS), List.of(READ_STEPS))) {
            // The stored choice starts as true for a newly granted app.
            assertTrue(autoRevokeEnabled("com.example.steps"));
            // Each tap flips the stored choice: the first stores false, the second true again,
            // matching the loop values in order.
            for (boolean stored : new boolean[] {false, true}) {
                TextView removeIfUnused = ManagePermissionsTest.find(controller.get().getWindow().getDecorView(), "Remove permissions if app is unused");
                assertTrue("enabled", removeIfUnused.isEnabled());
                removeIfUnused.performClick();
                AppStart.settle();
                assertEquals(stored, autoRevokeEnabled("com.example.steps"));
            }
        }
    }

    /** Without usage access, a tap on remove-if-unused asks for it first; the dialog's button opens the usage access setting. */
    @Test
    public void removeIfUnusedWithoutUsageAccessAsksForItFirst() throws Exception {
        // MODE_IGNORED denies usage access, so a tap on the switch shows the request dialog
        // instead of changing the stored choice.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                AppOpsManager.MODE_IGNORED);
        try (ActivityController<RootActivity> controller =
                ManagePermissionsTest.openSteps(List.of(READ_STEPS), List.of(READ_STEPS))) {
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Remove permissions if app is unused");
            AppStart.settle();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertNotNull("usage access dialog", message);
            ConnectedAppsTest.confirm(DialogInterface.BUTTON_POSITIVE);
            // nextStartedAction consumes the started intent, so the following check sees only what
            // the second dialog starts.
            assertEquals("android.settings.USAGE_ACCESS_SETTINGS", nextStartedAction());
            // On a device without that settings screen, the button opens nothing and the screen stays.
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Remove permissions if app is unused");
            AppStart.settle();
            // With checkActivities on, Robolectric starts only intents that resolve to an
            // activity, standing for a device without the usage access settings screen.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            ConnectedAppsTest.confirm(DialogInterface.BUTTON_POSITIVE);
            assertNull(nextStartedAction());
            assertNotNull(ManagePermissionsTest.find(controller.get().getWindow().getDecorView(), "Remove permissions if app is unused"));
        }
    }

    /** With the app's last permission turned off, only the remove-if-unused switch goes off and disabled: its data can still be deleted. */
    @Test
    public void withNoPermissionLeftOnlyTheRemoveIfUnusedSwitchIsDisabled() throws Exception {
        // Usage access is allowed first, so a disabled switch comes from the missing permission
        // and not from missing access.
        allowUsageAccess();
        try (ActivityController<RootActivity> controller =
                ManagePermissionsTest.openSteps(List.of(READ_STEPS), List.of(READ_STEPS))) {
            View root = controller.get().getWindow().getDecorView();
            // Tapping the Steps row turns off READ_STEPS, the app's only permission.
            ManagePermissionsTest.find(root, "Steps").performClick();
            AppStart.settle();
            // It held no additional access, so none is said to be removed.
            assertNull(ManagePermissionsTest.find(root, "Additional access removed"));
            TextView removeIfUnused = ManagePermissionsTest.find(root, "Remove permissions if app is unused");
            // Both must be false: the switch is neither enabled nor checked.
            assertFalse(removeIfUnused.isEnabled() || ((Checkable) removeIfUnused).isChecked());
            assertTrue(ManagePermissionsTest.find(root, "Delete com.example.steps data").isEnabled());
        }
    }

    /**
     * Sets the usage stats app op to allowed for this app's uid and package; tests call it before
     * opening screens that depend on usage access.
     */
    public static void allowUsageAccess() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void unusedAppsListsTheAppsNotUsedLatelyWithTheirActions() throws Exception {
        allowUsageAccess();
        try (ActivityController<RootActivity> controller = openAppPermissions()) {
            View root = controller.get().getWindow().getDecorView();
            // The connected-apps footer, headed Unused apps, counts the apps not used lately and opens their list.
            assertTrue("Unused apps drawn enabled", ManagePermissionsTest.find(root, "Unused apps").isEnabled());
            // The footer row is found by its count text; the expected count is 1 with the two apps
            // openAppPermissions installs.
            ManagePermissionsTest.clickRow(root, "1 unused app");
            AppStart.settle();
            // The row that opens the usage access settings is drawn as active too.
            assertTrue("usage access row drawn enabled", ManagePermissionsTest.find(root, "Turn on usage access to see which apps you haven’t used").isEnabled());
            View row = ManagePermissionsTest.find(root, "com.example.weight");
            View app = (View) row.getParent();
            // The button names the app it uninstalls, as each unused app's row has one.
            assertEquals("Uninstall com.example.weight", app.findViewById(R.id.action_button).createAccessibilityNodeInfo().getContentDescription().toString());
            app.findViewById(R.id.action_button).performClick();
            // getNextStartedActivity removes the intent from the queue, so the later checks see
            // only intents started after this one.
            Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
            // The delete intent names the app by a package: data URI.
            assertEquals("package:com.example.weight", uninstall.getDataString());
            // The uninstaller takes the request only from an app that asks for REQUEST_DELETE_PACKAGES (Android 9+).
            String self = RuntimeEnvironment.getApplication().getPackageName();
            // Reads this app's own requested permissions from its package info.
            assertTrue(List.of(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(self,
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains("android.permission.REQUEST_DELETE_PACKAGES"));
            ManagePermissionsTest.clickRow(root, "Turn on usage access to see which apps you haven’t used");
            assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
            // On a device without that settings screen, the tap opens nothing and the list stays.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            ManagePermissionsTest.clickRow(root, "Turn on usage access to see which apps you haven’t used");
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            assertNull(nextStartedAction());
            // The app's row is the parent of its title view, saved before the taps above.
            app.performClick();
            AppStart.settle();
            // The row opens the app's permissions.
            assertNotNull(ManagePermissionsTest.find(root, "Allow all"));
            // Allowed again there, the app is no longer listed once back, as App permissions no longer counts it.
            ManagePermissionsTest.find(root, "Allow all").performClick();
            AppStart.settle();
            controller.get().onBackPressed();
            AppStart.settle();
            assertNotNull(ManagePermissionsTest.find(root, "No unused apps"));
        }
    }

    @Test
    public void unusedAppsSaysSoWhenNoAppIsUnused() throws Exception {
        allowUsageAccess();
        // The single installed app holds a grant, and usage access is allowed, yet the footer
        // counts no unused app.
        HomeScreenTest.installHealthApp("com.example.steps", READ_STEPS);
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions("com.example.steps",
                List.of(PermissionGroup.fromPermissionString(READ_STEPS))));
        try (ActivityController<RootActivity> controller = openFromHome()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "0 unused apps");
            AppStart.settle();
            assertNotNull("empty list text", ManagePermissionsTest.find(root, "No unused apps"));
        }
    }

    @Test
    public void getHelpCardsOpenTheirPages() throws Exception {
        try (ActivityController<RootActivity> controller = openAppPermissions()) {
            View root = controller.get().getWindow().getDecorView();
            // The help card opens a section whose rows are tapped one by one; each tap starts at
            // most one intent, read in order below.
            ManagePermissionsTest.clickRow(root, "Can’t see all your apps?");
            AppStart.settle();
            ManagePermissionsTest.clickRow(root, "Check for updates");
            AppStart.settle();
            // No app store here: the apps' settings open instead.
            assertEquals("android.settings.APPLICATION_SETTINGS", nextStartedAction());
            ManagePermissionsTest.clickRow(root, "Find compatible apps");
            AppStart.settle();
            assertEquals(Intent.ACTION_VIEW, nextStartedAction());
            ManagePermissionsTest.clickRow(root, "Send feedback");
            AppStart.settle();
            assertEquals("com.google.android.apps.healthdata.APP_INTEGRATION_REQUEST", nextStartedAction());
        }
    }

    /**
     * Takes the next started intent from the shadow application's queue and returns its action, or
     * null when nothing was started; each call consumes one intent.
     */
    public static String nextStartedAction() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    @Test
    public void privacyPolicyLinkOpensTheAppsRationale() throws Exception {
        try (ActivityController<RootActivity> controller =
                ManagePermissionsTest.openSteps(List.of(READ_STEPS), List.of(READ_STEPS))) {
            TextView link = ManagePermissionsTest.find(controller.get().getWindow().getDecorView(), "Read privacy policy");
            assertNotNull("privacy policy link", link);
            // The rationale's lines stand one below the other, the link last.
            View lead = ((View) link.getParent()).findViewById(R.id.id_0397);
            View policy = ((View) link.getParent()).findViewById(R.id.id_02e5);
            assertTrue(policy.getTop() >= lead.getBottom() && link.getTop() >= policy.getBottom());
            // policy's bottom must equal the link's top exactly, so no empty space or blank line
            // sits between them.
            assertEquals("no empty line takes room above the link", policy.getBottom(), link.getTop());
            // The tap is made through the first ClickableSpan in the link's text, calling its
            // onClick with the link view as a tap on the link would.
            ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
            spans[0].onClick(link);
            Intent rationale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE", rationale.getAction());
            // The rationale intent is addressed to the app whose page is shown.
            assertEquals("com.example.steps", rationale.getComponent().getPackageName());
        }
    }

    @Test
    public void seeAppDataAndDeleteAppDataOpenTheirScreens() throws Exception {
        try (ActivityController<RootActivity> controller =
                ManagePermissionsTest.openSteps(List.of(READ_STEPS), List.of(READ_STEPS))) {
            View root = controller.get().getWindow().getDecorView();
            // A width above zero means each action row was laid out with room to show.
            assertTrue("actions have room", ManagePermissionsTest.find(root, "Delete com.example.steps data").getWidth() > 0
                    && ManagePermissionsTest.find(root, "See app data").getWidth() > 0);
            ManagePermissionsTest.clickRow(root, "Delete com.example.steps data");
            AppStart.settle();
            AlertDialog deletion = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("deletion dialog shown", deletion != null && deletion.isShowing());
            // The deletion dialog is dismissed so the next tap reaches the page rather than the
            // dialog.
            deletion.dismiss();
            AppStart.settle();
            ManagePermissionsTest.clickRow(root, "See app data");
            AppStart.settle();
            // The fragment search goes through child fragment managers, since the app data screen
            // may be nested inside another fragment.
            AppDataFragment appData = find(controller.get().getFragmentManager(), AppDataFragment.class);
            assertNotNull("app data screen shown", appData);
            // The screen opened for the same package whose page it was opened from.
            assertEquals("com.example.steps", appData.peer().packageName);
        }
    }

    /** The added fragment of {@code type} in {@code manager} or its fragments' children; null if none. */
    static <T> T find(FragmentManager manager, Class<T> type) {
        // Depth-first over the manager's fragments: each fragment is checked before its children,
        // so a match higher up wins over a nested one. A fragment of the wrong type or not added
        // is skipped, but its children are still searched.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        // Reached when the manager and every child manager under it hold no added fragment of the
        // type, including when the manager has no fragments.
        return null;
    }
}
