package com.google.android.apps.healthdata.managedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.permissions.AppPermissionScreensTest;
import com.google.android.apps.healthdata.permissions.ConnectedAppsTest;
import com.google.android.apps.healthdata.permissions.ManagePermissionsTest;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.DataCategory;

@RunWith(RobolectricTestRunner.class)
public class DataSourcesEditTest {
    private static final String WRITE_STEPS = "android.permission.health.WRITE_STEPS";

    /**
     * Edit sources is offered only for a category with apps. In edit mode a tap on an app's remove icon (Remove com.example.other) removes it from the stored priority; an app
     * that wrote data but is no longer in the priority can be added back.
     */
    @Test
    public void anAppRemovedInEditModeCanBeAddedBack() throws Exception {
        ServiceClient.insert("com.example.steps", WRITE_STEPS, DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.other", WRITE_STEPS, DataAndAccessTest.steps(300));
        // A distance of 0 m has no total to show: its card is left out, the steps card stays.
        ServiceClient.insert("com.example.other", "android.permission.health.WRITE_DISTANCE", DataAndAccessTest.distance(0));
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Data sources and priority");
            AppStart.settle();
            ManageDataJobsTest.shownOnceLoaded(root, List.of("com.example.steps", "com.example.other", "Latest total"));
            // The latest total: its label above the card, the total beside the card's icon.
            View total = root.findViewById(unnamed.R.id.session_card_duration);
            assertTrue(root.findViewById(unnamed.R.id.id_008f).getTop() >= root.findViewById(unnamed.R.id.id_0148).getBottom()
                    && ((View) total.getParent()).getLeft() + total.getLeft() >= root.findViewById(unnamed.R.id.id_00ff).getRight());
            // Sleep, which no app wrote, offers no Edit sources in the menu shown (back in Activity it does).
            android.view.Menu menu = ((android.widget.Toolbar) root.findViewById(unnamed.R.id.warnings_drawable)).getMenu();
            ((android.widget.Spinner) root.findViewById(unnamed.R.id.data_type_spinner)).setSelection(1);
            AppStart.settle();
            assertTrue(!menu.findItem(unnamed.R.id.reorder_categories).isVisible());
            ((android.widget.Spinner) root.findViewById(unnamed.R.id.data_type_spinner)).setSelection(0);
            AppStart.settle();
            assertTrue(menu.findItem(unnamed.R.id.reorder_categories).isVisible());
            ConnectedAppsTest.selectMenuItem(controller.get(), "Edit sources");
            AppStart.settle();
            ArrayList<View> icons = new ArrayList<>();
            root.findViewsWithText(icons, "Remove com.example.other", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(1, icons.size());
            int[] at = new int[2];
            icons.get(0).getLocationInWindow(at);
            float x = at[0] + icons.get(0).getWidth() / 2f;
            float y = at[1] + icons.get(0).getHeight() / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            AppStart.settle();
            assertEquals(List.of("com.example.steps"),
                    AppStart.await(HomeScreenTest.appComponent().healthDataMigrator().readCategory(DataCategory.ACTIVITY)));
            // The removal ends edit mode.
            List<String> shown = ManageDataJobsTest.shownOnceLoaded(root, List.of("com.example.steps", "Add an app"));
            assertTrue(shown.toString(), shown.contains("Add an app") && !shown.contains("com.example.other"));
            ManagePermissionsTest.clickRow(root, "Add an app");
            AppStart.settle();
            shown = ManageDataJobsTest.shownOnceLoaded(root, List.of("com.example.other"));
            assertTrue(shown.toString(), shown.contains("com.example.other"));
            ManagePermissionsTest.clickRow(root, "com.example.other");
            AppStart.settle();
            assertEquals(List.of("com.example.steps", "com.example.other"),
                    AppStart.await(HomeScreenTest.appComponent().healthDataMigrator().readCategory(DataCategory.ACTIVITY)));
            // Nor for Sleep when its sources fail to load.
            controller.get().invalidateOptionsMenu();
            AppStart.settle();
            assertTrue(menu.findItem(unnamed.R.id.reorder_categories).isVisible());
            AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session ->
                    ((android.database.sqlite.SQLiteDatabase) ((unnamed.SqlDatabaseSession) session).second).execSQL("DROP TABLE MergingPriority")));
            ((android.widget.Spinner) root.findViewById(unnamed.R.id.data_type_spinner)).setSelection(1);
            AppStart.settle();
            assertTrue(!menu.findItem(unnamed.R.id.reorder_categories).isVisible());
        }
    }

    /** Data sources show their loading view while they load, then the empty category; their menu opens the help pages. */
    @Test
    public void dataSourcesShowTheirLoadingViewAndTheirMenuOpensTheHelpPages() throws Exception {
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
            try {
                ManagePermissionsTest.clickRow(root, "Data sources and priority");
                AppStart.settle();
                assertEquals(View.VISIBLE, root.findViewById(unnamed.R.id.data_sources_loading_view).getVisibility());
                // The totals' spinner is not drawn over the line above the apps.
                View text = root.findViewById(unnamed.R.id.data_sources_empty_text);
                assertTrue(!text.isShown() || below(root.findViewById(unnamed.R.id.data_sources_loading_view), text));
            } finally {
                release.countDown();
            }
            AppStart.settle();
            assertEquals(View.GONE, root.findViewById(unnamed.R.id.data_sources_loading_view).getVisibility());
            // No app wrote Activity data: the category's line and the message both show, one below the other.
            View line = root.findViewById(unnamed.R.id.data_sources_empty_text);
            View message = root.findViewById(unnamed.R.id.data_sources_error_view);
            assertTrue(line.isShown() && message.isShown() && below(message, line));
            // Sleep's sources fail to load: the error alone shows, not Activity's line.
            AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session ->
                    ((android.database.sqlite.SQLiteDatabase) ((unnamed.SqlDatabaseSession) session).second).execSQL("DROP TABLE MergingPriority")));
            ((android.widget.Spinner) root.findViewById(unnamed.R.id.data_type_spinner)).setSelection(1);
            AppStart.settle();
            assertTrue(message.isShown() && !line.isShown());
            // The menu's Help opens the feedback and help screen, Get help with your device the Android help page.
            ConnectedAppsTest.selectMenuItem(controller.get(), "Help");
            AppStart.settle();
            assertEquals(android.content.Intent.ACTION_BUG_REPORT, AppPermissionScreensTest.nextStartedAction());
            ConnectedAppsTest.selectMenuItem(controller.get(), "Get help with your device");
            AppStart.settle();
            assertEquals(android.content.Intent.ACTION_VIEW, AppPermissionScreensTest.nextStartedAction());
        }
    }

    /** Whether {@code lower} starts at or below the bottom of {@code upper} in the window. */
    private static boolean below(View lower, View upper) {
        int[] lowerAt = new int[2];
        int[] upperAt = new int[2];
        lower.getLocationInWindow(lowerAt);
        upper.getLocationInWindow(upperAt);
        return lowerAt[1] >= upperAt[1] + upper.getHeight();
    }
}
