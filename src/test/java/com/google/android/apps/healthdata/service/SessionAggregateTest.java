/*
 * Tests of how session-like interval records (sleep sessions, sleep stages, exercise sessions and
 * activity intensity) are stored, linked and aggregated by the health data service, mostly reached
 * through ServiceClient as a client app would reach it. A typical test inserts with a write
 * permission, grants the read permission, brings the app to the foreground with
 * ReadRangeAndAggregateTest.inForeground, then aggregates and checks longValues keyed by the type
 * name plus a metric suffix. ServiceClient.grant hands its whole list to replacePermissions, and
 * each insert grants only the write permission, so read permissions are granted again after
 * inserting. Some tests query the SQLite database directly inside asyncDatabase().writeRecords.
 */
package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.background.BackgroundWorkTest;
import com.google.android.apps.healthdata.data.DataEntriesTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;

import unnamed.ActivitySegment;
import unnamed.Chunk;
import unnamed.DataPointConverter;
import unnamed.InsertDataRequest;
import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataType;
import unnamed.IntervalDataTypes;
import unnamed.RequestInfo;
import unnamed.SessionUpdateEvent;
import unnamed.SqlDatabaseSession;
import unnamed.StringDefParameter;
import unnamed.TestRecords;

/**
 * Runs under Robolectric, so ServiceClient.bind builds the service in-process and every binder
 * transaction here reaches it synchronously, with AppStart settling the queued work.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionAggregateTest {

    /** A session of the type from {@code start}, {@code minutes} long. */
    static IntervalData session(IntervalDataType type, Instant start, long minutes) {
        // Builds a session of the given type in the device's default zone; only these three steps
        // apply to sleep sessions.
        IntervalDataBuilder builder = new IntervalDataBuilder(type);
        builder.setStartTimeWithZone(start, ZoneId.systemDefault());
        // The end is start plus 60 × minutes seconds, so 90 minutes gives an end 5400 s after the
        // start.
        builder.setEndTimeWithZone(start.plusSeconds(60 * minutes), ZoneId.systemDefault());
        // Only an activity session gets the running activity type; sleep sessions are built with
        // no field set.
        if (type == IntervalDataTypes.ACTIVITY_SESSION) {
            builder.putStringDefField(IntervalDataTypes.ACTIVITY_SESSION.activityType, "running");
        }
        // The cast holds because every type passed here is an interval type.
        return (IntervalData) TestRecords.build(builder);
    }

    @Test
    public void sleepSessionsInsertedByAClientAggregateToTheirDuration() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        String sleep = "android.permission.health.WRITE_SLEEP";
        // The two nights are 90 and 60 minutes, both inside the six-hour range aggregated below,
        // for a total of 150 minutes.
        ServiceClient.insert("com.example.steps", sleep, session(IntervalDataTypes.SLEEP_SESSION, now.minusSeconds(5 * 3600), 90));
        ServiceClient.insert("com.example.steps", sleep, session(IntervalDataTypes.SLEEP_SESSION, now.minusSeconds(3 * 3600), 60));
        // Granted again with the write permission kept in the list, since each insert left only
        // the write permission granted.
        ServiceClient.grant("com.example.steps", sleep, "android.permission.health.READ_SLEEP");
        ReadRangeAndAggregateTest.inForeground("com.example.steps");
        // Only dataType.name of this throwaway one-minute proto is used, to get the name the
        // service uses in result keys.
        String type = DataPointConverter.toProto(session(IntervalDataTypes.SLEEP_SESSION, now, 1)).dataType.name;
        // The 0 and null ask for no bucketing, so a single chunk covering the whole range is
        // expected.
        List<Chunk> chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(now.minusSeconds(6 * 3600), now), 0, null, "duration");
        assertEquals(chunks.toString(), 1, chunks.size());
        // 150 minutes × 60,000 ms = 9,000,000 ms under the key type + "_duration".
        assertEquals(chunks.get(0).longValues.toString(), 150 * 60_000L, chunks.get(0).longValues.get(type + "_duration"));
        // With a P1D period the six hours may cross local midnight and split over two chunks, so
        // the chunks are summed instead of reading the first.
        List<Chunk> perDay = ReadRangeAndAggregateTest.aggregate(type,
                ReadRangeAndAggregateTest.localDays(now.minusSeconds(6 * 3600), now), 0, "P1D", "duration");
        assertEquals(150 * 60_000L, ReadRangeAndAggregateTest.sum(perDay, type + "_duration"));
        // 22:00 to 02:00 at +00:00, ending at +02:00: a local day's total, as its days, reads the day at the start offset (2 h).
        LocalDate day = LocalDate.now(ZoneOffset.UTC).minusDays(3);
        IntervalDataBuilder night = new IntervalDataBuilder(IntervalDataTypes.SLEEP_SESSION);
        // The start is the previous day's 22:00 UTC, stored at offset +00:00.
        night.setStartTimeWithZone(day.atStartOfDay().minusHours(2).toInstant(ZoneOffset.UTC), ZoneOffset.UTC);
        // The end is 02:00 UTC on the day, stored at +02:00, so its local end time is 04:00.
        night.setEndTimeWithZone(day.atTime(2, 0).toInstant(ZoneOffset.UTC), ZoneOffset.ofHours(2));
        ServiceClient.insert("com.example.steps", sleep, (IntervalData) TestRecords.build(night));
        // Read permission granted again, as the insert above replaced it.
        ServiceClient.grant("com.example.steps", sleep, "android.permission.health.READ_SLEEP");
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.localRange(day.atStartOfDay(), day.plusDays(1).atStartOfDay()), 0, null, "duration");
        // Of the 240-minute night, the 120 minutes after 00:00 at the start offset fall in the
        // local day, giving 7,200,000 ms.
        assertEquals(120 * 60_000L, chunks.get(0).longValues.get(type + "_duration"));
    }

    @Test
    public void aSleepSessionAnOldClientUpdatesIsStored() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        String sleep = "android.permission.health.WRITE_SLEEP";
        // ServiceClient calls as a client below SDK version 112, whose updates take the parent-linking steps.
        String uid = ServiceClient.insert("com.example.steps", sleep, session(IntervalDataTypes.SLEEP_SESSION, now.minusSeconds(3 * 3600), 90));
        // A stage the client wrote in the session's last half hour joins the session.
        String late = ServiceClient.insert("com.example.steps", sleep, stage(now.minusSeconds(3 * 3600 - 70 * 60), 10));
        // A null creator keeps only the result code and any error; the update's success reply
        // carries nothing read here.
        ServiceClient.Callback callback = new ServiceClient.Callback("IUpdateDataCallback", null);
        // Transaction 13 resends the session under its stored uid (via withUid), now 60 minutes
        // long, so the stage at 70 to 80 minutes lies past the new end.
        ServiceClient.call(13, "com.example.steps", new InsertDataRequest(List.of(WriteAndPermissionsTest.withUid(
                DataPointConverter.toProto(session(IntervalDataTypes.SLEEP_SESSION, now.minusSeconds(3 * 3600), 60)), uid))), callback);
        callback.awaitSuccess();
        // The shortened session drops the stage, and the change log tells clients the stage is deleted.
        long[] logged = new long[2];
        // The queries run on the raw database inside writeRecords; the array carries the counts
        // out of the lambda.
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session -> {
            SQLiteDatabase db = (SQLiteDatabase) ((SqlDatabaseSession) session).second;
            logged[0] = android.database.DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM IntervalData WHERE data_type_id = 11", null);
            // SQLite's hex() gives uppercase digits with no separators, so the uid string is
            // stripped of hyphens and uppercased to match the stored blob.
            logged[1] = android.database.DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM ChangeLog WHERE hex(delete_uid) = ?",
                    new String[] {late.replace("-", "").toUpperCase()});
        }));
        // No rows of data type id 11 remain after the update.
        assertEquals(0, logged[0]);
        // Exactly one change-log row records the stage's uid as deleted.
        assertEquals(1, logged[1]);
        ServiceClient.grant("com.example.steps", sleep, "android.permission.health.READ_SLEEP");
        ReadRangeAndAggregateTest.inForeground("com.example.steps");
        String type = DataPointConverter.toProto(session(IntervalDataTypes.SLEEP_SESSION, now, 1)).dataType.name;
        List<Chunk> chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(now.minusSeconds(4 * 3600), now), 0, null, "duration");
        // The aggregate now reads the shortened session: 60 minutes, 3,600,000 ms.
        assertEquals(chunks.get(0).longValues.toString(), 60 * 60_000L, chunks.get(0).longValues.get(type + "_duration"));
    }

    /** A sleep stage of the given minutes from {@code start}. */
    public static IntervalData stage(Instant start, long minutes) {
        // Builds a sleep stage in the device's default zone with the stage field set to deep.
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.SLEEP_STAGE);
        builder.setStartTimeWithZone(start, ZoneId.systemDefault());
        builder.setEndTimeWithZone(start.plusSeconds(60 * minutes), ZoneId.systemDefault());
        builder.putStringDefField((StringDefParameter) IntervalDataTypes.SLEEP_STAGE.field, "deep");
        return (IntervalData) TestRecords.build(builder);
    }

    @Test
    public void sleepStagesAClientSendsApartJoinTheirSession() throws Exception {
        // Four hours back, so the two-hour session and the stage at three hours both end before
        // now.
        Instant start = Instant.now().minusSeconds(4 * 3600);
        String sleep = "android.permission.health.WRITE_SLEEP";
        // A stage stored before its session is taken by the session; one sent after it joins it; one past its end stays alone.
        ServiceClient.insert("com.example.steps", sleep, stage(start, 30));
        String night = ServiceClient.insert("com.example.steps", sleep, session(IntervalDataTypes.SLEEP_SESSION, start, 120));
        String second = ServiceClient.insert("com.example.steps", sleep, stage(start.plusSeconds(3600), 30));
        // This stage starts at three hours, an hour past the session's two-hour end.
        String alone = ServiceClient.insert("com.example.steps", sleep, stage(start.plusSeconds(3 * 3600), 30));
        long[] linked = new long[2];
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session -> {
            try (Cursor cursor = ((SQLiteDatabase) ((SqlDatabaseSession) session).second).rawQuery(
                    "SELECT COUNT(*), COUNT(parent_rid) FROM IntervalData WHERE data_type_id = 11", null)) {
                cursor.moveToFirst();
                linked[0] = cursor.getLong(0);
                linked[1] = cursor.getLong(1);
            }
        }));
        assertEquals(3, linked[0]);
        // Two of the three are linked: the stage stored first and the one inside the session.
        assertEquals(2, linked[1]);
        // A linked stage the client moves onto the first one leaves the session, which still reads with its first stage.
        ServiceClient.Callback callback = new ServiceClient.Callback("IUpdateDataCallback", null);
        // The second stage moves to 15 to 60 minutes, over the first stage's 0 to 30 minutes.
        ServiceClient.call(13, "com.example.steps", new InsertDataRequest(List.of(WriteAndPermissionsTest.withUid(
                DataPointConverter.toProto(stage(start.plusSeconds(900), 45)), second))), callback);
        callback.awaitSuccess();
        ServiceClient.grant("com.example.steps", sleep, "android.permission.health.READ_SLEEP");
        ReadRangeAndAggregateTest.inForeground("com.example.steps");
        // The proto of a one-minute session supplies only the type to read; the night uid picks
        // the record.
        IntervalData read = (IntervalData) WriteAndPermissionsTest.read(DataPointConverter.toProto(session(IntervalDataTypes.SLEEP_SESSION, start, 1)), night);
        assertEquals(1, read.getSubtypeList(IntervalDataTypes.SLEEP_SESSION.stages).size());
        // A week on, the daily maintenance (Android 13) removes the stage left alone, and a client reading changes is told.
        String token = ReadRangeAndAggregateTest.changesToken("com.example.steps", stage(start, 1));
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session -> ((SQLiteDatabase) ((SqlDatabaseSession) session).second)
                .execSQL("UPDATE IntervalData SET update_time = update_time - 8 * 86400000")));
        // The boot broadcast comes first so the daily maintenance work is enqueued before it is
        // run.
        BackgroundWorkTest.bootBroadcast();
        BackgroundWorkTest.runEnqueuedWorkOnAndroid13("daily_maintenance_worker");
        List<Object> changed = new java.util.ArrayList<>();
        // Each change's value is collected and the list is searched for the lone stage's uid.
        for (Object change : ((unnamed.SettingsResult) ReadRangeAndAggregateTest.changes("com.example.steps", token).awaitSuccess().result).changes.options) {
            changed.add(((unnamed.ChangeProto) change).value);
        }
        assertEquals(true, changed.contains(alone));
    }

    /** An exercise session a client inserted aggregates to its duration, by days too, and the active time derived from it leaves out its rest. */
    @Test
    public void anExerciseSessionInsertedByAClientAggregatesToItsDurationAndActiveTime() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        String exercise = "android.permission.health.WRITE_EXERCISE";
        // 45 minutes with a rest (segment type 44) of 15, its end offset 2 h behind its start's (travel west): it ends before it starts in local time.
        Instant start = now.minusSeconds(3600);
        // The device's offset at the start instant, taken so the record's offsets can be set one
        // hour either side of it.
        int offset = ZoneId.systemDefault().getRules().getOffset(start).getTotalSeconds();
        IntervalDataBuilder run = new IntervalDataBuilder(IntervalDataTypes.ACTIVITY_SESSION);
        run.setStartTimeWithZone(start, ZoneOffset.ofTotalSeconds(offset + 3600));
        // The local start is the device's local time plus one hour; the local end is 45 minutes
        // later in UTC but two hours less offset, so it falls 75 minutes before the local start.
        run.setEndTimeWithZone(start.plusSeconds(45 * 60), ZoneOffset.ofTotalSeconds(offset - 3600));
        run.putStringDefField(IntervalDataTypes.ACTIVITY_SESSION.activityType, "running");
        // The segment covers minutes 15 to 30 of the run.
        run.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.segments, List.of(new ActivitySegment(start.plusSeconds(900), start.plusSeconds(1800), 44, 0)));
        // Inserted through DataEntriesTest.insertWith rather than the binder call used elsewhere
        // in this file.
        DataEntriesTest.insertWith("com.example.steps", (IntervalData) TestRecords.build(run), exercise);
        ServiceClient.grant("com.example.steps", exercise, "android.permission.health.READ_EXERCISE");
        ReadRangeAndAggregateTest.inForeground("com.example.steps");
        String type = DataPointConverter.toProto(session(IntervalDataTypes.ACTIVITY_SESSION, now, 1)).dataType.name;
        List<Chunk> chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(now.minusSeconds(2 * 3600), now), 0, null, "duration");
        // 45 minutes × 60,000 = 2,700,000 ms, the session's full length regardless of its segment.
        assertEquals(chunks.get(0).longValues.toString(), 45 * 60_000L, chunks.get(0).longValues.get(type + "_duration"));
        // By days, at its start offset it runs an hour ahead of now: the days asked go on past that hour (a run just before midnight).
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.localDays(now.minusSeconds(2 * 3600), now.plusSeconds(3600)), 0, "P1D", "duration");
        assertEquals(45 * 60_000L, ReadRangeAndAggregateTest.sum(chunks, type + "_duration"));
        String active = IntervalDataTypes.ACTIVE_TIME.name;
        chunks = ReadRangeAndAggregateTest.aggregate(active, ReadRangeAndAggregateTest.range(now.minusSeconds(2 * 3600), now), 0, null, "total");
        // Active time is the 45 minutes less the 15-minute segment: 30 minutes, 1,800,000 ms,
        // under active + "_time_total".
        assertEquals(30 * 60_000L, chunks.get(0).longValues.get(active + "_time_total"));
        // A session at 10:00 UTC written at +05:30 (15:30 local) lies outside 10:00 to 11:00 local: the duration names no app.
        LocalDate day = LocalDate.now(ZoneOffset.UTC).minusDays(2);
        IntervalDataBuilder away = new IntervalDataBuilder(IntervalDataTypes.ACTIVITY_SESSION);
        away.setStartTimeWithZone(day.atTime(10, 0).toInstant(ZoneOffset.UTC), ZoneOffset.ofHoursMinutes(5, 30));
        // Both ends carry +05:30, so the session reads locally as 15:30 to 16:00.
        away.setEndTimeWithZone(day.atTime(10, 30).toInstant(ZoneOffset.UTC), ZoneOffset.ofHoursMinutes(5, 30));
        away.putStringDefField(IntervalDataTypes.ACTIVITY_SESSION.activityType, "running");
        ServiceClient.insert("com.example.steps", exercise, (IntervalData) TestRecords.build(away));
        ServiceClient.grant("com.example.steps", exercise, "android.permission.health.READ_EXERCISE");
        // At the record's offset, 10:00 to 11:00 local is 04:30 to 05:30 UTC, which the session at
        // 10:00 to 10:30 UTC does not touch.
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.localRange(day.atTime(10, 0), day.atTime(11, 0)), 0, null, "duration");
        assertEquals(0, chunks.get(0).entries.size());
        // Months from a 31st: a session of 30 March is in the month from 28 (or 29) February to 31 March.
        LocalDate january31 = LocalDate.of(LocalDate.now().getYear() - 1, 1, 31);
        ServiceClient.insert("com.example.steps", exercise, session(IntervalDataTypes.ACTIVITY_SESSION,
                january31.withMonth(3).withDayOfMonth(30).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(), 45));
        // The history permission is added because this session is from last year.
        ServiceClient.grant("com.example.steps", exercise, "android.permission.health.READ_EXERCISE", "android.permission.health.READ_HEALTH_DATA_HISTORY");
        // The P1M buckets start at 12:00 on 31 January; the range ends at the session's start on
        // 30 March.
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.localDays(january31.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(),
                january31.withMonth(3).withDayOfMonth(30).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0, "P1M", "duration");
        // Only one chunk is expected although the range spans two monthly steps, so the step
        // holding no session gives no chunk.
        assertEquals(1, chunks.size());
        assertEquals(45 * 60_000L, chunks.get(0).longValues.get(type + "_duration"));
    }

    @Test
    public void aSessionsSegmentsMayTouchButNotOverlap() {
        // A fixed instant suffices: only the builder's validation runs, with no service call.
        Instant start = Instant.parse("2026-03-02T10:00:00Z");
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.ACTIVITY_SESSION);
        ActivitySegment first = new ActivitySegment(start, start.plusSeconds(600), 1, 0);
        // Touching segments (0 to 600 s and 600 to 900 s) are accepted even when listed out of
        // time order.
        builder.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.segments,
                List.of(new ActivitySegment(start.plusSeconds(600), start.plusSeconds(900), 2, 0), first));
        // Here the second segment starts at 300 s, inside the first one's 0 to 600 s, so
        // putSubtypes throws.
        assertThrows(IllegalArgumentException.class, () -> builder.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.segments,
                List.of(new ActivitySegment(start.plusSeconds(300), start.plusSeconds(900), 2, 0), first)));
    }

    /** An activity intensity of the given kind from {@code start}, {@code minutes} long. */
    static IntervalData intensity(Instant start, long minutes, String kind) {
        // Builds an activity intensity record in the device's default zone with the given kind as
        // its metric field.
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.ACTIVITY_INTENSITY);
        builder.setStartTimeWithZone(start, ZoneId.systemDefault());
        builder.setEndTimeWithZone(start.plusSeconds(60 * minutes), ZoneId.systemDefault());
        builder.putStringDefField((StringDefParameter) IntervalDataTypes.ACTIVITY_INTENSITY.metric, kind);
        return (IntervalData) TestRecords.build(builder);
    }

    @Test
    public void activityIntensityAggregatesToItsDurationAndEachKindsDuration() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        String write = "android.permission.health.WRITE_ACTIVITY_INTENSITY";
        // Ten moderate minutes an hour back and twenty vigorous minutes half an hour back, both
        // inside the two-hour range.
        ServiceClient.insert("com.example.steps", write, intensity(now.minusSeconds(3600), 10, "moderate"));
        ServiceClient.insert("com.example.steps", write, intensity(now.minusSeconds(1800), 20, "vigorous"));
        ServiceClient.grant("com.example.steps", write, "android.permission.health.READ_ACTIVITY_INTENSITY");
        ReadRangeAndAggregateTest.inForeground("com.example.steps");
        String type = IntervalDataTypes.ACTIVITY_INTENSITY.getName();
        java.util.Map values = ReadRangeAndAggregateTest.aggregate(type,
                ReadRangeAndAggregateTest.range(now.minusSeconds(2 * 3600), now), 0, null, "duration").get(0).longValues;
        // 10 + 20 = 30 minutes, 1,800,000 ms, in the total duration.
        assertEquals(values.toString(), 30 * 60_000L, values.get(type + "_duration"));
        assertEquals(10 * 60_000L, values.get(type + "_moderateDuration"));
        assertEquals(20 * 60_000L, values.get(type + "_vigorousDuration"));
        // Vigorous minutes count twice.
        assertEquals(50 * 60_000L, values.get(type + "_intensityMinutes"));
    }

    /** Activity intensity in hourly groups of a local range: its total, moderate, vigorous and intensity minutes. */
    @Test
    public void activityIntensityGroupsByTheHourOverALocalRange() throws Exception {
        // Two days ago at 10:00 in +05:30, an offset other than the device's.
        ZoneOffset offset = ZoneOffset.ofHoursMinutes(5, 30);
        // The day is counted in +05:30, so it is two days back at that offset, not in UTC or the
        // device's zone.
        LocalDate day = LocalDate.now(offset).minusDays(2);
        Instant start = day.atTime(10, 0).toInstant(offset);
        // The third ends at +03:30 (travel west), before it starts in local time.
        String[] kinds = {"moderate", "vigorous", "moderate"};
        // Three consecutive ten-minute records starting at 10:00, 10:10 and 10:20 local, kinds
        // moderate, vigorous, moderate.
        for (int i = 0; i < 3; i++) {
            IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.ACTIVITY_INTENSITY);
            builder.setStartTimeWithZone(start.plusSeconds(600 * i), offset);
            // Only the third record (i = 2) ends at +03:30; the first two end at +05:30.
            builder.setEndTimeWithZone(start.plusSeconds(600 * i + 600), i < 2 ? offset : ZoneOffset.ofHoursMinutes(3, 30));
            builder.putStringDefField((StringDefParameter) IntervalDataTypes.ACTIVITY_INTENSITY.metric, kinds[i]);
            ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_ACTIVITY_INTENSITY", (IntervalData) TestRecords.build(builder));
        }
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_ACTIVITY_INTENSITY");
        ReadRangeAndAggregateTest.inForeground("com.example.steps");
        String type = IntervalDataTypes.ACTIVITY_INTENSITY.name;
        // Noon of that day in the device's zone, passed as both ends to localDays.
        Instant noon = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant();
        // 3,600,000 ms buckets, one per hour.
        List<Chunk> hours = ReadRangeAndAggregateTest.aggregate(type,
                ReadRangeAndAggregateTest.localDays(noon, noon), 3600_000L, null, "duration");
        assertEquals(30 * 60_000L, ReadRangeAndAggregateTest.sum(hours, type + "_duration"));
        assertEquals(10 * 60_000L, ReadRangeAndAggregateTest.sum(hours, type + "_vigorousDuration"));
        // 20 moderate minutes plus 10 vigorous counted twice gives 40 intensity minutes.
        assertEquals(40 * 60_000L, ReadRangeAndAggregateTest.sum(hours, type + "_intensityMinutes"));
        // The same records grouped by P1D total the same 30 minutes.
        assertEquals(30 * 60_000L, ReadRangeAndAggregateTest.sum(ReadRangeAndAggregateTest.aggregate(type,
                ReadRangeAndAggregateTest.localDays(noon, noon), 0, "P1D", "duration"), type + "_duration"));
        // The hour carries the records' offset.
        assertEquals(offset.getTotalSeconds(), hours.get(0).startZoneOffsetSeconds);
    }

    /** A sleep session's awake stages (awake, awake in bed, out of bed) are left out of its duration, also when the last session is awake throughout or another app's session is cut by priority. */
    @Test
    public void sleepDurationLeavesOutAwakeStagesUpToAnAwakeLastSession() throws Exception {
        Instant start = Instant.now().minusSeconds(6 * 3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        IntervalDataBuilder night = new IntervalDataBuilder(IntervalDataTypes.SLEEP_SESSION);
        night.setStartTimeWithZone(start, ZoneId.systemDefault());
        night.setEndTimeWithZone(start.plusSeconds(7200), ZoneId.systemDefault());
        // Light for the first hour, awake 60 to 75 minutes, awake in bed 75 to 90 minutes; the
        // last 30 minutes of the two-hour night have no stage.
        night.putSubtypes(IntervalDataTypes.SLEEP_SESSION.stages, List.of(new SessionUpdateEvent(start, start.plusSeconds(3600), "light"),
                new SessionUpdateEvent(start.plusSeconds(3600), start.plusSeconds(4500), "awake"),
                new SessionUpdateEvent(start.plusSeconds(4500), start.plusSeconds(5400), "awake_in_bed")));
        IntervalDataBuilder awake = new IntervalDataBuilder(IntervalDataTypes.SLEEP_SESSION);
        // This session runs three hours after the night's start for ten minutes, with a single
        // out-of-bed stage filling it.
        awake.setStartTimeWithZone(start.plusSeconds(3 * 3600), ZoneId.systemDefault());
        awake.setEndTimeWithZone(start.plusSeconds(3 * 3600 + 600), ZoneId.systemDefault());
        awake.putSubtypes(IntervalDataTypes.SLEEP_SESSION.stages,
                List.of(new SessionUpdateEvent(start.plusSeconds(3 * 3600), start.plusSeconds(3 * 3600 + 600), "out_of_bed")));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_SLEEP");
        ServiceClient.Callback insert = new ServiceClient.Callback("IInsertDataCallback", null);
        // Session subtypes (the stages) are stored for clients of SDK version 112 and later.
        RequestInfo client = new RequestInfo("com.example.steps", 112, ServiceClient.requestInfo("com.example.steps").permissionToken, true);
        // Both sessions go in one insert request on transaction 10.
        ServiceClient.call(10, client, new InsertDataRequest(List.of(DataPointConverter.toProto((IntervalData) TestRecords.build(night)),
                DataPointConverter.toProto((IntervalData) TestRecords.build(awake)))), insert);
        insert.awaitSuccess();
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_SLEEP");
        ReadRangeAndAggregateTest.inForeground("com.example.steps");
        String type = IntervalDataTypes.SLEEP_SESSION.name;
        List<Chunk> chunks = ReadRangeAndAggregateTest.aggregate(type,
                ReadRangeAndAggregateTest.range(start.minusSeconds(60), Instant.now()), 0, null, "duration");
        // 120 minutes less 15 awake and 15 awake in bed gives 90; the all-out-of-bed session adds
        // nothing.
        assertEquals(90 * 60_000L, chunks.get(0).longValues.get(type + "_duration"));
        // A second app (lower on the priority list) slept from 0:30 to 2:30 into the night, awake from 0:45 to 1:00: the first
        // app's night covers all but its last half hour, which alone it adds (its awake stage lies in the covered part).
        IntervalDataBuilder watch = new IntervalDataBuilder(IntervalDataTypes.SLEEP_SESSION);
        watch.setStartTimeWithZone(start.plusSeconds(1800), ZoneId.systemDefault());
        // The second app's night runs from 30 to 150 minutes after the first one's start.
        watch.setEndTimeWithZone(start.plusSeconds(9000), ZoneId.systemDefault());
        watch.putSubtypes(IntervalDataTypes.SLEEP_SESSION.stages, List.of(new SessionUpdateEvent(start.plusSeconds(1800), start.plusSeconds(2700), "light"),
                new SessionUpdateEvent(start.plusSeconds(2700), start.plusSeconds(3600), "awake"), new SessionUpdateEvent(start.plusSeconds(3600), start.plusSeconds(9000), "light")));
        // Inserted under a different package, so the two nights come from two apps.
        DataEntriesTest.insertWith("com.example.watch", (IntervalData) TestRecords.build(watch), "android.permission.health.WRITE_SLEEP");
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(start.minusSeconds(60), Instant.now()), 0, null, "duration");
        // 90 minutes from the first app plus the second app's uncovered 120 to 150 minutes gives
        // 120 minutes.
        assertEquals(120 * 60_000L, chunks.get(0).longValues.get(type + "_duration"));
        // A 4 h night whose two awake half hours a client sent apart, the later one first, sleeps 3 h.
        Instant early = start.minusSeconds(12 * 3600);
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_SLEEP", session(IntervalDataTypes.SLEEP_SESSION, early, 240));
        // The stage at hour 3 is inserted before the one at hour 1.
        for (long hour : new long[] {3, 1}) {
            IntervalDataBuilder stage = new IntervalDataBuilder(IntervalDataTypes.SLEEP_STAGE);
            stage.setStartTimeWithZone(early.plusSeconds(hour * 3600), ZoneId.systemDefault());
            stage.setEndTimeWithZone(early.plusSeconds(hour * 3600 + 1800), ZoneId.systemDefault());
            stage.putStringDefField((StringDefParameter) IntervalDataTypes.SLEEP_STAGE.field, "awake");
            // Each awake stage is 30 minutes.
            ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_SLEEP", (IntervalData) TestRecords.build(stage));
        }
        // Read permission granted again after the inserts replaced it.
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_SLEEP");
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(early, early.plusSeconds(4 * 3600)), 0, null, "duration");
        // 240 minutes less two 30-minute awake stages gives 180 minutes, 10,800,000 ms.
        assertEquals(180 * 60_000L, chunks.get(0).longValues.get(type + "_duration"));
    }
}
