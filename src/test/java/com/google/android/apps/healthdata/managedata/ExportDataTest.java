package com.google.android.apps.healthdata.managedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.google.android.apps.healthdata.background.BackgroundWorkTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NoOpModule;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class ExportDataTest {

    /** The Manage data screen among the fragments of {@code manager}, at any depth. */
    static ManageDataFragment hub(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ManageDataFragment hub) {
                return hub;
            }
            ManageDataFragment inner = f.isAdded() ? hub(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void exportOfTickedCategoriesRunsTheWorkerWithItsNotification() throws Exception {
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            // The hub's export entry (the event the screen's export handler takes).
            Preconditions2.sendEvent(new NoOpModule(), hub(controller.get().getFragmentManager()));
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            CheckBox all = dialog.findViewById(R.id.export_select_all_check_box);
            CheckBox sleep = dialog.findViewById(R.id.export_current_sleep_data_check_box);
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
            Notification posted = shadowOf(notifications).getNotification(10);
            assertEquals("export_data", posted.getChannelId());
            assertEquals(100, posted.extras.getInt(Notification.EXTRA_PROGRESS));
        }
    }
}
