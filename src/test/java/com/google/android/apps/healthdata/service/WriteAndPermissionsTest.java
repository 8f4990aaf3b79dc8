/*
 * Drives the health data service through its binder calls as a client app under Robolectric, then
 * checks each outcome in two ways: by reading records back through the service, and by counting
 * rows straight in the service's SQLite file. Static helpers build protos for steps, weight and
 * heart rate series and attach a uid, a client id or a device. They send each request with
 * ServiceClient.call under a transaction number paired with a callback descriptor, then wait on
 * that callback. The tests cover inserts, updates, upserts by client id, deletes by id and by time
 * range, permission answers and revocation, and registration for data notifications. Heart rate
 * series share SERIES_START, so an update's times can be placed at exact offsets from the stored
 * series.
 */
package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.health.platform.client.permission.Permission;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.background.DataNotificationTest;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChangeProto;
import unnamed.DataAccessMode;
import unnamed.DataPointConverter;
import unnamed.DataPointProto;
import unnamed.DataSeriesBuilder;
import unnamed.DataSpecProto;
import unnamed.DeviceInfo;
import unnamed.DeviceProto;
import unnamed.FilterHolder;
import unnamed.FilterProto;
import unnamed.GeneratedMessageLite;
import unnamed.InsertDataRequest;
import unnamed.InsertDataResponse;
import unnamed.InsertRequest;
import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataRecord;
import unnamed.IntervalDataTypes;
import unnamed.ItemList;
import unnamed.LabeledRange;
import unnamed.ListsHolder;
import unnamed.ParcelHelper;
import unnamed.ProtoBuilder;
import unnamed.ProtoKinds;
import unnamed.ProtoParcelableRequest;
import unnamed.ReadDataRequest;
import unnamed.ReadDataRequestProto;
import unnamed.RegisterNotificationsRequest;
import unnamed.Sample;
import unnamed.SampleBuilder;
import unnamed.SampleDataTypes;
import unnamed.SeriesDataTypes;
import unnamed.SettingsResult;
import unnamed.SqlDatabaseSession;
import unnamed.StatisticsRecord;
import unnamed.TestRecords;
import unnamed.TimeRange;
import unnamed.UnregisterNotificationsRequest;
import unnamed.ViewAttributes;

/** A client app writes, updates and deletes data, and asks for and gives up its permissions. */
@RunWith(RobolectricTestRunner.class)
public class WriteAndPermissionsTest {
    /**
     * Package name under which the calls here are made; records written for another app use
     * com.example.coach instead.
     */
    private static final String APP = "com.example.steps";
    private static final String WRITE_STEPS = "android.permission.health.WRITE_STEPS";
    private static final String READ_STEPS = "android.permission.health.READ_STEPS";
    /**
     * Whole seconds, an hour before the class loads, fixed once for all tests so a series sent in
     * an update can be placed at exact second offsets from the stored one.
     */
    private static final Instant SERIES_START = Instant.ofEpochSecond(Instant.now().getEpochSecond() - 3600);

    /** Settles the app's work until the callback answered, and gives the error it was answered with. */
    static ProtoParcelableRequest awaitError(ServiceClient.Callback callback) throws Exception {
        // Each round lets pending app work run; the loop stops once the callback's code leaves 0,
        // and gives up after 40 rounds so an unanswered call fails on the assert below instead of
        // hanging.
        for (int i = 0; i < 40 && callback.code == 0; i++) {
            AppStart.settle();
        }
        // Only a code of 2 passes, so the error handed back belongs to an error answer and not to
        // a success or a silent callback.
        assertEquals(2, callback.code);
        return callback.error;
    }

