/*
 * Robolectric tests for the recent access preview on the home screen and the full Recent access
 * screen it links to. Each test first fills the access log, either through ServiceClient.insert,
 * writing a record as an app, or through Converters.logDataAccess inside an asyncDatabase update
 * with a chosen timestamp. It then opens RootActivity from a launcher intent and reads the texts
 * shown. The tests cover the 24-hour window, the empty placeholder, which entries open an app's
 * onboarding, and the category named for an older energy type.
 */
package com.google.android.apps.healthdata.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.Converters;
import unnamed.DataAccessType;
import unnamed.DataTypeRegistry;
import unnamed.PermissionGroup;

@RunWith(RobolectricTestRunner.class)
public class RecentAccessHomeTest {

    /** A logged write shows in the home preview; "See all recent access" shows loading until its entries come. */
    @Test
    public void aWriteInTheAccessLogShowsInTheHomePreview() throws Exception {
        // The app writes steps through the service, which logs the write.
        com.google.android.apps.healthdata.service.ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS",
                DataAndAccessTest.steps(10));

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            // The lookup is scoped to the preview container, so app_title resolves to the first
            // preview entry, here the one logged write.
            View preview = controller.get().findViewById(R.id.home_recent_access_container);
            assertEquals("com.example.steps", ((TextView) preview.findViewById(R.id.app_title)).getText().toString());

            // The full Recent access screen shows its loading view until its entries come.
            View screen = controller.get().getWindow().getDecorView();
            DataAndAccessTest.tapShowsLoadingUntilLoaded(screen, "See all recent access");

            // An access that leaves the last 24 hours while the screen is open is gone when the person comes back to it.
            AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session,
                    "com.example.old", List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, Instant.now().minus(Duration.ofHours(24)).plusSeconds(2))));
            // The entry is logged at now minus 24 hours plus 2 s. After 2.5 s of real waiting it
            // lies 24 hours and 0.5 s in the past, just outside the window.
            Thread.sleep(2500);
            // The stop and restart pass makes the open screen reload, so it applies the window
            // again at the later time.
            controller.pause().stop().restart().start().resume();
            AppStart.settle();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            // The message carries every shown text, so a failure lists what was on screen.
            assertTrue(shown.toString(), shown.contains("com.example.steps") && !shown.contains("com.example.old"));
        }
    }

    @Test
    public void withNoAccessInTheLastDayTheHomePreviewSaysSo() throws Exception {
        // 25 hours ago falls outside the 24-hour window, so the log holds an entry yet the preview
        // lists none.
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session,
                "com.example.old", List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, Instant.now().minus(Duration.ofHours(25)))));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            View preview = controller.get().findViewById(R.id.home_recent_access_container);
            // The empty list's placeholder row takes its text from its layout.
            assertEquals(List.of("No entries"), DataAndAccessTest.texts(preview, new ArrayList<>()));
        }
    }

    @Test
    public void tappingAConnectedAppsEntryOpensItsOnboarding() throws Exception {
        // Only com.example.steps is installed, has onboarding and is granted WRITE_STEPS.
        // com.example.old lacks the grant, and com.example.gone is never installed.
        HomeScreenTest.installHealthApp("com.example.steps", "android.permission.health.WRITE_STEPS");
        com.google.android.apps.healthdata.permissions.ConnectedAppsTest.addOnboarding("com.example.steps", true);
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions("com.example.steps",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.WRITE_STEPS"))));
        // The three entries are logged 1, 2 and 3 hours ago, all inside the last 24 hours, so all
        // three show in the preview.
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session,
                "com.example.steps", List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, Instant.now().minus(Duration.ofHours(1)))));
        // An app no longer connected: its entry opens no onboarding.
        HomeScreenTest.installHealthApp("com.example.old", "android.permission.health.WRITE_STEPS");
        com.google.android.apps.healthdata.permissions.ConnectedAppsTest.addOnboarding("com.example.old", true);
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session,
                "com.example.old", List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, Instant.now().minus(Duration.ofHours(2)))));
        // An app uninstalled since: its entry offers no tap (none to a screen reader either).
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session,
                "com.example.gone", List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, Instant.now().minus(Duration.ofHours(3)))));

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            ArrayList<View> found = new ArrayList<>();
            controller.get().findViewById(R.id.home_recent_access_container).findViewsWithText(found, "com.example.gone", View.FIND_VIEWS_WITH_TEXT);
            // The first match is the text view itself, not the entry; get(0) throws if no entry
            // shows that name.
            View gone = found.get(0);
            // Climbs the parents to the enclosing RecentDataAccessView, so clickability is judged
            // on the whole entry.
            while (!(gone instanceof com.google.android.apps.healthdata.recentdataaccess.ui.RecentDataAccessView)) {
                gone = (View) gone.getParent();
            }
            // createAccessibilityNodeInfo gives the node a screen reader sees, so a non-clickable
            // node means no tap is offered there either.
            assertTrue("the uninstalled app's entry offers a tap", !gone.createAccessibilityNodeInfo().isClickable());
            DataAndAccessTest.clickText(controller.get().findViewById(R.id.home_recent_access_container), "com.example.old");
            AppStart.settle();
            // The tap on the unconnected app's entry started no activity, so there is no next
            // started activity.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            controller.get().onBackPressed();
            AppStart.settle();
            DataAndAccessTest.clickText(controller.get().findViewById(R.id.home_recent_access_container), "com.example.steps");
            AppStart.settle();
            // Only the connected app's tap starts an activity: the onboarding action aimed at that
            // app's package.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("androidx.health.ACTION_SHOW_ONBOARDING", started.getAction());
            assertEquals("com.example.steps", started.getComponent().getPackageName());
        }
    }

    /** A write of active energy burned, the older name of active calories, names its category on the Recent access screen. */
    @Test
    public void anOlderEnergyTypesWriteShowsItsCategory() throws Exception {
        // The record spans 30 minutes ago to 1 minute ago with 100 in its energy field. It is
        // written under the active calories permission, and its entry should name the Activity
        // category.
        unnamed.IntervalDataBuilder active = new unnamed.IntervalDataBuilder(unnamed.IntervalDataTypes.ACTIVE_ENERGY_BURNED);
        active.setStartTimeWithZone(Instant.now().minusSeconds(1800), java.time.ZoneId.systemDefault());
        active.setEndTimeWithZone(Instant.now().minusSeconds(60), java.time.ZoneId.systemDefault());
        active.putDoubleField(unnamed.IntervalDataTypes.ACTIVE_ENERGY_BURNED.energy, 100);
        com.google.android.apps.healthdata.service.ServiceClient.insert("com.example.energy", "android.permission.health.WRITE_ACTIVE_CALORIES_BURNED",
                (unnamed.IntervalData) unnamed.TestRecords.build(active));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            // The category text is checked on the full Recent access screen, not in the home
            // preview.
            DataAndAccessTest.clickText(screen, "See all recent access");
            AppStart.settle();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Wrote: Activity"));
        }
    }
}
