/*
 * Covers selecting and deleting data types on the all-data screen, which the tests open by
 * navigating the activity's NavController. Before each test, two apps each store one record of a
 * different type. Menu items are tapped by building the options menu as the framework would, and
 * deletions are confirmed through the latest dialog's positive button. Results are checked both as
 * rows in the IntervalData table and as texts on screen, including after a process restart and a
 * recreation.
 */
package com.google.android.apps.healthdata.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.managedata.ManageDataJobsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import unnamed.NavController;

/**
 * The all-data screen. Nothing in the app navigates to it, so the tests open it through the
 * activity's navigation controller.
 */
@RunWith(RobolectricTestRunner.class)
public class AllDataTest {
    /**
     * Two rows after setup, one per inserted record, which the later counts of 0 and 1 rely on.
     */
    private static final String INTERVALS = "SELECT COUNT(*) FROM IntervalData";

    @Before
    public void insertTwoAppsData() throws Exception {
        DataAndAccessTest.insert("com.example.steps", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(1200));
        DataAndAccessTest.insert("com.example.distance", "android.permission.health.WRITE_DISTANCE", DataAndAccessTest.distance(2500));
    }

    /** Starts the app and opens the all-data screen; returns the activity's window. */
    static View openAllData(RootActivity activity) throws Exception {
        // Lets the launch finish first, because the NavController is read from the hero view's
        // tag, which must be set by then.
        AppStart.settle();
        View root = activity.getWindow().getDecorView();
        ((NavController) activity.findViewById(R.id.hero_view).getTag(NavController.VIEW_TAG)).navigate(R.id.all_data_fragment);
        AppStart.settle();
        return root;
    }

    /** Builds the options menu as the framework does and taps the visible item titled {@code title}. */
    static void tapMenuItem(Activity activity, String title) throws Exception {
        // onCreatePanelMenu adds the items and onPreparePanel applies the screen's current state,
        // such as which items are visible or enabled. The lookup therefore sees the menu as the
        // user would.
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // contentEquals compares characters, so a title given as styled text still matches the
            // plain string.
            if (title.contentEquals(item.getTitle()) && item.isVisible() && item.isEnabled()) {
                ((RoboMenuItem) item).click();
                AppStart.settle();
                return;
            }
        }
        // Reached when nothing matched, including when a matching title exists but is hidden or
        // disabled.
        throw new AssertionError("No visible, enabled menu item " + title);
    }

    static List<String> shown(View root) {
        return DataAndAccessTest.texts(root, new ArrayList<>());
    }

    static void confirmDeletion() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
    }

    @Test
    public void selectAllAndDeleteEmptiesTheStorageOfAllTypes() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            View root = openAllData(controller.get());
            // Both types are listed before deleting, so their absence afterwards shows the
            // deletion worked.
            assertTrue(shown(root).toString(), shown(root).containsAll(List.of("Steps", "Distance")));
            tapMenuItem(controller.get(), "Select");
            DataAndAccessTest.clickText(root, "Select all");
            AppStart.settle();
            tapMenuItem(controller.get(), "Delete");
            confirmDeletion();
            assertEquals(0, ManageDataJobsTest.count(INTERVALS));
            List<String> after = shown(root);
            assertFalse(after.toString(), after.contains("Steps") || after.contains("Distance"));
            // With nothing left, the empty state shows and the selection controls are gone.
            assertTrue(after.toString(), after.contains("No data") && !after.contains("Select all"));
            // The outcome: the deletion dialog, which offers to see the data.
            List<String> outcome = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(outcome.toString(), outcome.contains("Deleting data") && outcome.contains("See data"));
        }
    }

    @Test
    public void deleteRemovesOnlyTheCheckedType() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            View root = openAllData(controller.get());
            tapMenuItem(controller.get(), "Select");
            DataAndAccessTest.clickText(root, "Steps");
            AppStart.settle();
            // The app killed in the selection mode, then the device turned with the deletion dialog open: Steps stays checked.
            try (ActivityController<RootActivity> restored = AppStart.newProcess(controller)) {
                // The restored process must still have Steps checked, or Delete would not be
                // offered. The activity is then recreated with the confirmation open, and the
                // rebuilt dialog is the one confirmed.
                tapMenuItem(restored.get(), "Delete");
                restored.recreate();
                AppStart.settle();
                confirmDeletion();
                // Only the distance row is left.
                assertEquals(1, ManageDataJobsTest.count(INTERVALS));
                List<String> after = shown(restored.get().getWindow().getDecorView());
                assertTrue(after.toString(), after.contains("Distance") && !after.contains("Steps"));
                // Selecting again, no type is checked (Steps is gone): Delete is not offered.
                tapMenuItem(restored.get(), "Select");
                // Built here rather than through tapMenuItem, which refuses disabled items,
                // because the test must reach the Delete item itself to see that it is disabled.
                Menu menu = new RoboMenu(restored.get());
                restored.get().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
                restored.get().onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
                assertFalse("Delete enabled", menu.findItem(R.id.alldata_menu_delete).isEnabled());
            }
        }
    }

    @Test
    public void leavingSelectionModeHidesTheCheckBoxes() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            View root = openAllData(controller.get());
            tapMenuItem(controller.get(), "Select");
            assertTrue(shown(root).contains("Select all"));
            // Clickability follows selection mode: the boxes respond to taps only while selecting.
            assertTrue(checkBox(root, "Steps").isClickable());
            tapMenuItem(controller.get(), "Cancel");
            assertFalse(shown(root).contains("Select all"));
            assertFalse(checkBox(root, "Steps").isClickable());
        }
    }

    static CheckBox checkBox(View root, String text) {
        // findViewsWithText matches views whose text contains the given text, ignoring case. The
        // first match must be the check box, or the cast or get(0) fails.
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return (CheckBox) views.get(0);
    }
}
