/*
 * Tests the data export flow under Robolectric. Records are stored through the service client, the
 * export dialog is opened, some categories are ticked and the choice is confirmed. The export
 * worker is then run by its queued name. exportFrom drives the dialog and the worker for both
 * tests, so when it returns the export has already run and callers can read its output at once.
 * The first test checks the single CSV file the export writes to the application's external files
 * folder. The second only reaches the dialog another way, from the home screen.
 */
package com.google.android.apps.healthdata.managedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.background.BackgroundWorkTest;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.data.DataEntriesTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.permissions.ManagePermissionsTest;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.IntervalData;
import unnamed.IntervalDataTypes;
import unnamed.R;
import unnamed.SampleDataTypes;
import unnamed.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class ExportDataTest {

    /**
     * Taps the screen's "Export data" entry, ticks the given boxes alone in the dialog and confirms;
     * then the export worker must run, and its progress notification goes once it has run.
     */
    static void exportFrom(ActivityController<RootActivity> controller, int... ticked) throws Exception {
        // The row is found by its visible text, so it must be on screen. Settling lets the dialog
        // open before getLatestDialog reads it.
        ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Export data");
        AppStart.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox all = dialog.findViewById(R.id.export_select_all_check_box);
        CheckBox sleep = dialog.findViewById(R.id.export_current_sleep_data_check_box);
        // The last box has the room the others have: the dialog's content scrolls where the window is short.
        assertEquals(sleep.getHeight(), ((CheckBox) dialog.findViewById(R.id.export_current_nutrition_data_check_box)).getHeight());
        // Everything starts ticked; untick all, then tick the given boxes alone.
        assertTrue(all.isChecked() && sleep.isChecked());
        // Tapping select all while it is ticked clears every box, as the sleep box then shows.
        all.performClick();
        assertFalse(sleep.isChecked());
        // Each given id is clicked once. Passing the same id twice would untick that box again.
        for (int box : ticked) {
            dialog.findViewById(box).performClick();
        }
        // Ticking only some boxes must not turn select all back on.
        assertFalse(all.isChecked());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the confirm click's work finish, so the worker is queued
        // before runEnqueuedWork looks it up by name.
        ShadowLooper.idleMainLooper();

        // SUCCEEDED means the worker ran to completion. A failed or retried export would show
        // another state here.
        assertEquals(WorkScheduler.State.SUCCEEDED, BackgroundWorkTest.runEnqueuedWork("export_data_worker").state());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Its progress was shown on the export channel, and is gone once the export has run.
        assertEquals("Data export", notifications.getNotificationChannel("export_data").getName());
        assertNull(shadowOf(notifications).getNotification(10));
    }

    @Test
    public void exportFromManageDataWritesTheTickedCategoriesRecordsToAFile() throws Exception {
        // Stored times are whole milliseconds.
        Instant end = Instant.now().minusSeconds(1).truncatedTo(ChronoUnit.SECONDS);
        // The pedometer writes both steps and a weight. Only the activity and sleep boxes are
        // ticked below, so the weight must not reach the file.
        IntervalData steps = DataAndAccessTest.steps(1200);
        ServiceClient.insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", steps);
        ServiceClient.insert("com.example.pedometer", "android.permission.health.WRITE_WEIGHT",
                DataEntriesTest.sample(SampleDataTypes.WEIGHT, SampleDataTypes.WEIGHT.measurement, 70, end));
        // The rider's run and sleep both end at the truncated end time, so the rows below can
        // match exact instants.
        DataEntriesTest.insertWith("com.example.rider", DataEntriesTest.runToday(end),
                "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE");
        DataEntriesTest.insertWith("com.example.rider", DataEntriesTest.sleepUntil(end), "android.permission.health.WRITE_SLEEP");
        // The activity is closed as soon as the export has run; the file is read afterwards.
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            exportFrom(controller, R.id.export_current_activity_data_check_box, R.id.export_current_sleep_data_check_box);
        }

        // One file, in the external files' exports folder: both apps' activity and sleep records, not the weight.
        File[] files = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "exports").listFiles();
        // If the exports folder did not exist, listFiles would return null and this line would
        // throw rather than fail the assertion.
        assertEquals(1, files.length);
        List<String> lines = Files.readAllLines(files[0].toPath());
        // The first line is the header, and every later line follows its five columns.
        assertEquals("data_type,package_name,start_time,end_time,values", lines.get(0));
        // Steps are matched as a whole line, with their times printed as Instant strings and their
        // count as a named value.
        assertTrue(lines.toString(), lines.contains(IntervalDataTypes.STEPS.getName() + ",com.example.pedometer,"
                + steps.startTime + "," + steps.endTime + ",count=1200"));
        // Only the prefix and the end are checked for the run, since its start comes from the
        // helper.
        assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.startsWith(IntervalDataTypes.ACTIVITY_SESSION.getName()
                + ",com.example.rider,") && line.contains("," + end + ",activityType=running ")));
        assertFalse(lines.toString(), lines.stream().anyMatch(line -> line.startsWith(SampleDataTypes.WEIGHT.getName() + ",")));
        // The sleep session spans two hours: with an end of 12:00:00Z, its row begins with
        // 10:00:00Z,12:00:00Z.
        String sleep = IntervalDataTypes.SLEEP_SESSION.getName() + ",com.example.rider," + end.minusSeconds(7200) + "," + end + ",";
        // The stages are listed inside brackets and split by "; ". The first hour is light and the
        // second deep, so 10:00 to 11:00 is light and 11:00 to 12:00 is deep.
        assertTrue(lines.toString(), lines.contains(sleep + "stages=[" + end.minusSeconds(7200) + "/" + end.minusSeconds(3600)
                + " stage=light; " + end.minusSeconds(3600) + "/" + end + " stage=deep]"));
    }

    @Test
    public void exportFromTheCategoriesRunsTheWorkerWithItsNotification() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume, as a launcher start would.
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            // The home screen's data and access entry opens the categories screen, which carries
            // its own "Export data" row.
            controller.get().findViewById(R.id.home_data_and_access).performClick();
            AppStart.settle();
            // Only the sleep box is ticked. With no records stored, the worker must still succeed.
            exportFrom(controller, R.id.export_current_sleep_data_check_box);
        }
    }
}
