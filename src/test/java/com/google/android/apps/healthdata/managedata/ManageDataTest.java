/*
 * Robolectric tests of the Manage data screen reached from the home screen of RootActivity.
 * openManageData launches the app as the launcher would and clicks the home entry, and each test
 * starts from the controller it returns and closes it when done. The texts helper gathers the
 * visible text for content checks, while the other tests drive the toolbar Up button and the help
 * item in the Units screen's menu.
 */
package com.google.android.apps.healthdata.managedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.permissions.ManagePermissionsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ManageDataTest {

    /**
     * Collects text depth first, a parent before its children and children in index order; out is
     * only appended to, so a reused list keeps its earlier entries.
     */
    static void texts(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree, so text inside a
        // hidden container is left out even when the child itself reports VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped, so a blank label adds no entry.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Starts the app and opens Manage data from home. */
    public static ActivityController<RootActivity> openManageData() throws Exception {
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the intent the launcher uses to start the
        // app.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives the activity through create, start and resume before any view is looked up.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        AppStart.settle();
        // The click comes after the first settle, once home is shown, and the second settle runs
        // before the caller reads the Manage data screen.
        controller.get().findViewById(R.id.home_manage_data).performClick();
        AppStart.settle();
        return controller;
    }

    @Test
    public void manageDataOpensFromHomeWithItsEntries() throws Exception {
        try (ActivityController<RootActivity> controller = openManageData()) {
            List<String> shown = new ArrayList<>();
            // Starting from the decor view covers the toolbar as well as the screen content.
            texts(controller.get().getWindow().getDecorView(), shown);
            // The auto-delete row with the stored range (nothing stored: never), data sources, units.
            assertTrue(shown.toString(), shown.containsAll(List.of("Never", "Data sources and priority", "Units")));
            // A screen reader names the setting the auto-delete row opens, not only its range.
            ArrayList<View> said = new ArrayList<>();
            // This flag matches content descriptions rather than shown text, and the count of 1
            // fails both when the label is missing and when two views carry it.
            controller.get().getWindow().getDecorView().findViewsWithText(said, "Auto-delete: Never", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(1, said.size());
        }
    }

    @Test
    public void toolbarUpReturnsHome() throws Exception {
        try (ActivityController<RootActivity> controller = openManageData()) {
            android.widget.Toolbar toolbar = controller.get().findViewById(R.id.warnings_drawable);
            View up = null;
            // With more than one ImageButton child the last one wins; with none, up stays null and
            // the assertion below fails.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                    up = toolbar.getChildAt(i);
                }
            }
            assertTrue("the toolbar shows an Up button", up != null && up.isShown());
            // up is the same view object after navigating, so the later isShown checks follow its
            // visibility from screen to screen.
            up.performClick();
            AppStart.settle();
            assertEquals("Health data", controller.get().getTitle().toString());
            // Home, the start destination, shows no Up (it has nowhere to go); Manage data opened again shows it.
            assertFalse("home shows a dead Up button", up.isShown());
            controller.get().findViewById(R.id.home_manage_data).performClick();
            AppStart.settle();
            assertTrue("Manage data lost its Up button", up.isShown());
        }
    }

    @Test
    public void unitsMenuOpensTheAndroidHelpUnderItsName() throws Exception {
        try (ActivityController<RootActivity> controller = openManageData()) {
            // The Units screen is opened by its row label, and the menu item is then picked by its
            // title.
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Units");
            AppStart.settle();
            // Named as on the data sources screen, whose item opens the same page.
            com.google.android.apps.healthdata.permissions.ConnectedAppsTest.selectMenuItem(controller.get(), "Get help with your device");
            AppStart.settle();
            // The started intent is read from the application's shadow; a null here would fail at
            // getAction.
            Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // Only the suffix is compared, so the host and path before it can change without
            // failing the test.
            assertTrue(started.getDataString(), started.getDataString().endsWith("android?p=get_started_hc"));
        }
    }
}
