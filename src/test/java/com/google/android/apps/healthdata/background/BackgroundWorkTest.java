package com.google.android.apps.healthdata.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.permissions.AppPermissionScreensTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.service.ServiceClient;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    /** Sends the boot broadcast to the app's receivers, as the platform does after a restart. */
    public static void bootBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
    }

    /** Lets the work enqueued under {@code name} run now, and waits until that run has finished; gives its end state. */
    public static WorkScheduler.WorkInfo runEnqueuedWork(String name) throws Exception {
        WorkScheduler scheduler = HomeScreenTest.appComponent().workScheduler();
        List<WorkScheduler.WorkInfo> enqueued = (List<WorkScheduler.WorkInfo>) AppStart.await(scheduler.queryByTag(name));
        assertEquals(1, enqueued.size());
        WorkScheduler.WorkInfo work = enqueued.get(0);
        // Work already running or done gives that run; work waiting for its next run (periodic) gives the next.
        int runsBefore = work.state() == WorkScheduler.State.ENQUEUED ? work.runCount() : 0;
        scheduler.setInitialDelayMet(work.id());
        for (int i = 0; i < 400; i++) {
            for (WorkScheduler.WorkInfo info : (List<WorkScheduler.WorkInfo>) AppStart.await(scheduler.queryByTag(name))) {
                if (info.id().equals(work.id()) && info.runCount() > runsBefore && info.state() != WorkScheduler.State.RUNNING) {
                    AppStart.settle();
                    return info;
                }
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        throw new AssertionError("The work " + name + " did not finish: " + AppStart.await(scheduler.queryByTag(name)));
    }

    /** The same on Android 13, where the storage jobs do their work (on 14 and later they cancel themselves). */
    public static WorkScheduler.WorkInfo runEnqueuedWorkOnAndroid13(String name) throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            return runEnqueuedWork(name);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void autoRevokeRemovesUnusedAppsPermissionsAndNotifies() throws Exception {
        ServiceClient.grant("com.example.unused", "android.permission.health.READ_STEPS");
        ServiceClient.grant("com.example.fresh", "android.permission.health.READ_WEIGHT");
        // Installed just now: not unused, whatever its usage.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.fresh").firstInstallTime = System.currentTimeMillis();
        // Seen an hour ago: not unused either.
        ServiceClient.grant("com.example.used", "android.permission.health.READ_STEPS");
        long seen = System.currentTimeMillis() - 3600_000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.usage.UsageStatsManager.class)).addUsageStats(2,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.used").setFirstTimeStamp(seen)
                        .setLastTimeStamp(seen).setLastTimeUsed(seen).setLastTimeVisible(seen).build());

        bootBroadcast();
        assertEquals(WorkScheduler.State.SUCCEEDED, runEnqueuedWork("auto_revoke_permissions_worker").state());

        assertTrue(((List<?>) AppStart.await(HomeScreenTest.appComponent().permissionManager().load("com.example.unused"))).isEmpty());
        assertEquals(1, ((List<?>) AppStart.await(HomeScreenTest.appComponent().permissionManager().load("com.example.fresh"))).size());
        assertEquals(1, ((List<?>) AppStart.await(HomeScreenTest.appComponent().permissionManager().load("com.example.used"))).size());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getNotification(null, 1);
        assertEquals("1 app lost access to health data", notification.extras.getString(Notification.EXTRA_TITLE));

        // Tapping it opens Unused apps (above home), which lists the app, on Android 11 as on later releases.
        AppPermissionScreensTest.allowUsageAccess();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, tap).setup()) {
            AppStart.settle();
            // Its loading indicator shows until the apps arrive.
            assertEquals(android.view.View.VISIBLE, controller.get().findViewById(unnamed.R.id.settings_loading_view).getVisibility());
            release.countDown();
            AppStart.settle();
            assertEquals("Unused apps", controller.get().getTitle().toString());
            List<String> shown = DataAndAccessTest.texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("com.example.unused"));
            controller.get().onBackPressed();
            AppStart.settle();
            assertEquals("Health data", controller.get().getTitle().toString());
        } finally {
            release.countDown();
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // A deep link to no destination of the app (any app may send one) is ignored: home opens.
        Intent unknown = new Intent(Intent.ACTION_MAIN).putExtra("android-support-nav:controller:deepLinkIds", new int[] {12345});
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, unknown).setup()) {
            AppStart.settle();
            assertEquals("Health data", controller.get().getTitle().toString());
        }
    }

    @Test
    public void onAndroid14AndLaterTheStorageJobsCancelTheirOwnWork() throws Exception {
        bootBroadcast();
        WorkScheduler scheduler = HomeScreenTest.appComponent().workScheduler();
        for (String name : List.of("cleanup_worker", "data_access_log_cleanup_worker", "daily_refresh_display_data_worker",
                "daily_maintenance_worker")) {
            assertEquals(name, WorkScheduler.State.CANCELLED, runEnqueuedWork(name).state());
            assertEquals(name, 1, ((List<?>) AppStart.await(scheduler.queryByTag(name))).size());
        }
    }

    @Test
    public void onAndroid13TheStorageCleanupOfAPhoneKeepsRecordsOlderThanAWeek() throws Exception {
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(500));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("healthcore.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The record was written eight days ago.
        db.execSQL("UPDATE IntervalData SET update_time = ?", new Object[] {Instant.now().minus(Duration.ofDays(8)).toEpochMilli()});
        bootBroadcast();
        runEnqueuedWorkOnAndroid13("cleanup_worker");
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM IntervalData", null));
        db.close();
    }

    /** On Android 13 the daily refresh stores the name an app has now (renamed since its grant) and its icon. */
    @Test
    public void onAndroid13TheDailyRefreshStoresTheAppsCurrentNameAndIcon() throws Exception {
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_STEPS");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.steps").applicationInfo.nonLocalizedLabel = "Pedometer";
        // The host gives an app no icon of its own (a device always gives one): set one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setApplicationIcon("com.example.steps", new android.graphics.drawable.ColorDrawable(0xff00ff00));
        bootBroadcast();
        runEnqueuedWorkOnAndroid13("daily_refresh_display_data_worker");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("healthcore.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("Pedometer", DatabaseUtils.stringForQuery(db,
                "SELECT app_name FROM ApplicationInfo WHERE package_name = 'com.example.steps' AND app_icon IS NOT NULL", null));
        db.close();
    }

    /** On Android 13 the access-log cleanup deletes the accesses older than a day and the reads older than 30 days. */
    @Test
    public void onAndroid13TheAccessLogCleanupDeletesTheOldEntries() throws Exception {
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(500));
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> unnamed.Converters.logDataAccess(session, "com.example.steps",
                List.of(unnamed.DataTypeRegistry.forName("Steps")), unnamed.DataAccessType.WRITE, Instant.now().minus(Duration.ofHours(25)))));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("healthcore.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (Duration age : List.of(Duration.ofDays(31), Duration.ofDays(1))) {
            db.execSQL("INSERT INTO ReadAccessLogTable (record_type, reader_app_id, writer_app_id, read_time,"
                    + " was_read_record_written_in_past_30_days) VALUES (1, 1, 1, ?, 1)", new Object[] {Instant.now().minus(age).toEpochMilli()});
        }
        bootBroadcast();
        // Android ended the app's process since: the work it enqueued is still there when the app starts again.
        AppStart.newProcess();
        runEnqueuedWorkOnAndroid13("data_access_log_cleanup_worker");
        // Left: the write of a minute ago and the read of a day ago.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM DataAccessLog", null));
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM ReadAccessLogTable", null));
        db.close();
    }
}
