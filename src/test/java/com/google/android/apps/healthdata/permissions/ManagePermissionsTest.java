/*
 * Robolectric tests of the per-app permission screen reached from the app permissions list. Each
 * test installs apps, sets their declared permissions and stored grants, opens an app's screen,
 * flips switches or Allow all, moves to Additional access and back, or recreates the activity. It
 * then compares the stored grants with the switches shown. find and clickRow locate and tap
 * visible text; openSteps builds the common starting state, and the caller must close the
 * controller it returns. stored loads grants as an order-free set. Android9Trace makes
 * Trace.isEnabled fail whenever SDK_INT reads below 29.
 */
package com.google.android.apps.healthdata.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrace;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PermissionGroup;
import unnamed.PermissionManager;

@RunWith(RobolectricTestRunner.class)
public class ManagePermissionsTest {

    /** The first visible text view showing {@code text}. */
    static TextView find(View view, String text) {
        // An invisible view hides its whole subtree, so text there is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so "Steps" does not match "Steps today".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Returns the first match in depth-first child order, so duplicate labels resolve
                // to the earliest one in the tree.
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row that shows {@code text}: the view itself or its nearest clickable parent. */
    public static void clickRow(View root, String text) {
        // A missing text fails here, with that text as the message, instead of as a later null
        // dereference.
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs until a clickable view, or until the parent is not a View (the top of the tree).
        // If no ancestor is clickable, the topmost view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // The chosen view must be shown and enabled, so disabled rows fail instead of being
        // silently clicked.
        assertTrue(text + " shown and enabled", view.isShown() && view.isEnabled());
        view.performClick();
    }

    /** The tracer as Android 9 has it: Trace.isEnabled came with Android 10 (API 29). */
    @Implements(Trace.class)
    public static class Android9Trace extends ShadowTrace {
        /**
         * With this shadow active, calls to Trace.isEnabled run this method.
         */
        @Implementation
        protected static boolean isEnabled() {
            // SDK_INT is read on each call, so a test that sets it to 28 makes any isEnabled call
            // throw, as on a device without the method.
            if (Build.VERSION.SDK_INT < 29) {
                throw new NoSuchMethodError("android.os.Trace.isEnabled");
            }
            // At 29 and above, the normal shadow's answer is returned.
            return ShadowTrace.isEnabled();
        }
    }

    @Test
    @Config(shadows = Android9Trace.class)
    public void togglingAPermissionChangesTheStoredGrants() throws Exception {
        String history = "android.permission.health.READ_HEALTH_DATA_HISTORY";
        HomeScreenTest.installHealthApp("com.example.steps", "android.permission.health.READ_STEPS", history);
        HomeScreenTest.installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        // Two grants are stored: READ_STEPS and the history permission.
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions("com.example.steps",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.READ_STEPS"), PermissionGroup.fromPermissionString(history))));

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            View root = controller.get().getWindow().getDecorView();
            controller.get().findViewById(2131362624).performClick();
            AppStart.settle();
            clickRow(root, "com.example.steps");
            AppStart.settle();
            View steps = find(root, "Steps");
            // The found "Steps" view must be Checkable (a switch), or the cast throws.
            assertTrue("Steps toggle on", ((Checkable) steps).isChecked());
            int sdk = Build.VERSION.SDK_INT;
            // Only this click runs with SDK_INT 28, so any path it takes through Trace.isEnabled
            // throws. The finally restores the real value for the rest of the test.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28); // Android 9 takes the tap too
            try {
                steps.performClick();
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            }
            AppStart.settle();
            PermissionManager permissions = HomeScreenTest.appComponent().permissionManager();
            // Without a read permission left, the past-data access goes too.
            assertEquals(List.of(), AppStart.await(permissions.load("com.example.steps")));
            assertNotNull(find(root, "Additional access removed"));
            // Found again, because the screen may have rebuilt its views after the change.
            steps = find(root, "Steps");
            assertFalse("Steps toggle off", ((Checkable) steps).isChecked());
            // Turned while the grant is stored: the screen made again hears how it went.
            java.util.concurrent.CountDownLatch release = com.google.android.apps.healthdata.data.DataAndAccessTest.holdBackgroundThreads();
            try {
                steps.performClick();
                AppStart.settle();
                controller.recreate();
            } finally {
                release.countDown();
            }
            AppStart.settle();
            // Once released, only READ_STEPS is stored; history is not restored.
            assertEquals(List.of(PermissionGroup.fromPermissionString("android.permission.health.READ_STEPS")),
                    AppStart.await(permissions.load("com.example.steps")));
        }
    }

    private static final String READ_STEPS = "android.permission.health.READ_STEPS";
    private static final String WRITE_STEPS = "android.permission.health.WRITE_STEPS";

    /** Starts the app with com.example.steps declaring {@code declared} and granted {@code granted}, and opens its permissions. */
    static ActivityController<RootActivity> openSteps(List<String> declared, List<String> granted) throws Exception {
        // Installs with the first declared permission only, then overwrites the package's
        // requested permissions with the full list. declared must not be empty, or get(0) throws.
        HomeScreenTest.installHealthApp("com.example.steps", declared.get(0));
        HomeScreenTest.installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.steps").requestedPermissions = declared.toArray(new String[0]);
        // Every granted string becomes a permission group; an empty list stores no grant.
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions("com.example.steps",
                granted.stream().map(PermissionGroup::fromPermissionString).toList()));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The controller is returned open, and the caller must close it, as the tests do with
        // try-with-resources.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        AppStart.settle();
        controller.get().findViewById(2131362624).performClick();
        AppStart.settle();
        clickRow(controller.get().getWindow().getDecorView(), "com.example.steps");
        AppStart.settle();
        return controller;
    }