    /** Counts the rows of a query on the app's database. */
    private static long count(String sql, String... args) {
        // Opens its own read-only connection to healthcore.db on each call, so the counts see what
        // the service has committed rather than sharing the service's connection.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("healthcore.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(sql, args)) {
            // A COUNT(*) query always yields one row, so the result of moveToFirst is not checked;
            // the first column holds the count.
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            // The cursor is closed by the try-with-resources before this finally closes the
            // database.
            db.close();
        }
    }

    /**
     * Sends one point with transaction 10, answered on an IInsertDataCallback, and waits for
     * success; with a single point the response's uid list has one entry, the new record's uid.
     */
    private static String insert(DataPointProto point) throws Exception {
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        ServiceClient.call(10, APP, new InsertDataRequest(List.of(point)), callback);
        return (String) ((InsertDataResponse) callback.awaitSuccess().result).dataPointUids.get(0);
    }

    /** Reads one record back through the service's readData, by its type and uid. */
    public static Object read(DataPointProto point, String uid) throws Exception {
        // The request is filled through the builder's instance and then built; its spec names both
        // the data type and the uid, so the read targets one record.
        ProtoBuilder readBuilder = ReadDataRequestProto.DEFAULT_INSTANCE.newBuilder();
        ReadDataRequestProto read = (ReadDataRequestProto) readBuilder.instance;
        read.dataSpec = spec(point, uid);
        read.bitField0 |= 1;
        ServiceClient.Callback callback = new ServiceClient.Callback("IReadDataCallback", InsertRequest.CREATOR);
        ServiceClient.call(12, APP, new ReadDataRequest((ReadDataRequestProto) readBuilder.build()), callback);
        // The answer is parsed with InsertRequest.CREATOR and its record's point converted back to
        // a record object, which callers cast to the class matching the type they asked for.
        return DataPointConverter.toRecord(((InsertRequest) callback.awaitSuccess().result).record.point);
    }

    static DataPointProto withUid(DataPointProto point, String uid) {
        // Sets the uid on a builder started from point; the update transaction matches stored
        // records by this uid.
        ProtoBuilder builder = DataPointProto.DEFAULT_INSTANCE.newBuilderFrom(point);
        DataPointProto copy = (DataPointProto) builder.instance;
        copy.uid = uid;
        copy.bitField0 |= 2;
        return (DataPointProto) builder.build();
    }

    private static DataPointProto withClientId(DataPointProto point, String clientId) {
        // Sets the client id on a builder started from point; an insert carrying a client id the
        // app already used replaces that record, as the update and device tests show.
        ProtoBuilder builder = DataPointProto.DEFAULT_INSTANCE.newBuilderFrom(point);
        DataPointProto copy = (DataPointProto) builder.instance;
        copy.clientId = clientId;
        copy.bitField0 |= 4;
        return (DataPointProto) builder.build();
    }

    /** A record of the point's data type by its uid, or by its client id. */
    static DataSpecProto spec(DataPointProto point, String id) {
        // Only the data type is taken from point, its values are not, which is why callers pass a
        // throwaway point such as steps(1), weight(1) or heartRate(60).
        ProtoBuilder builder = DataSpecProto.DEFAULT_INSTANCE.newBuilder();
        DataSpecProto spec = (DataSpecProto) builder.instance;
        spec.dataType = point.dataType;
        // The id goes into the uid field whether it is a uid or a client id; deleteData tells the
        // two kinds apart by which list of the ListsHolder holds the spec.
        spec.uid = id;
        spec.bitField0 |= 3;
        return (DataSpecProto) builder.build();
    }

    /**
     * A weight sample timed 600 seconds before now, holding the given kilograms.
     */
    private static DataPointProto weight(double kilograms) {
        SampleBuilder builder = new SampleBuilder(SampleDataTypes.WEIGHT);
        builder.setStartTime(Instant.now().minusSeconds(600));
        builder.putDoubleField((LabeledRange) SampleDataTypes.WEIGHT.measurement, kilograms);
        return DataPointConverter.toProto((Sample) TestRecords.build(builder));
    }

    /**
     * A series from SERIES_START, one reading per value given.
     */
    static DataPointProto heartRate(long... beatsPerMinute) {
        return heartRate(SERIES_START, beatsPerMinute);
    }

    /** A heart rate series of one reading a second from {@code start}. */
    public static DataPointProto heartRate(Instant start, long... beatsPerMinute) {
        DataSeriesBuilder builder = new DataSeriesBuilder(SeriesDataTypes.HEART_RATE);
        builder.setStartTime(start);
        // The end is one second per reading after the start: heartRate(60, 61) has readings at
        // start and start+1 and ends at start+2, past its last reading.
        builder.setEndTime(start.plusSeconds(beatsPerMinute.length));
        for (int i = 0; i < beatsPerMinute.length; i++) {
            ViewAttributes value = new ViewAttributes(SeriesDataTypes.HEART_RATE);
            // Reading i sits i seconds after start, so the readings are one second apart and all
            // fall before the end.
            value.setTimestamp(start.plusSeconds(i));
            value.putLong(SeriesDataTypes.HEART_RATE.key, beatsPerMinute[i]);
            builder.addDataPoint(value.build());
        }
        return DataPointConverter.toProto((StatisticsRecord) TestRecords.build(builder));
    }

    @Test
    public void insertAboveTheDataLimitIsRefused() throws Exception {
        ServiceClient.grant(APP, WRITE_STEPS);
        DataPointProto steps = DataPointConverter.toProto(DataAndAccessTest.steps(10));
        // The refusal is thrown out of the call rather than answered on the callback, so the
        // callback is built with no result creator; 100001 copies of one record are refused.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> ServiceClient.call(10, APP,
                new InsertDataRequest(Collections.nCopies(100001, steps)), new ServiceClient.Callback("IInsertDataCallback", null)));
        assertEquals("Data limit reached for a single InsertDataRequest", refused.getMessage());
    }

    /** On a full disk an insert is answered with the storage's failure and leaves nothing; once there is room again the next insert is stored. */
    @Test
    public void insertOnAFullDiskAnswersTheFailureAndTheNextInsertWorks() throws Exception {
        ServiceClient.grant(APP, WRITE_STEPS);
        // A record stored first, so the database has pages and there are rows to compare against
        // afterwards.
        insert(DataPointConverter.toProto(DataAndAccessTest.steps(10)));
        setMaxPageCount("1"); // no more pages than the file has now
        // The limit is lifted in finally so a failing assert here does not leave the database
        // capped for the rest of the test.
        try {
            ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
            // 3000 records in one request need new pages, which the cap refuses.
            ServiceClient.call(10, APP, new InsertDataRequest(Collections.nCopies(3000, DataPointConverter.toProto(DataAndAccessTest.steps(10)))), callback);
            // The failure comes back on the callback as INTERNAL_ERROR, with SQLite's own message
            // as the label.
            assertEquals(ProtoKinds.INTERNAL_ERROR, awaitError(callback).requestCode);
            assertEquals("database or disk is full (code 13 SQLITE_FULL)", callback.error.label);
        } finally {
            setMaxPageCount("1073741823");
        }
        // Still one row in each table: the 3000 records failed as a whole, with no partial rows
        // and no change log entry for them.
        assertEquals(1, count("SELECT COUNT(*) FROM IntervalData"));
        assertEquals(1, count("SELECT COUNT(*) FROM ChangeLog"));
        // With the cap lifted, the next insert adds its row and its change log entry.
        insert(DataPointConverter.toProto(DataAndAccessTest.steps(20)));
        assertEquals(2, count("SELECT COUNT(*) FROM ChangeLog"));
    }

    /** Limits the size of the app's database on the connection that writes it. */
    private static void setMaxPageCount(String pages) throws Exception {
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session -> {
            try (Cursor cursor = ((SQLiteDatabase) ((SqlDatabaseSession) session).second).rawQuery("PRAGMA max_page_count = " + pages, null)) {
                cursor.moveToFirst();
            }
        }));
    }

    @Test
    public void updateDataReplacesSampleIntervalAndSeriesRecords() throws Exception {
        ServiceClient.grant(APP, WRITE_STEPS, "android.permission.health.WRITE_WEIGHT",
                "android.permission.health.WRITE_HEART_RATE");
        // Four records of three kinds, an interval, a sample, a series, and steps under client id
        // walk-1; their uids are kept to read back after the update.
        String steps = insert(DataPointConverter.toProto(DataAndAccessTest.steps(10)));
        String weight = insert(weight(70));
        String heartRate = insert(heartRate(60, 61));
        String walk = insert(withClientId(DataPointConverter.toProto(DataAndAccessTest.steps(30)), "walk-1"));
        ServiceClient.Callback callback = new ServiceClient.Callback("IUpdateDataCallback", null);
        // The steps and weight uids are sent in capitals: they name the same records.
        ServiceClient.call(13, APP, new InsertDataRequest(List.of(withUid(DataPointConverter.toProto(DataAndAccessTest.steps(20)), steps.toUpperCase()),
                withUid(weight(71), weight.toUpperCase()), withUid(heartRate(SERIES_START.plusSeconds(2), 90, 91, 92), heartRate),
                withClientId(DataPointConverter.toProto(DataAndAccessTest.steps(40)), "walk-1"))), callback);
        callback.awaitSuccess();
        // Read permissions are granted only after the update, so the update itself ran with the
        // write permissions alone.
        ServiceClient.grant(APP, WRITE_STEPS, READ_STEPS, "android.permission.health.READ_WEIGHT",
                "android.permission.health.WRITE_HEART_RATE", "android.permission.health.READ_HEART_RATE");
        // Each record is read by the lower-case uid it was inserted with and holds the updated
        // value: 20 steps, then 71 kg.
        assertEquals(Long.valueOf(20), ((IntervalData) read(DataPointConverter.toProto(DataAndAccessTest.steps(1)), steps)).getLong(IntervalDataTypes.STEPS.count));
        assertEquals(71.0, ((Sample) read(weight(1), weight)).getDouble((LabeledRange) SampleDataTypes.WEIGHT.measurement), 0);
        // The series now starts two seconds later: its readings from before that are gone.
        assertEquals(3, ((StatisticsRecord) read(heartRate(60), heartRate)).getValueList().size());
        // Moved again to end at its second reading: that reading, at the end, is outside it (as at an insert), and the end stays.
        callback = new ServiceClient.Callback("IUpdateDataCallback", null);
        // This series starts at SERIES_START+2 with one reading, so it ends at SERIES_START+3.
        ServiceClient.call(13, APP, new InsertDataRequest(List.of(withUid(heartRate(SERIES_START.plusSeconds(2), 93), heartRate))), callback);
        callback.awaitSuccess();
        // Traced: start +2, one reading, end +3; the value read back is SERIES_START+3.
        assertEquals(SERIES_START.plusSeconds(3), ((StatisticsRecord) read(heartRate(60), heartRate)).rangeStart);
        // A record sent with its client id alone is the record stored under that client id.
        assertEquals(Long.valueOf(40), ((IntervalData) read(DataPointConverter.toProto(DataAndAccessTest.steps(1)), walk)).getLong(IntervalDataTypes.STEPS.count));
        // An insert under that client id replaces it too, with the zone offsets it now comes with.
        IntervalData abroad = ReadRangeAndAggregateTest.stepsAt(Instant.now().minusSeconds(60), 50);
        // Sent through insert, not the update transaction, under the client id already stored;
        // reading by the old walk uid below shows that record now holds the new offsets.
        insert(withClientId(DataPointConverter.toProto(abroad), "walk-1"));
        assertEquals(abroad.startOffset, ((IntervalData) read(DataPointConverter.toProto(abroad), walk)).startOffset);
    }

    /** A record sent with the device it was recorded on and its recording method (1 actively recorded, 3 manual entry). */
    private static DataPointProto withDevice(DataPointProto point, int recordingMethod) {
        // Builds the device proto apart and sets it on the record's builder together with the
        // recording method; all records here carry the same four device fields.
        ProtoBuilder builder = DataPointProto.DEFAULT_INSTANCE.newBuilderFrom(point);
        ProtoBuilder device = DeviceProto.DEFAULT_INSTANCE.newBuilder();
        ((DeviceProto) device.instance).identifier = "watch-1";
        ((DeviceProto) device.instance).manufacturer = "maker";
        ((DeviceProto) device.instance).model = "model";
        ((DeviceProto) device.instance).type = "WATCH";
        ((DataPointProto) builder.instance).device = (DeviceProto) device.build();
        ((DataPointProto) builder.instance).recordingMethod = recordingMethod;
        return (DataPointProto) builder.build();
    }

    @Test
    public void recordsKeepTheDeviceTheyWereRecordedOn() throws Exception {
        ServiceClient.grant(APP, WRITE_STEPS, READ_STEPS, "android.permission.health.WRITE_WEIGHT", "android.permission.health.READ_WEIGHT",
                "android.permission.health.WRITE_HEART_RATE", "android.permission.health.READ_HEART_RATE");
        ReadRangeAndAggregateTest.inForeground(APP);
        // The token is taken before any insert, so the changes read below include the three
        // inserts.
        String token = ReadRangeAndAggregateTest.changesToken(APP, DataAndAccessTest.steps(1));
        String steps = insert(withDevice(DataPointConverter.toProto(DataAndAccessTest.steps(10)), 1));
        String weight = insert(withDevice(weight(70), 1));
        String heartRate = insert(withDevice(heartRate(60, 61), 1));
        DeviceInfo watch = new DeviceInfo("watch-1", "maker", "model", "WATCH");
        // Method 1 was sent with each insert and comes back as each record's priority, with one
        // Devices row for all three records.
        assertKept(watch, 1, steps, weight, heartRate);
        // The steps record is also read by time range, a day either side of now, and the first
        // point found must carry the same device and priority.
        IntervalDataRecord inRange = DataPointConverter.toRecord((DataPointProto) ReadRangeAndAggregateTest.readSteps(APP,
                Instant.now().minusSeconds(86400), Instant.now().plusSeconds(86400), null).page.points.get(0));
        assertEquals(watch, inRange.getMetadata());
        assertEquals(1, inRange.getPriority());
        // Changes since the token: the first carries the device, and every change carries priority
        // 1.
        List changes = ((SettingsResult) ReadRangeAndAggregateTest.changes(APP, token).awaitSuccess().result).changes.options;
        assertEquals(watch, DataPointConverter.toRecord((DataPointProto) ((ChangeProto) changes.get(0)).value).getMetadata());
        for (Object change : changes) {
            assertEquals(1, DataPointConverter.toRecord((DataPointProto) ((ChangeProto) change).value).getPriority());
        }
        // Updates with the same device keep it, stored once; their recording method (manual entry) is stored.
        ServiceClient.Callback callback = new ServiceClient.Callback("IUpdateDataCallback", null);
        // Each record is updated by its uid with the same device but recording method 3.
        ServiceClient.call(13, APP, new InsertDataRequest(List.of(withUid(withDevice(DataPointConverter.toProto(DataAndAccessTest.steps(20)), 3), steps),
                withUid(withDevice(weight(71), 3), weight), withUid(withDevice(heartRate(90, 91), 3), heartRate))), callback);
        callback.awaitSuccess();
        // Same device, still one Devices row, and priority 3 now on all three records.
        assertKept(watch, 3, steps, weight, heartRate);
        // An upsert through insertData under a client id stores the device and zone offsets the record now carries.
        insert(withClientId(DataPointConverter.toProto(DataAndAccessTest.steps(10)), "walk-5"));
        // Both ends at +05:00; offsets are stored in seconds, so the query below looks for 18000
        // (5 × 3600) in both offset columns.
        IntervalDataBuilder inZone = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        inZone.setStartTimeWithZone(Instant.now().minusSeconds(4200), ZoneOffset.ofHours(5));
        inZone.setEndTimeWithZone(Instant.now().minusSeconds(600), ZoneOffset.ofHours(5));
        inZone.putLongField(IntervalDataTypes.STEPS.count, 20L);
        // A second walk-5 insert, now with the device, after the first without one: the
        // replacement takes the device.
        String walk = insert(withDevice(withClientId(DataPointConverter.toProto((IntervalData) TestRecords.build(inZone)), "walk-5"), 3));
        assertEquals(watch, ((IntervalData) read(DataPointConverter.toProto(DataAndAccessTest.steps(1)), walk)).metadata);
        assertEquals(1, count("SELECT COUNT(*) FROM IntervalData WHERE client_id = 'walk-5' AND zone_offset = 18000 AND end_zone_offset = 18000"));
        insert(withClientId(weight(70), "weight-5"));
        // The 5 ms wait puts upsertTime after the first weight-5 write, so update_time >=
        // upsertTime holds only if the upsert rewrote the row's update time.
        Thread.sleep(5);
        String upsertTime = String.valueOf(Instant.now().toEpochMilli());
        assertEquals(watch, ((Sample) read(weight(1), insert(withDevice(withClientId(weight(71), "weight-5"), 3)))).metadata);
        assertEquals(1, count("SELECT COUNT(*) FROM SampleData WHERE client_id = 'weight-5' AND update_time >= ?", upsertTime));
        insert(withClientId(heartRate(60), "heart-5"));
        // The same upsert check for a series record, whose device is read from its device field.
        assertEquals(watch, ((StatisticsRecord) read(heartRate(60), insert(withDevice(withClientId(heartRate(61), "heart-5"), 3)))).device);
        // A recording method the platform does not know (it would leave the record out of the migration) is refused.
        assertThrows(IllegalArgumentException.class, () -> insert(withDevice(weight(72), 4)));
    }

    /** The three records read back by id with {@code device}, stored once, and {@code recordingMethod}. */
    private static void assertKept(DeviceInfo device, int recordingMethod, String steps, String weight, String heartRate) throws Exception {
        // Interval and sample records expose the device as metadata, the series as device; each
        // must equal the one sent.
        assertEquals(device, ((IntervalData) read(DataPointConverter.toProto(DataAndAccessTest.steps(1)), steps)).metadata);
        assertEquals(device, ((Sample) read(weight(1), weight)).metadata);
        assertEquals(device, ((StatisticsRecord) read(heartRate(60), heartRate)).device);
        // One Devices row for all three records, so the device is shared rather than stored per
        // record.
        assertEquals(1, count("SELECT COUNT(*) FROM Devices"));
        // The recording method is read back as the priority of each record, all three read as
        // IntervalDataRecord.
        assertEquals(recordingMethod, ((IntervalDataRecord) read(DataPointConverter.toProto(DataAndAccessTest.steps(1)), steps)).getPriority());
        assertEquals(recordingMethod, ((IntervalDataRecord) read(weight(1), weight)).getPriority());
        assertEquals(recordingMethod, ((IntervalDataRecord) read(heartRate(60), heartRate)).getPriority());
    }

    @Test
    public void updatesRefusedForAnUnknownRecordOrAnotherTypesChangeNothingAndTellNoApp() throws Exception {
        // The steps record is written with the write permission alone; the grant below adds more
        // so the updates fail on their targets, not on permissions.
        String steps = ServiceClient.insert(APP, WRITE_STEPS, DataAndAccessTest.steps(10));
        ServiceClient.grant(APP, WRITE_STEPS, READ_STEPS, "android.permission.health.WRITE_HEART_RATE", "android.permission.health.WRITE_DISTANCE");
        DataNotificationTest.registerForSteps("com.example.coach", "com.example.coach.STEPS_CHANGED");
        // Lets the registration and any work from the insert finish before the broadcast count is
        // taken, so only the refused updates could raise it.
        AppStart.settle();
        int told = DataNotificationTest.broadcasts("com.example.coach", "com.example.coach.STEPS_CHANGED").size();
        // The steps record is the app's; no heart rate series has the second uid.
        ServiceClient.Callback callback = new ServiceClient.Callback("IUpdateDataCallback", null);
        // A valid steps update and an unknown series uid go in one request; it is refused, and the
        // read below shows the steps kept their 10, so neither part was applied.
        ServiceClient.call(13, APP, new InsertDataRequest(List.of(withUid(DataPointConverter.toProto(DataAndAccessTest.steps(20)), steps),
                withUid(heartRate(60, 61), "00000000-0000-0000-0000-000000000001"))), callback);
        assertEquals(ProtoKinds.DATABASE_ERROR, awaitError(callback).requestCode);
        // A distance record sent under the steps record's uid names no distance record either.
        callback = new ServiceClient.Callback("IUpdateDataCallback", null);
        ServiceClient.call(13, APP, new InsertDataRequest(List.of(withUid(DataPointConverter.toProto(DataAndAccessTest.distance(500)), steps))), callback);
        // The wrong-type uid is answered with DATABASE_ERROR too, the same as an unknown uid.
        assertEquals(ProtoKinds.DATABASE_ERROR, awaitError(callback).requestCode);
        assertEquals(Long.valueOf(10), ((IntervalData) read(DataPointConverter.toProto(DataAndAccessTest.steps(1)), steps)).getLong(IntervalDataTypes.STEPS.count));
        // Ten rounds give any notification the refused updates might have queued time to be
        // broadcast before the count is compared.
        for (int i = 0; i < 10; i++) {
            AppStart.settle();
        }
        assertEquals(told, DataNotificationTest.broadcasts("com.example.coach", "com.example.coach.STEPS_CHANGED").size());
    }

    @Test
    public void oneInsertStoresARecordWithoutAClientIdAfterOneWithAClientId() throws Exception {
        ServiceClient.grant(APP, WRITE_STEPS);
        DataPointProto steps = DataPointConverter.toProto(DataAndAccessTest.steps(10));
        // The records go through one statement: the second must not keep the first's client id.
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        // The client-id record comes first, so a client id left over from it would show on the
        // second record.
        ServiceClient.call(10, APP, new InsertDataRequest(List.of(withClientId(steps, "walk-4"), steps)), callback);
        callback.awaitSuccess();
        // Exactly one row without a client id, the second record.
        assertEquals(1, count("SELECT COUNT(*) FROM IntervalData WHERE client_id IS NULL"));
    }

    @Test
    public void deleteDataRemovesRecordsByUidAndByClientId() throws Exception {
        ServiceClient.grant(APP, WRITE_STEPS);
        DataPointProto steps = DataPointConverter.toProto(DataAndAccessTest.steps(10));
        // Three steps records: one known only by uid, two with client ids walk-2 and walk-3.
        String uid = insert(steps);
        insert(withClientId(steps, "walk-2"));
        insert(withClientId(steps, "walk-3"));
        ServiceClient.Callback callback = new ServiceClient.Callback("IDeleteDataCallback", null);
        // Transaction 11 takes uids in the first list and client ids in the second; this names the
        // uid record and walk-2.
        ServiceClient.call(11, APP, new ListsHolder(List.of(spec(steps, uid)), List.of(spec(steps, "walk-2"))), callback);
        callback.awaitSuccess();
        assertEquals(1, count("SELECT COUNT(*) FROM IntervalData"));
        assertEquals(1, count("SELECT COUNT(*) FROM IntervalData WHERE client_id = 'walk-3'"));
        // More uids than SQLite binds in one statement (32766) go at once too.
        ServiceClient.Callback many = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        // 33000 uids is past 32766, so the delete below passes only if the service handles more
        // ids than one statement can bind.
        ServiceClient.call(10, APP, new InsertDataRequest(Collections.nCopies(33000, steps)), many);
        List<DataSpecProto> specs = new ArrayList<>();
        for (Object manyUid : ((InsertDataResponse) many.awaitSuccess().result).dataPointUids) {
            specs.add(spec(steps, (String) manyUid));
        }
        callback = new ServiceClient.Callback("IDeleteDataCallback", null);
        ServiceClient.call(11, APP, new ListsHolder(specs, List.of()), callback);
        callback.awaitSuccess();
        // Only walk-3 is left after all 33000 are deleted.
        assertEquals(1, count("SELECT COUNT(*) FROM IntervalData"));
        // Another app's record by its uid: the call is refused and the record stays.
        String coach = ServiceClient.insert("com.example.coach", WRITE_STEPS, DataAndAccessTest.steps(7));
        callback = new ServiceClient.Callback("IDeleteDataCallback", null);
        ServiceClient.call(11, APP, new ListsHolder(List.of(spec(steps, coach)), List.of()), callback);
        // The label starts with the ownership refusal naming the calling app; the full label is
        // printed if the prefix check fails.
        String refused = awaitError(callback).label;
        org.junit.Assert.assertTrue(refused, refused.startsWith(APP + " doesn't own data points"));
        assertEquals(2, count("SELECT COUNT(*) FROM IntervalData"));
        // Its own record, with the write permission taken back: refused, and the record stays.
        ServiceClient.grant(APP, READ_STEPS);
        callback = new ServiceClient.Callback("IDeleteDataCallback", null);
        ServiceClient.call(11, APP, new ListsHolder(List.of(), List.of(spec(steps, "walk-3"))), callback);
        // Refused for permission, and the count below shows walk-3 was kept.
        assertEquals(ProtoKinds.PERMISSION_DENIED, awaitError(callback).requestCode);
        assertEquals(2, count("SELECT COUNT(*) FROM IntervalData"));
        // Its own distance named as steps, its distance write taken back: no steps record has the uid, the distance stays.
        String distance = ServiceClient.insert(APP, "android.permission.health.WRITE_DISTANCE", DataAndAccessTest.distance(500));
        // Back to the steps write alone, so the distance record's own type cannot be written.
        ServiceClient.grant(APP, WRITE_STEPS);
        callback = new ServiceClient.Callback("IDeleteDataCallback", null);
        // The call succeeds though nothing matches: a uid of another type named as steps is not an
        // error for deletes, unlike the update case above.
        ServiceClient.call(11, APP, new ListsHolder(List.of(spec(steps, distance)), List.of()), callback);
        callback.awaitSuccess();
        // Three rows stay: walk-3, the other app's steps and the distance.
        assertEquals(3, count("SELECT COUNT(*) FROM IntervalData"));
    }

    @Test
    public void deleteDataRangeRemovesTheTypesRecordsWithinTheRange() throws Exception {
        ServiceClient.grant(APP, WRITE_STEPS, "android.permission.health.WRITE_WEIGHT");
        // The range is built around this record, from a minute before its start to a minute after
        // its end.
        DataPointProto steps = DataPointConverter.toProto(DataAndAccessTest.steps(10));
        insert(steps);
        insert(weight(70));
        // Steps before the range, and another app's steps within it, stay.
        insert(DataPointConverter.toProto(ReadRangeAndAggregateTest.stepsAt(Instant.ofEpochMilli(steps.startTimeMillis), 5)));
        ServiceClient.insert("com.example.coach", WRITE_STEPS, DataAndAccessTest.steps(7));
        ProtoBuilder rangeBuilder = TimeRange.DEFAULT_INSTANCE.newBuilder();
        TimeRange range = (TimeRange) rangeBuilder.instance;
        range.startMillis = steps.startTimeMillis - 60000;
        range.endMillis = steps.endTimeMillis + 60000;
        // Bits in precision are set on the range before it is built into the filter; one of them
        // is cleared further down.
        range.precision |= 3;
        ProtoBuilder filterBuilder = FilterProto.DEFAULT_INSTANCE.newBuilder();
        FilterProto filter = (FilterProto) filterBuilder.instance;
        filter.timeRange = (TimeRange) rangeBuilder.build();
        // The repeated field is made mutable before adding to it; only steps are named, so the
        // weight sample is outside the filter.
        filter.dataTypes = GeneratedMessageLite.mutableCopy(filter.dataTypes);
        filter.dataTypes.add(steps.dataType);
        ServiceClient.Callback callback = new ServiceClient.Callback("IDeleteDataRangeCallback", null);
        // Transaction 14, answered on IDeleteDataRangeCallback.
        ServiceClient.call(14, APP, new FilterHolder((FilterProto) filterBuilder.build()), callback);
        callback.awaitSuccess();
        // Two interval rows stay, the earlier steps and the other app's, plus the one weight row.
        assertEquals(2, count("SELECT COUNT(*) FROM IntervalData"));
        assertEquals(1, count("SELECT COUNT(*) FROM SampleData"));
        // A range without an end deletes on past now: steps written for later go.
        insert(DataPointConverter.toProto(ReadRangeAndAggregateTest.stepsAt(Instant.now().plusSeconds(7200), 5)));
        range.precision &= ~2;
        callback = new ServiceClient.Callback("IDeleteDataRangeCallback", null);
        ServiceClient.call(14, APP, new FilterHolder((FilterProto) filterBuilder.build()), callback);
        callback.awaitSuccess();
        // The later steps are gone and the count is back to two.
        assertEquals(2, count("SELECT COUNT(*) FROM IntervalData"));
        // Sleep sessions, more than SQLite binds in one statement (32766), go with their stages.
        ServiceClient.grant(APP, "android.permission.health.WRITE_SLEEP");
        // A sleep session ending where the steps record ends.
        DataPointProto sleep = DataPointConverter.toProto(com.google.android.apps.healthdata.data.DataEntriesTest.sleepUntil(Instant.ofEpochMilli(steps.endTimeMillis)));
        ServiceClient.Callback many = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        // 32800 copies of the session go in one insert request.
        ServiceClient.call(10, APP, new InsertDataRequest(Collections.nCopies(32800, sleep)), many);
        many.awaitSuccess();
        // A second filter on sleep alone, over the session's own start and end.
        ProtoBuilder sleepFilter = FilterProto.DEFAULT_INSTANCE.newBuilder();
        ((FilterProto) sleepFilter.instance).timeRange = ReadRangeAndAggregateTest.range(Instant.ofEpochMilli(sleep.startTimeMillis), Instant.ofEpochMilli(sleep.endTimeMillis));
        ((FilterProto) sleepFilter.instance).dataTypes = GeneratedMessageLite.mutableCopy(((FilterProto) sleepFilter.instance).dataTypes);
        ((FilterProto) sleepFilter.instance).dataTypes.add(sleep.dataType);
        callback = new ServiceClient.Callback("IDeleteDataRangeCallback", null);
        ServiceClient.call(14, APP, new FilterHolder((FilterProto) sleepFilter.build()), callback);
        callback.awaitSuccess();
        // Still two interval rows after the sleep delete.
        assertEquals(2, count("SELECT COUNT(*) FROM IntervalData"));
        // Steps within the range again, the write permissions taken back: the range is refused and the steps stay.
        ServiceClient.insert(APP, WRITE_STEPS, steps);
        // Read permission alone for steps before the same range is sent again.
        ServiceClient.grant(APP, READ_STEPS);
        callback = new ServiceClient.Callback("IDeleteDataRangeCallback", null);
        ServiceClient.call(14, APP, new FilterHolder((FilterProto) filterBuilder.build()), callback);
        // Refused with PERMISSION_DENIED, and the steps inserted just before stay, making three
        // rows.
        assertEquals(ProtoKinds.PERMISSION_DENIED, awaitError(callback).requestCode);
        assertEquals(3, count("SELECT COUNT(*) FROM IntervalData"));
    }

    /** A callback answered with a list of permissions. */
    private static ServiceClient.Callback permissionsCallback(String descriptor) {
        // The base callback reads one parcelable with the given creator; this subclass reads a
        // typed list of Permission, so result is a List.
        return new ServiceClient.Callback(descriptor, Permission.CREATOR) {
            @Override
            protected Object readResult(Parcel data, Parcelable.Creator<?> success) {
                return data.createTypedArrayList(Permission.CREATOR);
            }
        };
    }

    /** Asks the service with the transaction which of the permissions the caller holds. */
    private static List<String> granted(int transaction, String descriptor) throws Exception {
        // Asks about both steps permissions, write and read, converted to the client's permission
        // parcelables.
        List asked = DataPointConverter.toClientPermissions(List.of(
                new com.google.android.apps.healthdata.client.permission.Permission(IntervalDataTypes.STEPS, DataAccessMode.WRITE),
                new com.google.android.apps.healthdata.client.permission.Permission(IntervalDataTypes.STEPS, DataAccessMode.READ)));
        ServiceClient.Callback callback = permissionsCallback(descriptor);
        // The parcel is written by hand because these transactions take a list of permissions:
        // interface token, request info, the list, then the callback binder, in that order.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(ServiceClient.SERVICE);
        ParcelHelper.writeParcelable(data, ServiceClient.requestInfo(APP));
        data.writeTypedList(asked);
        data.writeStrongBinder(callback);
        // Sent with the given transaction number; the tests pair 4 with
        // IGetGrantedPermissionsCallback and 23 with IFilterGrantedPermissionsCallback.
        ServiceClient.bind().transact(transaction, data, reply, 0);
        // Rethrows any exception the service wrote into the reply, so a refusal raised during the
        // call surfaces here.
        reply.readException();
        List<String> names = new ArrayList<>();
        // Keeps only each permission's string, for comparing with the constants above.
        for (Object permission : (List<?>) callback.awaitSuccess().result) {
            names.add(((Permission) permission).proto.permissionString);
        }
        return names;
    }

    @Test
    public void securedDeviceAnswersTheGrantedPermissionsUntilTheyAreRevoked() throws Exception {
        // The device is made encrypted per user and secured by a lock screen before any permission
        // call.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(DevicePolicyManager.class))
                .setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ServiceClient.grant(APP, WRITE_STEPS);
        // Only the write permission was granted, so both transactions answer with it alone and
        // leave out READ_STEPS.
        assertEquals(List.of(WRITE_STEPS), granted(4, "IGetGrantedPermissionsCallback"));
        assertEquals(List.of(WRITE_STEPS), granted(23, "IFilterGrantedPermissionsCallback"));
        // Transaction 9 takes only the request info and the callback binder.
        ServiceClient.Callback revoke = new ServiceClient.Callback("IRevokeAllPermissionsCallback", null);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ServiceClient.SERVICE);
        ParcelHelper.writeParcelable(data, ServiceClient.requestInfo(APP));
        data.writeStrongBinder(revoke);
        ServiceClient.bind().transact(9, data, Parcel.obtain(), 0);
        revoke.awaitSuccess();
        // After revocation the granted list is empty.
        assertEquals(List.of(), granted(4, "IGetGrantedPermissionsCallback"));
    }

    @Test
    public void grantingAfterTheAppLostItsTokenRevokesTheEarlierGrants() throws Exception {
        ServiceClient.grant(APP, WRITE_STEPS);
        // The app is reinstalled: its client library no longer holds the token stored with the grant.
        RuntimeEnvironment.getApplication().getSharedPreferences(APP + ".PermissionTokenManager.healthdata", 0).edit().clear().commit();
        // Granting without the stored token leaves only the new grant, so WRITE_STEPS is gone.
        ServiceClient.grant(APP, READ_STEPS);
        assertEquals(List.of(READ_STEPS), granted(4, "IGetGrantedPermissionsCallback"));
        // One ApplicationInfo row: the app is not stored a second time.
        assertEquals(1, count("SELECT COUNT(*) FROM ApplicationInfo"));
        // Called and listed by App permissions, then reinstalled signed by another key: its next call is
        // refused and clears its grants once; what the person grants it then stays when the list shows again.
        signedBy(APP, "0102");
        // With the first certificate the call still answers.
        assertEquals(List.of(READ_STEPS), granted(4, "IGetGrantedPermissionsCallback"));
        com.google.android.apps.healthdata.permissions.AppPermissionScreensTest.openFromHome().close();
        signedBy(APP, "0304");
        // After the certificate changes the call fails, surfacing from granted as an
        // AssertionError.
        assertThrows(AssertionError.class, () -> granted(4, "IGetGrantedPermissionsCallback"));
        // The new grant is written through the permission manager, replacing the app's permissions
        // with READ_STEPS.
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions(APP,
                List.of(unnamed.PermissionGroup.fromPermissionString(READ_STEPS))));
        com.google.android.apps.healthdata.permissions.AppPermissionScreensTest.openFromHome().close();
        // The grant made after the refusal stays, though the app keeps the new certificate and the
        // list was shown again.
        assertEquals(List.of(READ_STEPS), granted(4, "IGetGrantedPermissionsCallback"));
    }

    /** The installed package's signing certificate, as a reinstall by another key changes it. */
    private static void signedBy(String packageName, String certificate) {
        // A SigningInfo is made through Robolectric's shadow, given the one certificate, and set
        // on the installed package's info that the package manager answers with.
        android.content.pm.SigningInfo signing = org.robolectric.shadow.api.Shadow.newInstanceOf(android.content.pm.SigningInfo.class);
        shadowOf(signing).setSignatures(new android.content.pm.Signature[] {new android.content.pm.Signature(certificate)});
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(packageName).signingInfo = signing;
    }

    @Test
    public void registeringForDataNotificationsStoresTheActionUntilUnregistered() throws Exception {
        ServiceClient.grant(APP, READ_STEPS);
        // The list's title is the intent action to notify with and its entries the data types to
        // watch, here steps alone.
        ProtoBuilder listBuilder = ItemList.DEFAULT_INSTANCE.newBuilder();
        ItemList list = (ItemList) listBuilder.instance;
        list.title = "com.example.steps.STEPS_CHANGED";
        list.entries = GeneratedMessageLite.mutableCopy(list.entries);
        list.entries.add(DataPointConverter.toProto(DataAndAccessTest.steps(1)).dataType);
        ServiceClient.Callback register = new ServiceClient.Callback("IRegisterForDataNotificationsCallback", null);
        // Transaction 19 registers, answered on IRegisterForDataNotificationsCallback.
        ServiceClient.call(19, APP, new RegisterNotificationsRequest((ItemList) listBuilder.build()), register);
        register.awaitSuccess();
        // A second action of the app, which stays when the first is unregistered.
        ProtoBuilder otherBuilder = ItemList.DEFAULT_INSTANCE.newBuilderFrom((ItemList) listBuilder.build());
        ((ItemList) otherBuilder.instance).title = "com.example.steps.OTHER";
        // A second registration copied from the first but with another action.
        ServiceClient.Callback other = new ServiceClient.Callback("IRegisterForDataNotificationsCallback", null);
        ServiceClient.call(19, APP, new RegisterNotificationsRequest((ItemList) otherBuilder.build()), other);
        other.awaitSuccess();
        // Counts stored registrations by their intent action.
        String stored = "SELECT COUNT(*) FROM DataNotificationToken WHERE notification_intent_action = ?";
        assertEquals(1, count(stored, "com.example.steps.STEPS_CHANGED"));
        ServiceClient.Callback unregister = new ServiceClient.Callback("IUnregisterFromDataNotificationsCallback", null);
        // Transaction 20 unregisters the first list; the counts below show only its action's row
        // goes.
        ServiceClient.call(20, APP, new UnregisterNotificationsRequest((ItemList) listBuilder.build()), unregister);
        unregister.awaitSuccess();
        assertEquals(0, count(stored, "com.example.steps.STEPS_CHANGED"));
        assertEquals(1, count(stored, "com.example.steps.OTHER"));
    }

    @Test
    public void insertWithoutTheWritePermissionAnswersPermissionDenied() throws Exception {
        ServiceClient.grant(APP, READ_STEPS);
        // The app declares the write permission too, but holds only the read one.
        HomeScreenTest.installHealthApp(APP, READ_STEPS, WRITE_STEPS);
        // The insert is sent directly so the error answer can be inspected.
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        ServiceClient.call(10, APP, new InsertDataRequest(List.of(DataPointConverter.toProto(DataAndAccessTest.steps(10)))), callback);
        assertEquals(ProtoKinds.PERMISSION_DENIED, awaitError(callback).requestCode);
        // The label names the app and lists the missing write permission in brackets.
        assertEquals(APP + " lacks the following permissions: [" + WRITE_STEPS + "]", callback.error.label);
        // Nothing was stored by the refused insert.
        assertEquals(0, count("SELECT COUNT(*) FROM IntervalData"));
    }
}
