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
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.permissions.ManagePermissionsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.R;
import unnamed.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class ExportDataTest {

    /**
     * Taps the screen's "Export data" entry, ticks sleep alone in the dialog and confirms; then the
     * export worker must run, and its progress notification goes once it has run.
     */
    static void exportSleepFrom(ActivityController<RootActivity> controller) throws Exception {
        ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Export data");
        AppStart.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox all = dialog.findViewById(R.id.export_select_all_check_box);
        CheckBox sleep = dialog.findViewById(R.id.export_current_sleep_data_check_box);
        // The last box has the room the others have: the dialog's content scrolls where the window is short.
        assertEquals(sleep.getHeight(), ((CheckBox) dialog.findViewById(R.id.export_current_nutrition_data_check_box)).getHeight());
        // Everything starts ticked; untick all, then tick sleep alone.
        assertTrue(all.isChecked() && sleep.isChecked());
        all.performClick();
        assertFalse(sleep.isChecked());
        sleep.performClick();
        assertFalse(all.isChecked());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(WorkScheduler.State.SUCCEEDED, BackgroundWorkTest.runEnqueuedWork("export_data_worker").state());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Its progress was shown on the export channel, and is gone once the export has run.
        assertEquals("Data export", notifications.getNotificationChannel("export_data").getName());
        assertNull(shadowOf(notifications).getNotification(10));
    }

    @Test
    public void exportFromManageDataRunsTheWorkerWithItsNotification() throws Exception {
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            exportSleepFrom(controller);
        }
    }

    @Test
    public void exportFromTheCategoriesRunsTheWorkerWithItsNotification() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            controller.get().findViewById(R.id.home_data_and_access).performClick();
            AppStart.settle();
            exportSleepFrom(controller);
        }
    }
}