    static Set<Object> stored(String packageName) throws Exception {
        // Set.copyOf drops order and duplicates, so comparisons ignore the order grants were
        // stored in.
        return Set.copyOf((List<?>) AppStart.await(HomeScreenTest.appComponent().permissionManager().load(packageName)));
    }

    /** Each permission row shows its category's icon at an icon's size beside the switch, not stretched under it. */
    @Test
    public void aPermissionRowShowsItsIconBesideTheSwitch() throws Exception {
        try (ActivityController<RootActivity> controller = openSteps(List.of(READ_STEPS), List.of(READ_STEPS))) {
            View steps = find(controller.get().getWindow().getDecorView(), "Steps");
            View row = steps;
            // Walks up from the Steps switch to its PermissionView row, which holds the icon.
            while (!(row instanceof com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.PermissionView)) {
                row = (View) row.getParent();
            }
            View icon = row.findViewById(unnamed.R.id.permission_description_container);
            int[] iconAt = new int[2];
            int[] switchAt = new int[2];
            // Window coordinates let views in different parents be compared.
            icon.getLocationInWindow(iconAt);
            steps.getLocationInWindow(switchAt);
            // The icon must be square and non-empty, and must end at or before the switch starts.
            // For example, x 16 plus width 24 gives 40, which must be at most the switch's x.
            assertTrue(icon.getWidth() + "x" + icon.getHeight(), icon.getWidth() == icon.getHeight() && icon.getWidth() > 0
                    && iconAt[0] + icon.getWidth() <= switchAt[0]);
        }
    }

    @Test
    public void allowAllStoresEveryDeclaredPermission() throws Exception {
        // Two permissions are declared but only one is granted, so Allow all starts off.
        try (ActivityController<RootActivity> controller = openSteps(List.of(READ_STEPS, WRITE_STEPS), List.of(READ_STEPS))) {
            View allowAll = find(controller.get().getWindow().getDecorView(), "Allow all");
            assertNotNull("Allow all", allowAll);
            assertFalse("Allow all off", ((Checkable) allowAll).isChecked());
            // The app's icon, its name and the switch stand one below the other.
            View name = find(controller.get().getWindow().getDecorView(), "com.example.steps");
            View icon = ((View) allowAll.getParent()).findViewById(unnamed.R.id.app_icon);
            // Icon, name and switch each start at or below the bottom of the one above, so they
            // stack vertically.
            assertTrue(name.getTop() >= icon.getBottom() && allowAll.getTop() >= name.getBottom());
            allowAll.performClick();
            AppStart.settle();
            assertEquals(Set.of(PermissionGroup.fromPermissionString(READ_STEPS), PermissionGroup.fromPermissionString(WRITE_STEPS)),
                    stored("com.example.steps"));
        }
    }

    /** Allow all on apps never allowed anything: each keeps both permissions after going Back (the grants land one after another, one token each). */
    @Test
    public void allowAllOnNewAppsKeepsTheirPermissionsAfterBack() throws Exception {
        List<String> apps = List.of("com.example.a", "com.example.b", "com.example.c", "com.example.d");
        apps.forEach(app -> HomeScreenTest.installHealthApp(app, READ_STEPS, WRITE_STEPS));
        try (ActivityController<RootActivity> controller = AppPermissionScreensTest.openFromHome()) {
            for (String app : apps) {
                // For each app in turn: open its screen, tap Allow all, go Back, settling between
                // steps.
                clickRow(controller.get().getWindow().getDecorView(), app);
                AppStart.settle();
                find(controller.get().getWindow().getDecorView(), "Allow all").performClick();
                AppStart.settle();
                controller.get().onBackPressed();
                AppStart.settle();
            }
            // Checked only after all four apps are done, so a later grant that changed an earlier
            // app's grants fails here.
            for (String app : apps) {
                assertEquals(app, Set.of(PermissionGroup.fromPermissionString(READ_STEPS), PermissionGroup.fromPermissionString(WRITE_STEPS)),
                        stored(app));
            }
        }
    }

    @Test
    public void comingBackFromAdditionalAccessKeepsThePermissions() throws Exception {
        String history = "android.permission.health.READ_HEALTH_DATA_HISTORY";
        try (ActivityController<RootActivity> controller = openSteps(List.of(READ_STEPS, WRITE_STEPS, history), List.of(READ_STEPS))) {
            View root = controller.get().getWindow().getDecorView();
            // Opening Additional access and going Back must not change the stored grants or the
            // switches.
            clickRow(root, "Additional access");
            AppStart.settle();
            controller.get().onBackPressed();
            AppStart.settle();
            assertEquals(Set.of(PermissionGroup.fromPermissionString(READ_STEPS)), stored("com.example.steps"));
            assertTrue("Steps toggle on", ((Checkable) find(root, "Steps")).isChecked());
            // Reinstalled meanwhile, the app's client lost its token: shown again, the screen turns Steps off as App permissions lists it.
            RuntimeEnvironment.getApplication().getSharedPreferences("com.example.steps.PermissionTokenManager.healthdata", 0).edit().clear().commit();
            // Stops and resumes without recreating, so the same screen reloads when shown again.
            controller.pause().stop().start().resume();
            AppStart.settle();
            // The stored grant is untouched, yet the switch now reads off.
            assertFalse("Steps toggle off", ((Checkable) find(controller.get().getWindow().getDecorView(), "Steps")).isChecked());
        }
    }
}
