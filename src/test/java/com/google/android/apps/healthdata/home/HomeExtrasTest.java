/*
 * Tests home-screen extras of RootActivity: the day-grouped recent-access list, the unused-apps
 * banner folded under the expander with its dismissal kept, the banner's absence when usage access
 * is held, the quick settings tile, settings entry intents, and the in-app update flow with its
 * restart notice. State is seeded through HomeScreenTest's app component and shadows before
 * startHome launches the activity. Three nested shadows throw NoSuchMethodError from chosen
 * platform methods while SDK_INT is below 29. Tests that lower SDK_INT restore it in finally.
 */
package com.google.android.apps.healthdata.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Process;
import android.service.quicksettings.Tile;
import android.widget.Button;
import android.widget.TextView;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.phone.quicksettings.QuickSettingsService;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import unnamed.AppUpdateState;
import unnamed.Converters;
import unnamed.DataAccessType;
import unnamed.DataTypeRegistry;
import unnamed.LifecycleState;
import unnamed.PermissionGroup;
import unnamed.SessionAdapterFactory;

@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

    /**
     * Launches RootActivity as the launcher does and runs it through create, start and resume,
     * then settles so asynchronous loading has finished; the caller owns the returned controller
     * and closes it.
     */
    private static ActivityController<RootActivity> startHome() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        AppStart.settle();
        return controller;
    }

    /** The WCAG contrast ratio of a text against its parent's solid background. */
    private static double contrast(TextView text) {
        // The parent's background must be a GradientDrawable with a solid colour, or this cast
        // fails.
        int back = ((android.graphics.drawable.GradientDrawable) ((View) text.getParent()).getBackground()).getColor().getDefaultColor();
        int fore = text.getCurrentTextColor();
        // The text's alpha blends its colour over the background per channel before luminance is
        // taken, so a half-transparent text is rated as it appears.
        double alpha = (fore >>> 24) / 255.0, textLuminance = 0, backLuminance = 0;
        java.util.function.DoubleUnaryOperator linear = c -> c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
        // The weights are indexed from the low byte up, so index 0 is blue, 1 green and 2 red,
        // matching the shifts by 0, 8 and 16 bits.
        double[] weights = {0.0722, 0.7152, 0.2126};
        for (int i = 0; i < 3; i++) {
            double b = (back >> 8 * i & 255) / 255.0;
            textLuminance += weights[i] * linear.applyAsDouble(alpha * (fore >> 8 * i & 255) / 255.0 + (1 - alpha) * b);
            backLuminance += weights[i] * linear.applyAsDouble(b);
        }
        // The lighter luminance always goes on top, so the ratio is at least 1; black text on
        // white gives (1 + 0.05) / (0 + 0.05) = 21.
        return (Math.max(textLuminance, backLuminance) + 0.05) / (Math.min(textLuminance, backLuminance) + 0.05);
    }

    /** The button that shows exactly {@code text}. */
    private static Button button(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches case-insensitively any text that contains the query, so the
        // exact comparison below drops labels that only contain it.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                return (Button) view;
            }
        }
        // Throwing an AssertionError turns a missing button into a test failure.
        throw new AssertionError("no button shows " + text);
    }

    @Test
    public void seeAllRecentAccessListsTheDaysAccessesUnderToday() throws Exception {
        HomeScreenTest.installHealthApp("com.example.steps", "android.permission.health.WRITE_STEPS");
        // A minute ago, but within today also just after midnight.
        Instant dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant();
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session, "com.example.steps",
                List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, java.util.Collections.max(List.of(dayStart, Instant.now().minus(Duration.ofMinutes(1)))))));
        // An access of two days ago is not of the last day.
        HomeScreenTest.installHealthApp("com.example.old", "android.permission.health.WRITE_STEPS");
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session,
                "com.example.old", List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, Instant.now().minus(Duration.ofDays(2)))));
        // A second before midnight: within the last 24 hours, but yesterday.
        HomeScreenTest.installHealthApp("com.example.late", "android.permission.health.WRITE_STEPS");
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session, "com.example.late",
                List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, dayStart.minusSeconds(1))));

        try (ActivityController<RootActivity> controller = startHome()) {
            View screen = controller.get().getWindow().getDecorView();
            DataAndAccessTest.clickText(screen, "See all recent access");
            AppStart.settle();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Recent access"));
            int today = shown.indexOf("Today");
            int yesterday = shown.indexOf("Yesterday");
            // The expected order is the Today header, the steps app, the Yesterday header, then
            // the late app, with the old app absent; indexOf gives -1 for a missing text, which
            // each comparison rejects.
            assertTrue(shown.toString(), today >= 0 && shown.indexOf("com.example.steps") > today
                    && yesterday > shown.indexOf("com.example.steps") && shown.indexOf("com.example.late") > yesterday && !shown.contains("com.example.old"));

            // Back returns to home, the app stays open.
            controller.get().onBackPressed();
            AppStart.settle();
            // Back pops the recent-access screen inside the activity instead of finishing it, and
            // home's texts show again.
            assertFalse(controller.get().isFinishing());
            assertTrue(DataAndAccessTest.texts(screen, new ArrayList<>()).contains("App permissions"));
        }
    }

    @Test
    public void unusedAppsBannerFoldsUnderTheExpanderAndItsDismissalIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the usage-stats op to ignored for the app's own uid denies usage access; with it
        // denied, home shows the unused-apps banner next to the notifications banner.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        // The banner message is read from resources, so the assertions follow whatever the string
        // resource holds.
        String unusedApps = context.getString(R.string.home_banner_auto_revoke_message);

        try (ActivityController<RootActivity> controller = startHome()) {
            RootActivity activity = controller.get();
            View screen = activity.getWindow().getDecorView();
            // Two banners: the first shows, the expander counts the one folded away.
            TextView hidden = screen.findViewById(R.id.homepage_banner_dropdown_hidden_card_count);
            assertEquals("1", hidden.getText().toString());
            // A screen reader says what the expander does, not just the count.
            assertEquals("Show 1 more banner", ((View) hidden.getParent()).createAccessibilityNodeInfo().getContentDescription().toString());
            // While folded, the second banner's message is not among the visible texts.
            assertFalse(DataAndAccessTest.texts(screen, new ArrayList<>()).contains(unusedApps));
            // The count is body text: readable (4.5:1) on the expander's background, folded and open.
            assertTrue(contrast(hidden) >= 4.5);
            ((View) hidden.getParent()).performClick();
            AppStart.settle();
            // Once opened, the expander's description names the opposite action.
            assertEquals("Show fewer banners", ((View) screen.findViewById(R.id.homepage_banner_dropdown_hidden_card_count).getParent())
                    .createAccessibilityNodeInfo().getContentDescription().toString());
            assertTrue(DataAndAccessTest.texts(screen, new ArrayList<>()).contains(unusedApps));
            assertTrue(contrast(screen.findViewById(R.id.homepage_banner_dropdown_hidden_card_count)) >= 4.5);

            // Its button opens the explanation, where the person dismisses the banner.
            button(screen, context.getString(R.string.home_banner_auto_revoke_button)).performClick();
            AppStart.settle();
            button(screen, context.getString(R.string.revoking_info_dismiss)).performClick();
            AppStart.settle();
            // Dismiss goes back to home, which no longer shows the banner.
            List<String> home = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertTrue(home.toString(), home.contains("Turn on") && !home.contains(unusedApps));
        }
        // The dismissal is in the app's storage: a new start shows only the notifications banner.
        try (ActivityController<RootActivity> controller = startHome()) {
            View screen = controller.get().getWindow().getDecorView();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertFalse(shown.toString(), shown.contains(unusedApps));
            assertTrue(shown.toString(), shown.contains("Turn on"));
            // With a single banner left there is nothing to fold, so the expander's count view is
            // absent.
            assertTrue(screen.findViewById(R.id.homepage_banner_dropdown_hidden_card_count) == null);
        }
    }

    /** The app-ops manager as Android 9 has it: unsafeCheckOpNoThrow came with Android 10 (API 29). */
    @Implements(AppOpsManager.class)
    public static class Android9AppOps extends ShadowAppOpsManager {
        /**
         * Replaces the real method under Robolectric: while SDK_INT is below 29, every call throws
         * as a missing method would on the older platform; otherwise the stock shadow answers from
         * the modes set through setMode.
         */
        @Implementation
        @Override
        public int unsafeCheckOpNoThrow(String op, int uid, String packageName) {
            if (Build.VERSION.SDK_INT < 29) {
                throw new NoSuchMethodError("android.app.AppOpsManager.unsafeCheckOpNoThrow");
            }
            return super.unsafeCheckOpNoThrow(op, uid, packageName);
        }
    }

    /** An activity as Android 9 has it: its own lifecycle callbacks came with Android 10 (API 29). */
    @Implements(Activity.class)
    public static class Android9Activity extends ShadowActivity {
        /**
         * Real, built by Reflector, calls Activity's own method directly, past this shadow, so
         * forwarding does not loop back into the override below.
         */
        @ForType(Activity.class)
        interface Real {
            @Direct
            void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);
        }

        @Implementation
        protected void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
            // Below 29 the call throws as on the older platform; the test then checks that the
            // activity still reaches RESUMED and loads its content.
            if (Build.VERSION.SDK_INT < 29) {
                throw new NoSuchMethodError("android.app.Activity.registerActivityLifecycleCallbacks");
            }
            // realActivity is the shadowed Activity held by ShadowActivity, the target of the
            // direct call.
            Reflector.reflector(Real.class, realActivity).registerActivityLifecycleCallbacks(callback);
        }
    }

    @Test
    @Config(shadows = {Android9AppOps.class, Android9Activity.class})
    public void unusedAppsBannerStaysAwayWhileUsageAccessIsGrantedByPermission() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The default mode of the usage-stats op leaves the answer to the permission, which the app holds.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_DEFAULT);
        try (ActivityController<RootActivity> controller = startHome()) { // Without the permission, the banner shows.
            // The expander counting one folded banner shows that the unused-apps banner is
            // present.
            assertEquals("1", ((TextView) controller.get().findViewById(R.id.homepage_banner_dropdown_hidden_card_count)).getText().toString());
        }
        // Granting the permission in the shadow application lets the default-mode op count as
        // allowed, so the next start shows the notifications banner alone and no expander.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.PACKAGE_USAGE_STATS");
        try (ActivityController<RootActivity> controller = startHome()) {
            View screen = controller.get().getWindow().getDecorView();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Turn on"));
            assertNull(screen.findViewById(R.id.homepage_banner_dropdown_hidden_card_count));
        }
        int sdk = Build.VERSION.SDK_INT;
        // Lowering SDK_INT makes both shadows of this test throw from their methods, so the start
        // runs as on the older platform.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try (ActivityController<RootActivity> controller = startHome()) { // Android 9 asks the app-ops manager too.
            assertEquals("Health data", controller.get().getTitle().toString());
            // The activity's lifecycle follows the application's callbacks there, and the content loads.
            assertEquals(LifecycleState.RESUMED, controller.get().getLifecycle().getCurrentState());
            List<String> shown = DataAndAccessTest.texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("App permissions"));
        } finally {
            // SDK_INT is a static field seen by every later test, so it is restored whatever the
            // assertions did.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * The system UI's side of a bound tile: the binder it hands the tile service on bind. It
     * sends the pending intent the tile starts, as the system does.
     */
    private static Intent tileHostBind() throws Exception {
        // The interface is loaded by name because it is not part of the public SDK.
        Class<?> serviceInterface = Class.forName("android.service.quicksettings.IQSService");
        Binder binder = new Binder();
        // A dynamic proxy stands in for the host: asBinder returns the binder, startActivity with
        // a PendingIntent as its second argument sends it, and every other call does nothing.
        IInterface host = (IInterface) Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[] {serviceInterface},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    if (method.getName().equals("startActivity") && args[1] instanceof PendingIntent) {
                        ((PendingIntent) args[1]).send();
                    }
                    // Methods returning boolean get FALSE, because a proxy handler that returns
                    // null for a primitive result throws a NullPointerException; other calls get
                    // null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // Attaching the proxy as the binder's local interface lets an in-process asInterface call
        // get it back directly, with no parcel traffic.
        binder.attachInterface(host, "android.service.quicksettings.IQSService");
        Bundle extras = new Bundle();
        // The host binder and a fresh token go under the extras keys service and token, which a
        // bound tile service reads from its bind intent.
        extras.putBinder("service", binder);
        extras.putBinder("token", new Binder());
        return new Intent("android.service.quicksettings.action.QS_TILE").putExtras(extras);
    }

    @Test
    public void quickSettingsTileShowsTheConnectedAppCountAndOpensHome() throws Exception {
        HomeScreenTest.installHealthApp("com.example.steps", "android.permission.health.READ_STEPS");
        HomeScreenTest.installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        // Binding with this intent gives the tile the fake host, through which it updates itself
        // and starts activities.
        ServiceController<QuickSettingsService> controller =
                Robolectric.buildService(QuickSettingsService.class, tileHostBind()).create().bind();
        try {
            QuickSettingsService tile = controller.get();
            tile.onTileAdded();
            AppStart.settle();
            // With no app connected yet, the tile is inactive.
            assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

            // Recording the read-steps grant connects one of the two apps; the tile reads the new
            // count when listening starts again.
            AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions("com.example.steps",
                    List.of(PermissionGroup.fromPermissionString("android.permission.health.READ_STEPS"))));
            tile.onStartListening();
            AppStart.settle();
            assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
            // The subtitle counts the connected apps out of both installed health apps, here 1 of
            // 2.
            assertEquals("1 of 2 apps connected", String.valueOf(tile.getQsTile().getSubtitle()));

            // The click goes through the host proxy, which sends the tile's pending intent, so the
            // started activity is recorded on the shadow application.
            tile.onClick();
            AppStart.settle();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RootActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("com.google.android.apps.healthdata.QUICK_SETTINGS", opened.getAction());
        } finally {
            controller.unbind(); // Robolectric cannot destroy a tile service (its shadow is no service shadow).
        }
    }

    @Test
    public void settingsEntriesOpenHomeAlsoWhileTheAppShowsAnotherScreen() throws Exception {
        try (ActivityController<RootActivity> open = startHome()) {
            open.get().findViewById(2131362624).performClick(); // The app shows App permissions.
            AppStart.settle();
            // Each action is resolved against the manifest to decide how the system would deliver
            // it.
            for (String action : List.of("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS", "com.android.settings.action.IA_SETTINGS")) {
                Intent intent = new Intent(action);
                // As the system does: a single-task activity gets the intent in its running instance, else a new one starts in the caller's task.
                boolean reused = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.launchMode
                        == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
                // Single-task delivery hands the intent to the running activity through newIntent;
                // otherwise a second RootActivity is set up for it.
                ActivityController<RootActivity> shown = reused ? open.newIntent(intent) : Robolectric.buildActivity(RootActivity.class, intent).setup();
                AppStart.settle();
                assertEquals(action, "Health data", shown.get().getTitle().toString());
                shown.get().onBackPressed(); // Back returns to the caller.
                // Back from a settings entry finishes the activity, returning to the caller, even
                // for the instance that had App permissions open.
                assertTrue(action, shown.get().isFinishing());
            }
        }
    }

    /** The accessibility manager as Android 9 has it: getRecommendedTimeoutMillis came with Android 10 (API 29). */
    @Implements(AccessibilityManager.class)
    public static class Android9Accessibility extends ShadowAccessibilityManager {
        /**
         * Real reaches AccessibilityManager's own method past this shadow.
         */
        @ForType(AccessibilityManager.class)
        interface Real {
            @Direct
            int getRecommendedTimeoutMillis(int originalTimeout, int uiContentFlags);
        }

        /**
         * The manager this shadow stands for, the target of the direct call.
         */
        @RealObject
        private AccessibilityManager real;

        @Implementation
        protected int getRecommendedTimeoutMillis(int originalTimeout, int uiContentFlags) {
            // Below 29 the call throws as on the older platform, so the notice's duration there
            // cannot come from this method.
            if (Build.VERSION.SDK_INT < 29) {
                throw new NoSuchMethodError("android.view.accessibility.AccessibilityManager.getRecommendedTimeoutMillis");
            }
            return Reflector.reflector(Real.class, real).getRecommendedTimeoutMillis(originalTimeout, uiContentFlags);
        }
    }

    @Test
    @Config(shadows = Android9Accessibility.class)
    public void homeStartsTheStoresUpdateFlowOnlyWhenTheStoreHasAnUpdate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The device's config turns the flexible update flow on.
        context.getSharedPreferences("healthdata_android", Context.MODE_PRIVATE).edit().putBoolean("45423487", true).commit();
        try (ActivityController<RootActivity> controller = startHome()) {
            // Without update info from the store, no intent sender is started.
            assertNull(shadowOf(controller.get()).getLastIntentSenderRequest());
        }

        // The store now offers an update with a flexible flow.
        PendingIntent flow = PendingIntent.getActivity(context, 0, new Intent("com.example.store.UPDATE_FLOW"), PendingIntent.FLAG_IMMUTABLE);
        ((SessionAdapterFactory) HomeScreenTest.appComponent().sessionAdapterFactory.get())
                .setUpdateInfo(new AppUpdateState(AppUpdateState.INSTALL_STATUS_UNKNOWN, flow, null));
        try (ActivityController<RootActivity> controller = startHome()) {
            ShadowActivity.IntentSenderRequest started = shadowOf(controller.get()).getLastIntentSenderRequest();
            // The started sender must be the one of the pending intent handed to the store stub.
            assertEquals(flow.getIntentSender(), started.intentSender);
            // The private installListeners set is read by reflection to push install-state updates
            // as the store would.
            java.lang.reflect.Field listeners = SessionAdapterFactory.class.getDeclaredField("installListeners");
            listeners.setAccessible(true);
            // The download ends while App permissions shows: no crash.
            controller.get().findViewById(2131362624).performClick();
            AppStart.settle();
            // Every registered listener is told the download ended while another screen shows.
            for (Object listener : (java.util.Set<?>) listeners.get(HomeScreenTest.appComponent().sessionAdapterFactory.get())) {
                ((unnamed.ActionsController) listener).onStateUpdate(unnamed.ActionsController.INSTALL_STATUS_DOWNLOADED);
            }
            controller.get().onBackPressed();
            // Turned while it downloads: the download's end reaches the home that shows, none that is gone.
            controller.recreate();
            AppStart.settle();
            for (Object listener : (java.util.Set<?>) listeners.get(HomeScreenTest.appComponent().sessionAdapterFactory.get())) {
                ((unnamed.ActionsController) listener).onStateUpdate(unnamed.ActionsController.INSTALL_STATUS_DOWNLOADED);
            }
            AppStart.settle();
            ArrayList<View> notice = new ArrayList<>();
            controller.get().getWindow().getDecorView().findViewsWithText(notice, context.getText(2132017664), View.FIND_VIEWS_WITH_TEXT);
            // After both rounds of updates and the recreation, exactly one view shows the notice's
            // action text.
            assertEquals(1, notice.size());
        }

        // A downloaded update shows the restart notice; in a right-to-left language its action's
        // gap stays between the action and the message.
        ((SessionAdapterFactory) HomeScreenTest.appComponent().sessionAdapterFactory.get())
                .setUpdateInfo(new AppUpdateState(AppUpdateState.INSTALL_STATUS_DOWNLOADED, flow, null));
        // The person gives themselves a minute to take action (an accessibility setting).
        shadowOf(context.getSystemService(android.view.accessibility.AccessibilityManager.class)).setInteractiveUiTimeout(60_000);
        try (ActivityController<RootActivity> controller = startHome()) {
            // Right-to-left direction on the decor view mirrors the layout, putting the action to
            // the left of the message.
            controller.get().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            AppStart.settle();
            ArrayList<View> found = new ArrayList<>();
            controller.get().getWindow().getDecorView().findViewsWithText(found, context.getText(2132017664), View.FIND_VIEWS_WITH_TEXT);
            // The first view with the action text is the notice's action; its parent is the
            // notice's content layout, whose messageView is the message.
            TextView action = (TextView) found.get(0);
            View message = ((unnamed.SnackbarBuilder.ContentLayout) action.getParent()).messageView;
            // A screen reader speaks the notice when it shows.
            assertEquals(View.ACCESSIBILITY_LIVE_REGION_POLITE, ((View) action.getParent()).getAccessibilityLiveRegion());
            assertEquals("its action is a button", android.widget.Button.class.getName(), action.createAccessibilityNodeInfo().getClassName());
            // The action must end at or before the message's left edge, and the gap from the end
            // of the action's text (its right edge minus its right padding) to the message must be
            // positive.
            assertTrue(action.getLeft() + ", " + message.getLeft(), action.getRight() <= message.getLeft()
                    && message.getLeft() - (action.getRight() - action.getPaddingRight()) > 0);
            // The notice with its Restart action stays for that minute, not its own few seconds.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertTrue("the restart notice still shows", action.isAttachedToWindow());
        }
        // Android 9 has no such setting: the notice shows for its own few seconds.
        int sdk = Build.VERSION.SDK_INT;
        // At SDK_INT 28 the accessibility shadow throws from getRecommendedTimeoutMillis, so the
        // minute set above cannot apply.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try (ActivityController<RootActivity> controller = startHome()) {
            ArrayList<View> found = new ArrayList<>();
            controller.get().getWindow().getDecorView().findViewsWithText(found, context.getText(2132017664), View.FIND_VIEWS_WITH_TEXT);
            assertTrue("the restart notice shows", found.get(0).isAttachedToWindow());
            // Five seconds of main-looper time later, the notice is no longer attached.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertFalse("the restart notice went", found.get(0).isAttachedToWindow());
        } finally {
            // Restores the static SDK_INT for later tests, whatever the assertions did.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
