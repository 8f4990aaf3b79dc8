/*
 * Robolectric tests for the home screen's app permissions count, plus helpers that other tests
 * import. installHealthApp fakes an installed health app in the shadow package manager, with a
 * rationale activity and a bindable client service. appComponent reaches the application's
 * injected graph so tests can grant permissions and use the database directly. The test installs
 * three apps, grants permissions to two, and opens RootActivity from a launcher intent. It then
 * uninstalls apps between stop and resume passes and checks the count text after each pass.
 */
package com.google.android.apps.healthdata.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppComponentImpl;
import unnamed.HealthDataPermissionService;
import unnamed.InjectingApplication;
import unnamed.PermissionGroup;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** An installed app that declares its health permissions and shows its permissions rationale. */
    public static void installHealthApp(String packageName, String... permissions) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // requestedPermissions is only what the app asks for; what it holds is granted separately
        // through the permission manager, so an app can ask yet hold nothing.
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        packages.installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        // The rationale activity's name comes from the package, e.g. com.example.steps.Rationale,
        // and the intent filter below makes a query for the rationale action resolve to it.
        activity.name = packageName + ".Rationale";
        activity.exported = true;
        activity.applicationInfo = info.applicationInfo;
        packages.addOrUpdateActivity(activity);
        ComponentName rationale = new ComponentName(packageName, activity.name);
        packages.addIntentFilterForActivity(rationale, new IntentFilter("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE"));
        // The client library inside that app: the service the app hands permission tokens to. It
        // keeps the token in the client app's own preferences.
        Context clientContext = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // Every wrapper sits on the one test application, so the package prefix keeps each
                // fake app's stored token apart: a preferences name "prefs" for com.example.steps
                // becomes "com.example.steps.prefs".
                return super.getSharedPreferences(packageName + "." + name, mode);
            }
        };
        Intent bind = new Intent("androidx.health.platform.client.ACTION_BIND_SDK_SERVICE").setPackage(packageName);
        // A bind with this action and package then connects to this HealthDataPermissionService
        // instance, under the name packageName.SdkService. Runnable::run runs each task it is
        // given inline on the calling thread.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(packageName, packageName + ".SdkService"),
                new HealthDataPermissionService(clientContext, Runnable::run));
    }

    public static AppComponentImpl appComponent() {
        Application application = RuntimeEnvironment.getApplication();
        // Both casts throw ClassCastException unless the Robolectric application is an
        // InjectingApplication whose generated component is an AppComponentImpl.
        return (AppComponentImpl) ((InjectingApplication) application).generatedComponent();
    }

    @Test
    public void appPermissionsEntryCountsTheAppsWithGrantedPermissions() throws Exception {
        installHealthApp("com.example.steps", "android.permission.health.READ_STEPS");
        installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        // An app that asks for health data but holds none counts among all apps only.
        installHealthApp("com.example.sleep", "android.permission.health.READ_SLEEP");
        // Only steps and weight get a grant, so the expected text is "2 of 3": two apps with
        // access out of three that request health permissions.
        AppStart.await(appComponent().permissionManager().replacePermissions("com.example.steps",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.READ_STEPS"))));
        AppStart.await(appComponent().permissionManager().replacePermissions("com.example.weight",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.WRITE_WEIGHT"))));

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The try-with-resources block closes the controller when the test ends, so the activity
        // does not outlive the test.
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            // The outer lookup narrows the search to one container, and the count text is looked
            // up inside it.
            TextView count = controller.get().findViewById(2131362624).findViewById(2131362156);
            assertEquals("2 of 3 apps have access", count.getText().toString());
            // The apps' services were bound only for their tokens: no binding is left once answered.
            assertEquals(List.of(), shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections());
            // The app that holds none uninstalled while away: all the apps left have access.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.sleep");
            // Marking the deleted app's service unbindable makes any bind to it fail, so the
            // reload cannot reach the removed app through its old mapping.
            shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName("com.example.sleep", "com.example.sleep.SdkService"));
            // The same activity is stopped and restarted rather than rebuilt, so the TextView held
            // in count stays valid and shows whatever the return reloads.
            controller.pause().stop().restart().start().resume();
            AppStart.settle();
            // With sleep gone the total is 2 and both apps hold access, so the "of N" form drops.
            assertEquals("2 apps have access", count.getText().toString());
            // Then the weight app too: the one app left has access.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.weight");
            shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName("com.example.weight", "com.example.weight.SdkService"));
            controller.pause().stop().restart().start().resume();
            AppStart.settle();
            assertEquals("1 app has access", count.getText().toString());
            // Every such app uninstalled while away: back on home, no count is left.
            for (String app : List.of("com.example.steps", "com.example.weight", "com.example.sleep")) {
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(app);
                shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(app, app + ".SdkService"));
            }
            controller.pause().stop().restart().start().resume();
            AppStart.settle();
            // With no app requesting health permissions, the count text is empty rather than a
            // zero count.
            assertEquals("", count.getText().toString());
        }
    }
}
