/*
 * Starts the app with no health app connected and opens the connected-apps screen. It checks the
 * empty state and help cards, then taps each card and reads the action of the activity it started.
 * Finally, Robolectric is told to check that started activities resolve, so the store-search
 * intent finds no handler; the screen must then start nothing and stay up.
 */
package com.google.android.apps.healthdata.connectedapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.managedata.ManageDataJobsTest;
import com.google.android.apps.healthdata.permissions.AppPermissionScreensTest;
import com.google.android.apps.healthdata.permissions.ManagePermissionsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The connected-apps screen itself, with no app connected, shows the help cards. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedAppsHelpCardsTest {

    @Test
    public void noAppsConnectedShowsTheHelpCardsAndTheyOpenTheirPages() throws Exception {
        try (ActivityController<RootActivity> controller = ManageDataJobsTest.start()) {
            AppStart.settle();
            View root = controller.get().getWindow().getDecorView();
            controller.get().findViewById(2131362624).performClick();
            AppStart.settle();
            List<String> shown = DataAndAccessTest.texts(root, new ArrayList<>());
            // The message is the full list of texts, so a failure shows what the screen did
            // display.
            assertTrue(shown.toString(), shown.containsAll(List.of("No apps are connected yet", "Things to try")));
            ManagePermissionsTest.clickRow(root, "Check for updates");
            AppStart.settle();
            // No app store here: the apps' settings open instead.
            assertEquals("android.settings.APPLICATION_SETTINGS", AppPermissionScreensTest.nextStartedAction());
            ManagePermissionsTest.clickRow(root, "Find compatible apps");
            AppStart.settle();
            // Without resolution checks, the view intent starts as it is, so only its action is
            // compared.
            assertEquals(Intent.ACTION_VIEW, AppPermissionScreensTest.nextStartedAction());
            ManagePermissionsTest.clickRow(root, "Send feedback");
            AppStart.settle();
            assertEquals("com.google.android.apps.healthdata.APP_INTEGRATION_REQUEST", AppPermissionScreensTest.nextStartedAction());
            // With no app store at all, nothing opens the store search, and the app stays open.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            // With checkActivities(true), starting an intent that no activity resolves throws. No
            // action is then recorded, and the screen must absorb the failure to stay shown.
            ManagePermissionsTest.clickRow(root, "Find compatible apps");
            AppStart.settle();
            assertNull(AppPermissionScreensTest.nextStartedAction());
            // Finding a card's text again proves the screen is still there; the failure message
            // reuses the earlier list.
            assertTrue(shown.toString(), DataAndAccessTest.texts(root, new ArrayList<>()).contains("Find compatible apps"));
        }
    }
}
