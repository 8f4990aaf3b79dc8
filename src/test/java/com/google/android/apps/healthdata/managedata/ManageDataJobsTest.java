package com.google.android.apps.healthdata.managedata;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataTypes;
import unnamed.SqlDatabaseSession;
import unnamed.TestRecords;

@RunWith(RobolectricTestRunner.class)
public class ManageDataJobsTest {
    private static final String WRITE_STEPS = "android.permission.health.WRITE_STEPS";

    /** One number the app's database answers to the query. */
    static long count(String sql) throws Exception {
        return (Long) AppStart.await(HomeScreenTest.appComponent().asyncDatabase().readRecords(session -> {
            try (Cursor cursor = ((SQLiteDatabase) ((SqlDatabaseSession) session).second).rawQuery(sql, null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        }));
    }

    static IntervalData stepsDaysAgo(int days) {
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        Instant end = Instant.now().minusSeconds(days * 86400L + 600);
        builder.setStartTimeWithoutZone(end.minusSeconds(3600));
        builder.setEndTimeWithoutZone(end);
        builder.putLongField(IntervalDataTypes.STEPS.count, 500L);
        return (IntervalData) TestRecords.build(builder);
    }

    static ActivityController<RootActivity> start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(RootActivity.class, intent).setup();
    }

    /** Answers the deletion dialogs: the time range option at {@code range} (0: 24 h ... 3: all time), then Delete. */
    static void chooseRangeAndDelete(int range) throws Exception {
        AppStart.settle();
        AlertDialog ranges = (AlertDialog) ShadowDialog.getLatestDialog();
        ranges.getListView().performItemClick(null, range, range);
        ranges.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppStart.settle();
    }

    @Test
    public void deletingACategorysLast24HoursDeletesThoseRowsAndLogsThem() throws Exception {
        ServiceClient.insert("com.example.steps", WRITE_STEPS, DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsDaysAgo(3));
        try (ActivityController<RootActivity> controller = start()) {
            View screen = DataAndAccessTest.openActivityDataTypes(controller.get());
            DataAndAccessTest.clickText(screen, "Delete activity data");
            chooseRangeAndDelete(0);
        }
        assertEquals(1, count("SELECT COUNT(*) FROM IntervalData"));
        assertEquals(1, count("SELECT COUNT(*) FROM ChangeLog WHERE delete_uid IS NOT NULL"));
    }

    @Test
    public void deleteAllDataForAllTimeFromTheCategories() throws Exception {
        ServiceClient.insert("com.example.steps", WRITE_STEPS, DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsDaysAgo(40));
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            controller.get().findViewById(R.id.home_data_and_access).performClick();
            AppStart.settle();
            DataAndAccessTest.clickText(controller.get().getWindow().getDecorView(), "Delete all data");
            chooseRangeAndDelete(3);
        }
        assertEquals(0, count("SELECT COUNT(*) FROM IntervalData"));
        assertEquals(2, count("SELECT COUNT(*) FROM ChangeLog WHERE delete_uid IS NOT NULL"));
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ServiceClient.insert("com.example.steps", WRITE_STEPS, DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.other", WRITE_STEPS, DataAndAccessTest.steps(300));
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            com.google.android.apps.healthdata.permissions.ManagePermissionsTest.clickRow(root, "Data sources and priority");
            AppStart.settle();
            System.out.println("SOURCES " + DataAndAccessTest.texts(root, new java.util.ArrayList<>()));
        }
    }
}
