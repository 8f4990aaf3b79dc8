package com.google.android.apps.healthdata.migration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.health.connect.HealthConnectDataState;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.migration.MigrationEntity;
import android.health.connect.migration.MigrationException;
import android.health.connect.migration.RecordMigrationPayload;
import android.os.ext.SdkExtensions;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.background.BackgroundWorkTest;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppComponentImpl;
import unnamed.DataPointConverter;
import unnamed.InsertDataRequest;
import unnamed.InsertDataResponse;
import unnamed.LabeledRange;
import unnamed.PlatformHealthService;
import unnamed.Sample;
import unnamed.SampleBuilder;
import unnamed.SampleDataTypes;
import unnamed.StringDefParameter;
import unnamed.TestRecords;
import unnamed.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    private static final String APP = "com.example.steps";
    private static final String WORKER = "com.google.android.apps.healthdata.migration.MigrationWorker";

    /** The platform has the SDK extension of every data type the app stores (16), unless a test says otherwise. */
    @Before
    public void platformWithEveryType() {
        platformExtension(16);
    }

    @After
    public void platformAsTheHostHasIt() {
        platformExtension(0);
    }

    private static void platformExtension(int version) {
        ReflectionHelpers.setStaticField(SdkExtensions.class, "U_EXTENSION_INT", version);
    }

    /** Two steps records of APP, stored with the app's name (as the daily refresh of app names leaves it). */
    static void storedSteps() throws Exception {
        ServiceClient.insert(APP, "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(10));
        ServiceClient.insert(APP, "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(20));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("healthcore.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE ApplicationInfo SET app_name = package_name WHERE app_name IS NULL");
        db.close();
    }

    /** Turns the migration on, as the app's config flags do, and sends the platform's ready broadcast. */
    public static void migrationReady() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AppComponentImpl.MIGRATION_FLAGS, 0).edit()
                .putBoolean(AppComponentImpl.MIGRATION_ENABLED_FLAG, true)
                .putBoolean(AppComponentImpl.APK_DISABLED_ON_ANDROID_U_FLAG, true).commit();
        app.sendBroadcast(new Intent("android.health.connect.action.HEALTH_CONNECT_MIGRATION_READY").setPackage(app.getPackageName()));
        AppStart.settle();
    }

    /** The calls that change the platform's data or state (the hourly check-in reads the state at any time). */
    private static List<String> changes(PlatformHealthService platform) {
        List<String> calls = new ArrayList<>(platform.calls());
        calls.removeIf("getHealthConnectDataState"::equals);
        return calls;
    }

    private static List<String> writtenIds(PlatformHealthService platform) {
        List<String> ids = new ArrayList<>();
        for (MigrationEntity entity : platform.written()) {
            ids.add(entity.getEntityId());
        }
        return ids;
    }

    @Test
    public void migrationHandsEveryEntityTypeToThePlatformAndCompletes() throws Exception {
        storedSteps();
        PlatformHealthService platform = PlatformHealthService.of(RuntimeEnvironment.getApplication());
        // The platform allows the migration already (an earlier run set its minimum version).
        platform.setMigrationState(HealthConnectDataState.MIGRATION_STATE_ALLOWED);

        migrationReady();

        assertEquals(WorkScheduler.State.SUCCEEDED, BackgroundWorkTest.runEnqueuedWork(WORKER).state());
        assertEquals(HealthConnectDataState.MIGRATION_STATE_COMPLETE, platform.migrationState());
        // Each handler's entities in one chunk: the records, the app's permissions, the priority
        // lists of the categories, the app's info; the auto-delete setting is never, so no metadata.
        assertEquals(List.of("startMigration", "writeMigrationData(2)", "writeMigrationData(1)", "writeMigrationData(3)",
                "writeMigrationData(1)", "finishMigration"), changes(platform));
        assertEquals(List.of("IntervalDataMigrationEntityHandler#1", "IntervalDataMigrationEntityHandler#2",
                APP + "#PermissionMigrationEntityHandler", "ACTIVITY#PriorityMigrationEntityHandler",
                "SLEEP#PriorityMigrationEntityHandler", "WELLNESS#PriorityMigrationEntityHandler",
                "AppInfoMigrationEntityHandler#" + APP), writtenIds(platform));
    }

    @Test
    public void whileTheAppIsOffForThePlatformItsServiceTakesNoData() throws Exception {
        // The service already served a client while the flags were off: it reads them as they are now.
        ServiceClient.insert(APP, "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(10));
        migrationReady();
        ServiceClient.grant(APP, "android.permission.health.WRITE_STEPS");
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        ServiceClient.call(10, APP, new InsertDataRequest(List.of(DataPointConverter.toProto(DataAndAccessTest.steps(10)))), callback);
        for (int i = 0; i < 40 && callback.code == 0; i++) {
            AppStart.settle();
        }
        assertEquals(2, callback.code);
    }

    @Test
    public void aFailedChunkIsWrittenAgainAndAnEntityThePlatformRefusesIsLeftOut() throws Exception {
        storedSteps();
        PlatformHealthService platform = PlatformHealthService.of(RuntimeEnvironment.getApplication());
        platform.failNextWrite(new MigrationException("refused", MigrationException.ERROR_MIGRATE_ENTITY,
                "IntervalDataMigrationEntityHandler#1"));
        // Leaving the entity out uses up no retry: the rest is still written after three failures.
        for (int i = 0; i < 3; i++) {
            platform.failNextWrite(new MigrationException("busy", MigrationException.ERROR_INTERNAL, null));
        }

        migrationReady();

        assertEquals(WorkScheduler.State.SUCCEEDED, BackgroundWorkTest.runEnqueuedWork(WORKER).state());
        assertEquals(List.of("startMigration", "writeMigrationData(2)", "writeMigrationData(1)", "writeMigrationData(1)",
                "writeMigrationData(1)", "writeMigrationData(1)"), changes(platform).subList(0, 6));
        assertEquals("IntervalDataMigrationEntityHandler#2", writtenIds(platform).get(0));
        assertEquals(HealthConnectDataState.MIGRATION_STATE_COMPLETE, platform.migrationState());
    }

    /**
     * On a platform without the SDK extension of the newer data types the app stores (here none:
     * its mindfulness sessions need 15), the run asks the platform for the newest (16) and hands
     * nothing over until it has it, so no record of those types is left behind.
     */
    @Test
    public void onAPlatformWithoutTheNewerTypesTheRunAsksForThemAndHandsNothingOver() throws Exception {
        platformExtension(0);
        ServiceClient.grant(APP, "android.permission.health.WRITE_MINDFULNESS");
        unnamed.IntervalDataBuilder builder = new unnamed.IntervalDataBuilder(unnamed.IntervalDataTypes.MINDFULNESS_SESSION);
        builder.setStartTimeWithoutZone(java.time.Instant.now().minusSeconds(900));
        builder.setEndTimeWithoutZone(java.time.Instant.now().minusSeconds(600));
        builder.putStringDefField(unnamed.IntervalDataTypes.MINDFULNESS_SESSION.sessionType, "music");
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        ServiceClient.call(10, APP, new InsertDataRequest(List.of(DataPointConverter.toProto((unnamed.IntervalData) TestRecords.build(builder)))), callback);
        callback.awaitSuccess();
        storedSteps();
        PlatformHealthService platform = PlatformHealthService.of(RuntimeEnvironment.getApplication());

        migrationReady();

        BackgroundWorkTest.runEnqueuedWork(WORKER);
        assertEquals(List.of("insertMinDataMigrationSdkExtensionVersion(16)"), changes(platform));
        assertEquals(HealthConnectDataState.MIGRATION_STATE_MODULE_UPGRADE_REQUIRED, platform.migrationState());
        assertEquals(List.of(), writtenIds(platform));
    }

    /** A run the platform cannot take is retried and goes on from its last chunk, with its notification while it runs. */
    @Test
    public void whileThePlatformCannotTakeDataTheRunIsRetriedAndGoesOnFromItsLastChunk() throws Exception {
        storedSteps();
        PlatformHealthService platform = PlatformHealthService.of(RuntimeEnvironment.getApplication());
        platform.failNextWrite(new MigrationException("unavailable", MigrationException.ERROR_MIGRATION_UNAVAILABLE, null));

        migrationReady();

        // Retried after its backoff (let pass here); the next run finds the migration in progress
        // and goes on from the last chunk written. While it runs, its notification shows; it goes when done.
        android.app.NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
        try {
            WorkScheduler scheduler = HomeScreenTest.appComponent().workScheduler();
            scheduler.setInitialDelayMet(((List<WorkScheduler.WorkInfo>) AppStart.await(scheduler.queryByTag(WORKER))).get(0).id());
            AppStart.settle();
            android.app.Notification shown = org.robolectric.Shadows.shadowOf(notifications).getNotification(100);
            assertEquals("Moving your health data", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
        } finally {
            release.countDown();
        }
        WorkScheduler.WorkInfo run = runUntilDone();
        assertEquals(null, org.robolectric.Shadows.shadowOf(notifications).getNotification(100));
        assertEquals(WorkScheduler.State.SUCCEEDED, run.state());
        assertEquals(2, run.runCount());
        assertEquals(HealthConnectDataState.MIGRATION_STATE_COMPLETE, platform.migrationState());
        assertEquals(1, changes(platform).stream().filter("startMigration"::equals).count());
        assertEquals(List.of("IntervalDataMigrationEntityHandler#1", "IntervalDataMigrationEntityHandler#2"), writtenIds(platform).subList(0, 2));
    }

    /** The records of {@code type} the migration handed to the platform. */
    static <T> List<T> migratedRecords(Class<T> type) {
        List<T> records = new ArrayList<>();
        for (MigrationEntity entity : PlatformHealthService.of(RuntimeEnvironment.getApplication()).written()) {
            if (entity.getPayload() instanceof RecordMigrationPayload record && type.isInstance(record.getRecord())) {
                records.add(type.cast(record.getRecord()));
            }
        }
        return records;
    }

    /** Stores the sample {@code builder} for APP, with the permission to write it. */
    static void storedSample(SampleBuilder builder, String permission) throws Exception {
        builder.setStartTime(java.time.Instant.now().minusSeconds(600));
        ServiceClient.insert(APP, permission, DataPointConverter.toProto((Sample) TestRecords.build(builder)));
    }

    /** A weight is handed to the platform as a weight record, with its device and recording method; cervical mucus keeps its sensation and appearance; a session of an app with no stored name is handed over too. */
    @Test
    public void samplesAreHandedToThePlatformAsTheirRecordsWithTheirValues() throws Exception {
        storedSteps();
        SampleBuilder weight = new SampleBuilder(SampleDataTypes.WEIGHT);
        weight.putDoubleField((LabeledRange) SampleDataTypes.WEIGHT.measurement, 70);
        weight.metadata = new unnamed.DeviceInfo("watch-1", "maker", "model", "WATCH");
        weight.priority = 3;
        storedSample(weight, "android.permission.health.WRITE_WEIGHT");
        SampleBuilder mucus = new SampleBuilder(SampleDataTypes.CERVICAL_MUCUS);
        mucus.putStringDefField(SampleDataTypes.CERVICAL_MUCUS.measurementLocation, "sticky");
        mucus.putStringDefField((StringDefParameter) SampleDataTypes.CERVICAL_MUCUS.temperature, "heavy");
        storedSample(mucus, "android.permission.health.WRITE_CERVICAL_MUCUS");
        // A session of an app whose name is not stored yet (the daily refresh has not run since its grant).
        com.google.android.apps.healthdata.data.DataEntriesTest.insertWith("com.example.sleep",
                com.google.android.apps.healthdata.data.DataEntriesTest.sleepUntil(java.time.Instant.now().minusSeconds(60).truncatedTo(java.time.temporal.ChronoUnit.SECONDS)), "android.permission.health.WRITE_SLEEP");

        migrationReady();
        assertEquals(WorkScheduler.State.SUCCEEDED, BackgroundWorkTest.runEnqueuedWork(WORKER).state());
        List<WeightRecord> weights = migratedRecords(WeightRecord.class);
        assertEquals(1, weights.size());
        assertEquals(70000.0, weights.get(0).getWeight().getInGrams(), 0);
        assertEquals(Device.DEVICE_TYPE_WATCH, weights.get(0).getMetadata().getDevice().getType());
        assertEquals("model", weights.get(0).getMetadata().getDevice().getModel());
        assertEquals(Metadata.RECORDING_METHOD_MANUAL_ENTRY, weights.get(0).getMetadata().getRecordingMethod());
        List<CervicalMucusRecord> records = migratedRecords(CervicalMucusRecord.class);
        assertEquals(1, records.size());
        assertEquals(List.of(CervicalMucusRecord.CervicalMucusSensation.SENSATION_HEAVY,
                CervicalMucusRecord.CervicalMucusAppearance.APPEARANCE_STICKY),
                List.of(records.get(0).getSensation(), records.get(0).getAppearance()));
        assertEquals(2, migratedRecords(android.health.connect.datatypes.SleepSessionRecord.class).get(0).getStages().size());
    }

    /** Runs the migration work, its retries without their backoff, until it has finished. */
    private static WorkScheduler.WorkInfo runUntilDone() throws Exception {
        WorkScheduler scheduler = HomeScreenTest.appComponent().workScheduler();
        for (int i = 0; i < 100; i++) {
            for (WorkScheduler.WorkInfo info : (List<WorkScheduler.WorkInfo>) AppStart.await(scheduler.queryByTag(WORKER))) {
                if (info.state() == WorkScheduler.State.SUCCEEDED || info.state() == WorkScheduler.State.FAILED) {
                    AppStart.settle();
                    return info;
                }
                scheduler.setInitialDelayMet(info.id());
            }
            AppStart.settle();
        }
        throw new AssertionError("The migration did not finish");
    }
}
