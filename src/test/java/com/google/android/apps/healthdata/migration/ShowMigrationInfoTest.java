/*
 * Robolectric tests of how the ShowMigrationInfo deep link routes requests while a migration is in
 * progress on the platform. duringMigration sets up that state, and open launches the deep link as
 * a given calling package, asserts that it finishes itself and returns the intent it started. A
 * permission request from the client goes to the app-update-needed screen, whose Close button is
 * checked as well, and another action goes to the platform's health settings.
 */
package com.google.android.apps.healthdata.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.health.connect.HealthConnectDataState;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.deeplink.ShowMigrationInfo;
import com.google.android.apps.healthdata.permissions.ui.requestpermissionsblocked.RequestPermissionsAppUpdateNeededActivity;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppComponentImpl;
import unnamed.PlatformHealthService;

@RunWith(RobolectricTestRunner.class)
public class ShowMigrationInfoTest {
    /**
     * The same package is granted READ_STEPS and passed as the caller, so the deep link sees a
     * connected app calling it.
     */
    private static final String CLIENT = "com.example.steps";

    /** The migration is on and in progress on the platform; the client app is connected. */
    private static void duringMigration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceClient.grant(CLIENT, "android.permission.health.READ_STEPS");
        // commit, unlike apply, writes the flags synchronously, so they are stored before the deep
        // link starts.
        app.getSharedPreferences(AppComponentImpl.MIGRATION_FLAGS, 0).edit()
                .putBoolean(AppComponentImpl.MIGRATION_ENABLED_FLAG, true)
                .putBoolean(AppComponentImpl.APK_DISABLED_ON_ANDROID_U_FLAG, true).commit();
        PlatformHealthService.of(app).setMigrationState(HealthConnectDataState.MIGRATION_STATE_IN_PROGRESS);
    }

    /** Opens the deep link with {@code intent} from {@code caller}; gives the activity it started. */
    private static Intent open(Intent intent, String caller) throws Exception {
        // buildActivity only creates the controller; the calling package is set before setup so
        // that it is already in place when the activity is created.
        ActivityController<ShowMigrationInfo> controller = Robolectric.buildActivity(ShowMigrationInfo.class, intent);
        shadowOf(controller.get()).setCallingPackage(caller);
        controller.setup();
        AppStart.settle();
        // The deep link must finish itself after handing the request on rather than staying on
        // screen.
        assertTrue(controller.get().isFinishing());
        // This is null if the activity started nothing, which then trips the callers' assertions.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void duringMigrationAPermissionRequestGoesToTheAppUpdateNeededScreen() throws Exception {
        duringMigration();

        Intent started = open(new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS"), CLIENT);

        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), RequestPermissionsAppUpdateNeededActivity.class),
                started.getComponent());
        // The extra carries the caller's package, which open set with setCallingPackage.
        assertEquals(CLIENT, started.getStringExtra("package_name"));
        // It answers the client in the deep link's place.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The deep link stays enabled while the migration runs.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, RuntimeEnvironment.getApplication().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(RuntimeEnvironment.getApplication(), ShowMigrationInfo.class)));
        // A client's request reaches the deep link alone as a device resolves it: a store-installed app's
        // filter priorities above 0 count as 0 there (<intent-filter> docs), so two at the top would ask the person.
        for (String action : List.of("androidx.health.ACTION_REQUEST_PERMISSIONS", "androidx.health.action.REQUEST_EXERCISE_ROUTE")) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
            // Priorities are capped at 0 before the highest is taken. If ShowMigrationInfo has 100
            // and another match has 10, both count as 0, the list below holds two names and the
            // test fails. If the other has -1, only the deep link remains. getAsInt throws if
            // nothing matches the action.
            int top = found.stream().mapToInt(r -> Math.min(r.priority, 0)).max().getAsInt();
            // The action is the assertion message, so a failure names which of the two actions
            // resolved wrongly.
            assertEquals(action, List.of(ShowMigrationInfo.class.getName()), found.stream()
                    .filter(r -> Math.min(r.priority, 0) == top).map(r -> r.activityInfo.name).collect(Collectors.toList()));
        }
    }

    @Test
    public void theAppUpdateNeededScreensButtonReadsCloseAndClosesIt() throws Exception {
        duringMigration();
        // The intent the deep link started, with its package_name extra, is reused to launch the
        // screen.
        Intent started = open(new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS"), CLIENT);

        try (ActivityController<RequestPermissionsAppUpdateNeededActivity> screen =
                Robolectric.buildActivity(RequestPermissionsAppUpdateNeededActivity.class, started).setup()) {
            AppStart.settle();
            View root = screen.get().getWindow().getDecorView();
            // texts is called twice: once to build the failure message listing what is shown, and
            // once for the check itself.
            assertTrue(DataAndAccessTest.texts(root, new ArrayList<>()).toString(),
                    DataAndAccessTest.texts(root, new ArrayList<>()).contains("Close"));
            // The button is found by its label rather than a view id, which ties the test to the
            // word the person reads.
            DataAndAccessTest.clickText(root, "Close");
            assertTrue(screen.get().isFinishing());
        }
    }

    @Test
    public void anyOtherRequestGoesToThePlatformsHealthSettings() throws Exception {
        duringMigration();

        // No calling package is set, and the request must still reach the platform's settings.
        Intent started = open(new Intent("android.health.connect.action.SHOW_MIGRATION_INFO"), null);

        // Only the action is compared, not a component or extras.
        assertEquals("android.health.connect.action.HEALTH_HOME_SETTINGS", started.getAction());
    }
}
