package com.google.android.apps.healthdata.managedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.permissions.ManagePermissionsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AutoDeleteKeys;
import unnamed.AutoDeleteRange;
import unnamed.AutoDeleteState;
import unnamed.R;
import unnamed.Dispatcher;
import unnamed.UnitsPreferences;
import unnamed.WeightUnitSystem;

@RunWith(RobolectricTestRunner.class)
public class ManageDataTest {

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        AppStart.settle();
        controller.get().findViewById(R.id.home_manage_data).performClick();
        AppStart.settle();
        return controller;
    }

    @Test
    public void manageDataOpensFromHomeWithItsEntries() throws Exception {
        try (ActivityController<RootActivity> controller = openManageData()) {
            List<String> shown = new ArrayList<>();
            texts(controller.get().getWindow().getDecorView(), shown);
            // The auto-delete row with the stored range (nothing stored: never), data sources, units.
            assertTrue(shown.toString(), shown.containsAll(List.of("Never", "Data sources and priority", "Units")));
        }
    }

    @Test
    public void toolbarUpReturnsHome() throws Exception {
        try (ActivityController<RootActivity> controller = openManageData()) {
            android.widget.Toolbar toolbar = controller.get().findViewById(R.id.warnings_drawable);
            View up = null;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                    up = toolbar.getChildAt(i);
                }
            }
            assertTrue("the toolbar shows an Up button", up != null && up.isShown());
            up.performClick();
            AppStart.settle();
            assertEquals("Health data", controller.get().getTitle().toString());
        }
    }

    @Test
    public void autoDeleteChoiceIsStored() throws Exception {
        try (ActivityController<RootActivity> controller = openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Never");
            AppStart.settle();
            RadioButton threeMonths = root.findViewById(R.id.auto_delete_three_months);
            threeMonths.performClick();
            AppStart.settle();
            AutoDeleteKeys keys = HomeScreenTest.appComponent().autoDeleteKeys();
            AutoDeleteState stored = (AutoDeleteState) AppStart.await(((Dispatcher) keys.storeAndExecutor.second).read());
            assertEquals(AutoDeleteRange.AUTO_DELETE_RANGE_THREE_MONTHS.number, stored.step);
        }
        // Opened again, the screen checks the stored range.
        try (ActivityController<RootActivity> controller = openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "3 months");
            AppStart.settle();
            assertTrue(((RadioButton) root.findViewById(R.id.auto_delete_three_months)).isChecked());
        }
    }

    @Test
    public void weightUnitChoiceIsStored() throws Exception {
        try (ActivityController<RootActivity> controller = openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Units");
            AppStart.settle();
            ManagePermissionsTest.clickRow(root, "Weight");
            AppStart.settle();
            android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.ListView list = dialog.getListView();
            // Stone: not the test locale's default, so only the choice can store it.
            String stone = controller.get().getString(2132018271);
            int at = -1;
            for (int i = 0; i < list.getCount(); i++) {
                if (stone.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    at = i;
                }
            }
            assertTrue(stone, at >= 0);
            list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
            AppStart.settle();
            UnitsPreferences stored = (UnitsPreferences) AppStart.await(HomeScreenTest.appComponent().unitsDataStore().loadPreferences());
            assertEquals(WeightUnitSystem.UK_IMPERIAL_SYSTEM.number, stored.distanceSystem);
        }
    }

    @Test
    public void unitsMenuOpensTheAndroidHelpUnderItsName() throws Exception {
        try (ActivityController<RootActivity> controller = openManageData()) {
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Units");
            AppStart.settle();
            // Named as on the data sources screen, whose item opens the same page.
            com.google.android.apps.healthdata.permissions.ConnectedAppsTest.selectMenuItem(controller.get(), "Get help with your device");
            AppStart.settle();
            Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertTrue(started.getDataString(), started.getDataString().endsWith("android?p=get_started_hc"));
        }
    }
}
