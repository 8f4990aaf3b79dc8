package com.google.android.apps.healthdata.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.health.platform.client.exerciseroute.ExerciseRoute;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.data.ui.routes.RequestRouteActivity;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.managedata.ManageDataJobsTest;
import com.google.android.apps.healthdata.permissions.RequestGatesTest;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccessLevel;
import unnamed.ActivityType;
import unnamed.DataPointConverter;
import unnamed.InsertDataRequest;
import unnamed.InsertDataResponse;
import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataTypes;
import unnamed.PermissionGroup;
import unnamed.RequestInfo;
import unnamed.RoutePoint;
import unnamed.TestRecords;

@RunWith(RobolectricTestRunner.class)
public class RouteAndCategoriesTest {
    private static final String RUNNER = "com.example.runner";

    /** A run of the last hour with a route of two points. */
    static IntervalData runWithRoute(Instant first) {
        IntervalDataBuilder builder = DataAndAccessTest.lastHour(IntervalDataTypes.ACTIVITY_SESSION);
        builder.putStringDefField(IntervalDataTypes.ACTIVITY_SESSION.activityType, ActivityType.RUNNING);
        builder.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.route, List.of(
                new RoutePoint(first, 51.5, -0.12, Optional.empty(), Optional.empty(), Optional.empty()),
                new RoutePoint(first.plusSeconds(60), 51.501, -0.121, Optional.empty(), Optional.empty(), Optional.empty())));
        return (IntervalData) TestRecords.build(builder);
    }

    /** Inserts the run with its route through the bound service, as the app writing both may; gives its uid. */
    static String insertRun(String packageName, Instant first) throws Exception {
        ServiceClient.grant(packageName, "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE");
        // It also declares the reads a route request needs, without holding the routes read.
        HomeScreenTest.installHealthApp(packageName, "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE",
                "android.permission.health.READ_EXERCISE", "android.permission.health.READ_EXERCISE_ROUTES");
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        // Session subtypes (the route) are stored for clients of SDK version 112 and later.
        RequestInfo client = new RequestInfo(packageName, 112, ServiceClient.requestInfo(packageName).permissionToken, true);
        ServiceClient.call(10, client, new InsertDataRequest(List.of(DataPointConverter.toProto(runWithRoute(first)))), callback);
        return (String) ((InsertDataResponse) callback.awaitSuccess().result).dataPointUids.get(0);
    }

    /** The client's route request for the session, answered with the dialog's button (0: none is pressed). */
    private static ShadowActivity requestRoute(String sessionId, int button) throws Exception {
        return requestRoute(new Intent("androidx.health.action.REQUEST_EXERCISE_ROUTE")
                .putExtra("androidx.health.connect.extra.SESSION_ID", sessionId)
                .putExtra("android.intent.extra.PACKAGE_NAME", RUNNER), button);
    }

    private static ShadowActivity requestRoute(Intent intent, int button) throws Exception {
        return requestRoute(intent, button, RUNNER);
    }

    /** The same request, started by the given client app. */
    private static ShadowActivity requestRoute(Intent intent, int button, String caller) throws Exception {
        return requestRoute(intent, button, caller, null);
    }

    /** The same request, re-created from {@code saved} (the state of the request turned before). */
    private static ShadowActivity requestRoute(Intent intent, int button, String caller, android.os.Bundle saved) throws Exception {
        try (ActivityController<RequestRouteActivity> controller = Robolectric.buildActivity(RequestRouteActivity.class, intent)) {
            shadowOf(controller.get()).setCallingPackage(caller);
            if (saved == null) {
                controller.setup();
            } else {
                controller.setup(saved);
            }
            AppStart.settle();
            if (button != 0) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            }
            for (int i = 0; i < 20 && !controller.get().isFinishing(); i++) {
                AppStart.settle();
            }
            assertEquals(true, controller.get().isFinishing());
            return shadowOf(controller.get());
        }
    }

    @Test
    public void allowReturnsTheSessionsRouteAndCancelReturnsNothing() throws Exception {
        RequestGatesTest.passGates();
        Instant first = Instant.now().minusSeconds(3000);
        String uid = insertRun(RUNNER, first);
        // Another app reading exercise without route access gets the session without its route, marked as having one (its client asks for it here).
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_EXERCISE");
        com.google.android.apps.healthdata.service.ReadRangeAndAggregateTest.inForeground("com.example.steps");
        IntervalData read = (IntervalData) com.google.android.apps.healthdata.service.WriteAndPermissionsTest.read(DataPointConverter.toProto(runWithRoute(first)), uid);
        assertEquals(List.of(), read.getSubtypeList(IntervalDataTypes.ACTIVITY_SESSION.route));
        assertEquals(true, read.booleanValues.get(IntervalDataTypes.ACTIVITY_SESSION.hasRouteFeature));
        ShadowActivity allowed = requestRoute(uid, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, allowed.getResultCode());
        ExerciseRoute route = allowed.getResultIntent().getParcelableExtra("android.health.connect.extra.EXERCISE_ROUTE");
        assertEquals(List.of(first.toEpochMilli(), first.plusSeconds(60).toEpochMilli()), route.proto.timesMillis);
        assertEquals(List.of(51.5, 51.501), route.proto.latitudes);
        assertEquals(uid, allowed.getResultIntent().getStringExtra("androidx.health.connect.extra.SESSION_ID"));
        assertEquals(Activity.RESULT_CANCELED, requestRoute(uid, DialogInterface.BUTTON_NEGATIVE).getResultCode());
        // A version of the runner that no longer writes routes: its update starting the run after the first point keeps the route within the run.
        HomeScreenTest.installHealthApp(RUNNER, "android.permission.health.WRITE_EXERCISE",
                "android.permission.health.READ_EXERCISE", "android.permission.health.READ_EXERCISE_ROUTES");
        IntervalDataBuilder later = runWithRoute(first).toBuilder();
        later.removeSubtypes(IntervalDataTypes.ACTIVITY_SESSION.route);
        later.setStartTimeWithoutZone(first.plusSeconds(30));
        later.setUid(uid);
        ServiceClient.Callback updated = new ServiceClient.Callback("IUpdateDataCallback", null);
        ServiceClient.call(13, new RequestInfo(RUNNER, 112, ServiceClient.requestInfo(RUNNER).permissionToken, true),
                new InsertDataRequest(List.of(DataPointConverter.toProto((IntervalData) TestRecords.build(later)))), updated);
        updated.awaitSuccess();
        route = requestRoute(uid, DialogInterface.BUTTON_POSITIVE).getResultIntent().getParcelableExtra("android.health.connect.extra.EXERCISE_ROUTE");
        assertEquals(List.of(first.plusSeconds(60).toEpochMilli()), route.proto.timesMillis);
        // A route of 2000 points (past 16 KB) goes back inline: on a device finish() refuses a result intent with a file descriptor.
        List<RoutePoint> points = new ArrayList<>();
        for (int i = 0; i < 2000; i++) {
            points.add(new RoutePoint(first.plusSeconds(30 + i), 51.5, -0.12, Optional.empty(), Optional.empty(), Optional.empty()));
        }
        HomeScreenTest.installHealthApp(RUNNER, "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE",
                "android.permission.health.READ_EXERCISE", "android.permission.health.READ_EXERCISE_ROUTES");
        later.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.route, points);
        updated = new ServiceClient.Callback("IUpdateDataCallback", null);
        ServiceClient.call(13, new RequestInfo(RUNNER, 112, ServiceClient.requestInfo(RUNNER).permissionToken, true),
                new InsertDataRequest(List.of(DataPointConverter.toProto((IntervalData) TestRecords.build(later)))), updated);
        updated.awaitSuccess();
        Intent longRoute = requestRoute(uid, DialogInterface.BUTTON_POSITIVE).getResultIntent();
        assertFalse(longRoute.hasFileDescriptors());
        assertEquals(2000, ((ExerciseRoute) longRoute.getParcelableExtra("android.health.connect.extra.EXERCISE_ROUTE")).proto.timesMillis.size());
        // An older version of the runner (client SDK 111, no session subtypes) ends the run earlier: the points after it go.
        later.removeSubtypes(IntervalDataTypes.ACTIVITY_SESSION.route);
        later.setEndTimeWithoutZone(first.plusSeconds(1029));
        updated = new ServiceClient.Callback("IUpdateDataCallback", null);
        ServiceClient.call(13, ServiceClient.requestInfo(RUNNER, 111),
                new InsertDataRequest(List.of(DataPointConverter.toProto((IntervalData) TestRecords.build(later)))), updated);
        updated.awaitSuccess();
        longRoute = requestRoute(uid, DialogInterface.BUTTON_POSITIVE).getResultIntent();
        assertEquals(1000, ((ExerciseRoute) longRoute.getParcelableExtra("android.health.connect.extra.EXERCISE_ROUTE")).proto.timesMillis.size());
    }

    @Test
    public void theAppsRouteAccessAnswersWithoutAskingAndAnAppDeclaringNoRouteReadIsRefused() throws Exception {
        RequestGatesTest.passGates();
        String uid = insertRun(RUNNER, Instant.now().minusSeconds(3000));
        AppStart.await(HomeScreenTest.appComponent().permissionManager().updatePermissionStatus(RUNNER, AccessLevel.NOT_ALLOWED));
        assertEquals(Activity.RESULT_CANCELED, requestRoute(uid, 0).getResultCode());
        AppStart.await(HomeScreenTest.appComponent().permissionManager().updatePermissionStatus(RUNNER, AccessLevel.ALLOWED_ALWAYS));
        ShadowActivity allowed = requestRoute(uid, 0);
        assertEquals(Activity.RESULT_OK, allowed.getResultCode());
        ExerciseRoute route = allowed.getResultIntent().getParcelableExtra("android.health.connect.extra.EXERCISE_ROUTE");
        assertEquals(List.of(51.5, 51.501), route.proto.latitudes);
        // Cancel before that load ends: canceled, and the load ending after it leaves the closed request alone (no crash).
        // The onboarding check waits for the held threads until the request is set up; its answer waits on the main
        // thread, and the loads that follow it wait for the threads held then.
        java.util.concurrent.CountDownLatch checking = DataAndAccessTest.holdBackgroundThreads();
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(0);
        try (ActivityController<RequestRouteActivity> cancelled = Robolectric.buildActivity(RequestRouteActivity.class,
                new Intent("androidx.health.action.REQUEST_EXERCISE_ROUTE").putExtra("androidx.health.connect.extra.SESSION_ID", uid)
                        .putExtra("android.intent.extra.PACKAGE_NAME", RUNNER))) {
            shadowOf(cancelled.get()).setCallingPackage(RUNNER);
            cancelled.setup();
            checking.countDown();
            for (int i = 0; i < 100 && shadowOf(android.os.Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(50);
            }
            release = DataAndAccessTest.holdBackgroundThreads();
            // This request's dialog shows (a dialog of an earlier request may be the latest one).
            android.app.DialogFragment dialog = null;
            for (int i = 0; i < 100 && (dialog = (android.app.DialogFragment) cancelled.get().getHostFragmentManager()
                    .findFragmentByTag("REQUEST_ROUTE_DIALOG_FRAGMENT")) == null; i++) {
                Thread.sleep(50);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            assertFalse(cancelled.get().isFinishing());
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppStart.settle();
            release.countDown();
            AppStart.settle();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled.get()).getResultCode());
        } finally {
            checking.countDown();
            release.countDown();
        }
        // Another app naming the runner as the requesting package does not get the route.
        HomeScreenTest.installHealthApp("com.example.spy");
        assertEquals(Activity.RESULT_CANCELED, requestRoute(new Intent("androidx.health.action.REQUEST_EXERCISE_ROUTE")
                .putExtra("androidx.health.connect.extra.SESSION_ID", uid).putExtra("android.intent.extra.PACKAGE_NAME", RUNNER), 0, "com.example.spy").getResultCode());
        HomeScreenTest.installHealthApp(RUNNER, "android.permission.health.READ_EXERCISE");
        assertEquals(Activity.RESULT_CANCELED, requestRoute(uid, 0).getResultCode());
    }

    @Test
    public void clientsOwnRequestWithOnlyTheSessionIdGetsTheRouteAfterAllow() throws Exception {
        RequestGatesTest.passGates();
        Instant first = Instant.now().minusSeconds(3000);
        String uid = insertRun(RUNNER, first);
        Intent own = new Intent("androidx.health.action.REQUEST_EXERCISE_ROUTE").putExtra("androidx.health.connect.extra.SESSION_ID", uid);
        // Turned while its onboarding check runs: it is checked again, and its dialog shows.
        android.os.Bundle turned = new android.os.Bundle();
        java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
        try (ActivityController<RequestRouteActivity> checking = Robolectric.buildActivity(RequestRouteActivity.class, own)) {
            shadowOf(checking.get()).setCallingPackage(RUNNER);
            checking.setup().pause().stop().saveInstanceState(turned);
            // Left so (the same request again, or another app, on top) until the check ends: its dialog shows once back.
            release.countDown();
            AppStart.settle();
            checking.restart().start().resume();
            AppStart.settle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 20 && !checking.get().isFinishing(); i++) {
                AppStart.settle();
            }
            assertEquals(Activity.RESULT_OK, shadowOf(checking.get()).getResultCode());
        } finally {
            release.countDown();
        }
        for (ShadowActivity allowed : List.of(requestRoute(own, DialogInterface.BUTTON_POSITIVE, RUNNER, turned),
                requestRoute(own, DialogInterface.BUTTON_POSITIVE))) {
            assertEquals(Activity.RESULT_OK, allowed.getResultCode());
            ExerciseRoute route = allowed.getResultIntent().getParcelableExtra("android.health.connect.extra.EXERCISE_ROUTE");
            assertEquals(List.of(51.5, 51.501), route.proto.latitudes);
        }
    }

    /** A client's own request before onboarding was done: onboarding opens, with the result forwarded to the client. */
    @Test
    public void clientsOwnRequestBeforeOnboardingOpensOnboarding() throws Exception {
        String uid = insertRun(RUNNER, Instant.now().minusSeconds(3000));
        ShadowActivity request = requestRoute(new Intent("androidx.health.action.REQUEST_EXERCISE_ROUTE")
                .putExtra("androidx.health.connect.extra.SESSION_ID", uid), 0);
        Intent next = request.getNextStartedActivity();
        assertEquals("com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingActivity", next == null ? null : next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The same request naming the client itself as the requesting package: onboarding first too.
        next = requestRoute(uid, 0).getNextStartedActivity();
        assertEquals("com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingActivity", next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void seeAllCategoriesListsEveryCategoryAndOpensOneWithData() throws Exception {
        DataAndAccessTest.insert("com.example.steps", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(1200));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            View screen = DataAndAccessTest.openDataAndAccess(controller.get());
            DataAndAccessTest.clickText(screen, "See all categories");
            AppStart.settle();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.containsAll(List.of("Activity", "Sleep", "Vitals", "Nutrition")));
            // A category without data opens nothing: a person can't tap it.
            ArrayList<View> found = new ArrayList<>();
            screen.findViewsWithText(found, "Sleep", View.FIND_VIEWS_WITH_TEXT);
            View sleep = found.get(0);
            while (!sleep.isClickable() && sleep.getParent() instanceof View) {
                sleep = (View) sleep.getParent();
            }
            assertFalse("Sleep can be opened", sleep.isEnabled() && sleep.isClickable());
            DataAndAccessTest.clickText(screen, "Activity");
            AppStart.settle();
            assertTrue(DataAndAccessTest.texts(screen, new ArrayList<>()).contains("Steps"));
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void dataTypeListsAnAppWithDataButNoAccessAsInactive() throws Exception {
        org.robolectric.RuntimeEnvironment.setQualifiers("w330dp-h720dp");
        org.robolectric.RuntimeEnvironment.setFontScale(2.0f);
        DataAndAccessTest.insert("com.example.old", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(800));
        AppStart.await(HomeScreenTest.appComponent().permissionManager().revokePermissions("com.example.old",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.WRITE_STEPS"))));
        // The old app's distance, and another inactive app's steps, stay when the old app's steps are deleted.
        DataAndAccessTest.insert("com.example.old", "android.permission.health.WRITE_DISTANCE", DataAndAccessTest.distance(2500));
        DataAndAccessTest.insert("com.example.other", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(500));
        AppStart.await(HomeScreenTest.appComponent().permissionManager().revokePermissions("com.example.other",
                List.of(PermissionGroup.fromPermissionString("android.permission.health.WRITE_STEPS"))));
        // An uninstalled app that still holds its grant is inactive too, not an app that can write steps.
        DataAndAccessTest.insert("com.example.gone", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(200));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.gone");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            View screen = DataAndAccessTest.openActivityDataTypes(controller.get());
            DataAndAccessTest.clickText(screen, "Steps");
            AppStart.settle();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            int inactive = shown.indexOf("Inactive apps");
            assertTrue(shown.toString(), inactive >= 0 && shown.indexOf("com.example.old") > inactive && shown.indexOf("com.example.gone") > inactive);
            // One description heads the section of both apps.
            assertEquals("These apps no longer have access, but still have steps data stored here", shown.get(inactive + 1));
            assertFalse(shown.toString(), shown.contains("Can write steps"));
            ArrayList<View> delete = new ArrayList<>();
            screen.findViewsWithText(delete, "Delete data from com.example.old", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // The button says what it does (it is no blank button).
            assertEquals("Delete", ((android.widget.Button) delete.get(0)).getText().toString());
            // The row shows its delete button alone, with room to tap it.
            android.view.ViewGroup row = (android.view.ViewGroup) delete.get(0).getParent();
            for (int i = 0; i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                assertTrue(!(child instanceof android.widget.Button) || !child.isShown() || child == delete.get(0) && child.getWidth() > 0);
            }
            // At the largest sizes the name takes two lines, both inside the row.
            assertTrue(row.findViewById(R.id.app_title).getBottom() + " in " + row.getHeight(), row.findViewById(R.id.app_title).getBottom() <= row.getHeight());
            delete.get(0).performClick();
            AppStart.settle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            AppStart.settle();
            // The screen reloads: the old app leaves the section, the other app stays.
            shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), !shown.contains("com.example.old") && shown.contains("com.example.other"));
            // Left: the other and the uninstalled app's steps and the old app's distance.
            assertEquals(3, ManageDataJobsTest.count("SELECT COUNT(*) FROM IntervalData"));
            assertEquals(1, ManageDataJobsTest.count("SELECT COUNT(*) FROM ChangeLog WHERE delete_uid IS NOT NULL"));
            assertEquals(2, ManageDataJobsTest.count("SELECT COUNT(*) FROM IntervalData WHERE data_type_id = "
                    + unnamed.DataTypeIdMap.getDataTypeId(IntervalDataTypes.STEPS)));
            // All steps deleted: no app is left to list, and the screen says so.
            DataAndAccessTest.clickText(screen, "Delete this data");
            ManageDataJobsTest.chooseRangeAndDelete(3);
            shown = DataAndAccessTest.texts(screen.findViewById(R.id.recycler_view), new ArrayList<>());
            assertEquals(List.of("Steps", "No apps can read or write your steps data, and no app has steps data stored here"), shown);
        }
    }
}
