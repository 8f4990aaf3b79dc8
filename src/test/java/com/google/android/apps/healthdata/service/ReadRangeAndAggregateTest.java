/*
 * Robolectric tests of a health data service's aggregate, range-read and changes calls, driven the
 * way a client app would drive them. Each helper builds a request by writing fields straight onto
 * a proto builder's instance, then builds it, sends it with ServiceClient.call under a numbered
 * call and a named callback, and awaits the callback's result or error. The tests share state
 * through the permissions set by ServiceClient.grant and the process list on the ActivityManager
 * shadow, so most tests insert, then grant, then mark the caller as in the foreground before
 * reading. Some tests also write the service's SQLite tables directly to age change-log marks or
 * record times before running the cleanup worker.
 */
package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.background.BackgroundWorkTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AggregateRequestProto;
import unnamed.AggregateResponse;
import unnamed.AggregateSpecProto;
import unnamed.Chunk;
import unnamed.ChangeProto;
import unnamed.ConfigHolder;
import unnamed.DataFilterProto;
import unnamed.DeleteRequest;
import unnamed.GroupHolder;
import unnamed.GroupProto;
import unnamed.ItemHolder;
import unnamed.ItemProto;
import unnamed.SettingsResult;
import unnamed.SqlDatabaseSession;
import unnamed.DataPointConverter;
import unnamed.DataPointProto;
import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataTypes;
import unnamed.ProfileSnapshot;
import unnamed.ProtoBuilder;
import unnamed.ProtoKinds;
import unnamed.ReadDataRangeRequest;
import unnamed.ReadResult;
import unnamed.TestRecords;
import unnamed.TimeRange;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class ReadRangeAndAggregateTest {

    /** The client runs a foreground process: the service judges the foreground from the running processes. */
    public static void inForeground(String packageName) {
        // The service reads foreground state from the running processes, so this one process
        // stands for the whole app being in view.
        runs(packageName, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    }

    /** The client runs a process of this importance. */
    static void runs(String packageName, int importance) {
        // The process id 1 is arbitrary; the package list holds only the caller, which is what the
        // service matches against the calling package.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(packageName, 1, new String[] {packageName});
        process.importance = importance;
        // setProcesses sets the whole running list, so each call leaves exactly one process
        // running, and a later call for another package drops the earlier one.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    /** Inserts three steps records of 100, 200 and 300, an hour apart, ending at now; gives their type. */
    static String insertThreeSteps(Instant now) throws Exception {
        // With i = 1, 2, 3 the records end at now - 7200 s, now - 3600 s and now, holding 100, 200
        // and 300 steps; each lasts ten minutes (see stepsAt), so the total is 600 and the count
        // is 3.
        for (int i = 1; i <= 3; i++) {
            ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now.minusSeconds(3600L * (3 - i)), 100 * i));
        }
        // grant names the full set the package holds afterwards, so it is called after the inserts
        // with both the write and the read permission.
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        // The data type's name is taken from a converted throwaway record, since the aggregate
        // keys below are built from it.
        return DataPointConverter.toProto(stepsAt(now, 1)).dataType.name;
    }

    /** Aggregates the type over the range with the given aggregations; durationMillis or period group it when set. */
    static List<Chunk> aggregate(String type, TimeRange range, long durationMillis, String period, String... kinds) throws Exception {
        // The fields are written onto the builder's instance and the builder is built afterwards,
        // so every write before the build ends up in the sent request.
        ProtoBuilder requestBuilder = AggregateRequestProto.DEFAULT_INSTANCE.newBuilder();
        AggregateRequestProto request = (AggregateRequestProto) requestBuilder.instance;
        request.timeRange = range;
        // The specs list is copied into one that accepts adds before the aggregation specs are
        // appended.
        request.specs = unnamed.GeneratedMessageLite.mutableCopy(request.specs);
        // One spec per kind, each naming the same data type, so a call with "total" and "count"
        // asks for both in each chunk; the result keys become type + "_count_total" and type +
        // "_count".
        for (String kind : kinds) {
            ProtoBuilder specBuilder = AggregateSpecProto.DEFAULT_INSTANCE.newBuilder();
            ((AggregateSpecProto) specBuilder.instance).fieldName = type;
            ((AggregateSpecProto) specBuilder.instance).aggregationType = kind;
            ((AggregateSpecProto) specBuilder.instance).bitField0 |= 3;
            request.specs.add(specBuilder.build());
        }
        // A durationMillis of 0 or less and a null period leave the request ungrouped, which the
        // first test shows as a single chunk for the whole range.
        request.bitField0 |= 1;
        if (durationMillis > 0) {
            request.durationMillis = durationMillis;
            request.bitField0 |= 2;
        }
        if (period != null) {
            request.period = period;
            request.bitField0 |= 4;
        }
        // Call 15 answers through a callback named IAggregateDataCallback whose result parcels as
        // an AggregateResponse.
        ServiceClient.Callback callback = new ServiceClient.Callback("IAggregateDataCallback", AggregateResponse.CREATOR);
        ServiceClient.call(15, "com.example.steps", new ConfigHolder((AggregateRequestProto) requestBuilder.build()), callback);
        // awaitSuccess throws an AssertionError on an error reply; the first test reads that
        // error's message, which begins with the error code and a space.
        return ((AggregateResponse) callback.awaitSuccess().result).chunks.chunks;
    }

    /** A range in local date-times: from the start's day to the day after the end's. */
    static TimeRange localDays(Instant start, Instant end) {
        // The system default zone is the one stepsAt writes records in, so the local days line up
        // with the inserted records' local times.
        ZoneId zone = ZoneId.systemDefault();
        // Both ends are snapped to midnight and the end is moved one day on: for a start at 23:00
        // on day 1 and an end at 01:00 on day 2, the range runs from day 1 00:00 to day 3 00:00.
        return localRange(LocalDateTime.ofInstant(start, zone).toLocalDate().atStartOfDay(),
                LocalDateTime.ofInstant(end, zone).toLocalDate().plusDays(1).atStartOfDay());
    }

    /**
     * Adds the given long from every chunk; each chunk must hold the key, since a missing value
     * would fail when it is unboxed.
     */
    static long sum(List<Chunk> chunks, String key) {
        long sum = 0;
        for (Chunk chunk : chunks) {
            sum += (Long) chunk.longValues.get(key);
        }
        return sum;
    }

    @Test
    public void aggregateGivesTheTotalAndCountOfTheStepsOverTheRange() throws Exception {
        // A minute in the past keeps the newest record, which ends at now, from lying in the
        // future.
        Instant now = Instant.now().minusSeconds(60);
        String type = insertThreeSteps(now);
        // From now - 4 h to now the range holds all three records, the newest ending exactly at
        // the range's end: 100 + 200 + 300 = 600 and a count of 3.
        List<Chunk> chunks = aggregate(type, range(now.minusSeconds(4 * 3600), now), 0, null, "total", "count");
        assertEquals(1, chunks.size());
        assertEquals(600L, chunks.get(0).longValues.get(type + "_count_total"));
        assertEquals(3L, chunks.get(0).longValues.get(type + "_count"));
        // Without the read permission, the aggregate is refused.
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS");
        // The refusal reaches the test as the AssertionError thrown by awaitSuccess inside
        // aggregate.
        AssertionError refused = org.junit.Assert.assertThrows(AssertionError.class, () -> aggregate(type, range(now.minusSeconds(4 * 3600), now), 0, null, "total"));
        assertTrue(refused.getMessage(), refused.getMessage().startsWith(ProtoKinds.PERMISSION_DENIED + " "));
    }

    @Test
    public void aggregateGroupsTheTotalByDurationAndByPeriod() throws Exception {
        // No record straddles an hour: a count split over two buckets is prorated and rounded in each.
        Instant now = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).minusSeconds(60);
        String type = insertThreeSteps(now);
        // now - 28 h is at least a day back, so the local range spans two or three whole days
        // around the records.
        TimeRange days = localDays(now.minusSeconds(28 * 3600), now);
        List<Chunk> hours = aggregate(type, days, 3600_000L, null, "total");
        // The three records lie in three different hours, so grouping by 3,600,000 ms gives at
        // least three chunks.
        assertTrue(hours.size() >= 3);
        assertEquals(600L, sum(hours, type + "_count_total"));
        // Open at the end, or at the start: the groups run up to now, or from the epoch.
        TimeRange after = range(now.minusSeconds(4 * 3600), now);
        // range sets precision bits 1 and 2; clearing bit 2 is, per the comment above, what leaves
        // the range open at its end.
        after.precision &= ~2;
        assertEquals(600L, sum(aggregate(type, after, 3600_000L, null, "total"), type + "_count_total"));
        TimeRange before = localDays(now.minusSeconds(28 * 3600), now);
        // localRange sets bits 4 and 8; clearing bit 4 leaves this range open at its start, so the
        // daily groups reach back to the epoch and still total 600.
        before.precision &= ~4;
        assertEquals(600L, sum(aggregate(type, before, 0, "P1D", "total"), type + "_count_total"));
        List<Chunk> perDay = aggregate(type, days, 0, "P1D", "total", "count");
        // A day is one group, holding its total and its count.
        for (Chunk day : perDay) {
            assertTrue(day.longValues.toString(), day.longValues.containsKey(type + "_count_total"));
            // Each P1D chunk must end exactly one local calendar day after it starts, which the
            // test checks by parsing both ends.
            assertEquals(LocalDateTime.parse(day.startLocalDateTime).plusDays(1), LocalDateTime.parse(day.endLocalDateTime));
        }
        assertEquals(600L, sum(perDay, type + "_count_total"));
        assertEquals(3L, sum(perDay, type + "_count"));
        // A day's count names the app it came from.
        for (Chunk day : aggregate(type, days, 0, "P1D", "count")) {
            // All records here come from one app, so each day's count lists a single entry.
            assertEquals(1, day.entries.size());
        }
        // Months from a 31st: 30 March is in the month from 28 (or 29) February, 31 January plus a month, to 31 March.
        java.time.LocalDate january31 = java.time.LocalDate.of(java.time.LocalDate.now().getYear() - 1, 1, 31);
        // withMonth(3) on 31 January gives 31 March, and withDayOfMonth(30) then gives 30 March at
        // noon.
        Instant march30 = january31.withMonth(3).withDayOfMonth(30).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant();
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(march30, 50));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS", "android.permission.health.READ_HEALTH_DATA_HISTORY");
        // localDays turns this into 31 January 00:00 to 31 March 00:00, and none of this year's
        // records fall inside it.
        List<Chunk> months = aggregate(type, localDays(january31.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(), march30), 0, "P1M", "total", "count");
        // The month from 31 January holds nothing and is not returned; the record on 30 March lies
        // in the month that starts at 31 January plus one month (28 or 29 February), giving one
        // chunk with a total of 50 and a count of 1.
        assertEquals(1, months.size());
        assertEquals(january31.plusMonths(1).atStartOfDay(), LocalDateTime.parse(months.get(0).startLocalDateTime));
        assertEquals(50L, months.get(0).longValues.get(type + "_count_total"));
        assertEquals(1L, months.get(0).longValues.get(type + "_count"));
    }

    /** A record written without zone offsets is read in local time at the device's offset. */
    @Test
    public void aLocalTimeTotalCountsARecordWrittenWithoutZoneOffsets() throws Exception {
        // The zoneless record holds 500 steps over the last ten minutes before end.
        Instant end = Instant.now().minusSeconds(60);
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        builder.setStartTimeWithoutZone(end.minusSeconds(600));
        builder.setEndTimeWithoutZone(end);
        builder.putLongField(IntervalDataTypes.STEPS.count, 500L);
        // Shifting insertThreeSteps back two hours makes its records end at end - 4 h, end - 3 h
        // and end - 2 h, still inside the range below.
        String type = insertThreeSteps(end.minusSeconds(7200));
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", (IntervalData) TestRecords.build(builder));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        // localDays starting from end - 5 h covers all four records: 600 + 500 = 1100, both
        // ungrouped and per day.
        TimeRange days = localDays(end.minusSeconds(5 * 3600), end);
        assertEquals(1100L, sum(aggregate(type, days, 0, null, "total"), type + "_count_total"));
        assertEquals(1100L, sum(aggregate(type, days, 0, "P1D", "total"), type + "_count_total"));
    }

    /** A local range's start is read at the record's start offset, its end at the record's end offset. */
    @Test
    public void aLocalTimeTotalReadsTheRangesStartAtTheRecordsStartOffset() throws Exception {
        // An hour of steps over a change of the clocks from +00:00 to +01:00: 00:30 to 02:30 local.
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(3);
        // The start is 00:30 UTC; the end, an hour later, is written at +01:00, so the record runs
        // from 00:30 to 02:30 local.
        Instant start = day.atTime(0, 30).toInstant(java.time.ZoneOffset.UTC);
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        builder.setStartTimeWithZone(start, java.time.ZoneOffset.UTC);
        builder.setEndTimeWithZone(start.plusSeconds(3600), java.time.ZoneOffset.ofHours(1));
        builder.putLongField(IntervalDataTypes.STEPS.count, 100L);
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", (IntervalData) TestRecords.build(builder));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        // A second build of the same builder is used only to read the data type's name.
        String type = DataPointConverter.toProto((IntervalData) TestRecords.build(builder)).dataType.name;
        // From 01:00 local (01:00 at the start's offset): the record's last half hour.
        TimeRange range = localRange(day.atTime(1, 0), day.plusDays(1).atStartOfDay());
        assertEquals(50L, sum(aggregate(type, range, 0, null, "total"), type + "_count_total"));
        assertEquals(50L, sum(aggregate(type, range, 0, "P1D", "total"), type + "_count_total"));
        // Days from 01:00: a day's edge is read at the record's start offset, so the days share out the whole 100.
        assertEquals(List.of(50L, 50L), aggregate(type, localRange(day.minusDays(1).atTime(1, 0), day.plusDays(1).atTime(1, 0)), 0, "P1D", "total").stream().map(d -> d.longValues.get(type + "_count_total")).toList());
        // 00:30 to 01:00 local in half hours: shorter than the change of the clocks, it is read at the start's offset.
        assertEquals(50L, sum(aggregate(type, localRange(day.atTime(0, 30), day.atTime(1, 0)), 1_800_000L, null, "total"), type + "_count_total"));
    }

    /** A range of local date-times. */
    static TimeRange localRange(LocalDateTime start, LocalDateTime end) {
        // The start's and end's ISO-8601 text go into the fields named zone and format; the
        // aggregate and read calls above depend on this encoding for every local range.
        ProtoBuilder rangeBuilder = TimeRange.DEFAULT_INSTANCE.newBuilder();
        ((TimeRange) rangeBuilder.instance).zone = start.toString();
        ((TimeRange) rangeBuilder.instance).format = end.toString();
        ((TimeRange) rangeBuilder.instance).precision |= 4 | 8;
        return (TimeRange) rangeBuilder.build();
    }

    /** A series outside a local range (at its own offset) is neither counted nor named as the count's source. */
    @Test
    public void aLocalTimeCountNamesNoAppWhoseSeriesLiesOutsideTheRange() throws Exception {
        // Two cadence readings at 10:00 UTC, written at +05:30: 15:30 local.
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(2);
        // Both readings are stamped at 10:00 UTC and at 10:00:01 UTC, a second apart, with the
        // series ending two seconds after the start.
        Instant start = day.atTime(10, 0).toInstant(java.time.ZoneOffset.UTC);
        // At +05:30, 10:00 UTC reads as 15:30 local, outside a 10:00-to-11:00 local range.
        java.time.ZoneOffset offset = java.time.ZoneOffset.ofHoursMinutes(5, 30);
        unnamed.DataSeriesBuilder builder = new unnamed.DataSeriesBuilder(unnamed.SeriesDataTypes.STEPS_CADENCE);
        builder.setStartTimeInZone(start, offset);
        builder.setEndTimeInZone(start.plusSeconds(2), offset);
        for (int i = 0; i < 2; i++) {
            unnamed.ViewAttributes value = new unnamed.ViewAttributes(unnamed.SeriesDataTypes.STEPS_CADENCE);
            value.setTimestamp(start.plusSeconds(i));
            value.putDouble(unnamed.SeriesDataTypes.STEPS_CADENCE.sample, 150 + i);
            builder.addDataPoint(value.build());
        }
        // The series is converted to a proto once so the same point is inserted and its type's
        // name used for the result key.
        DataPointProto point = DataPointConverter.toProto((unnamed.StatisticsRecord) TestRecords.build(builder));
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", point);
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        // 10:00 to 11:00 local.
        Chunk count = aggregate(point.dataType.name, localRange(day.atTime(10, 0), day.atTime(11, 0)), 0, null, "count").get(0);
        assertEquals(0L, count.longValues.get(point.dataType.name + "_count"));
        assertEquals(0, count.entries.size());
        // So with steps there at that offset: the total names no app.
        IntervalDataBuilder steps = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        // These steps share the series' offset, so they too fall outside the local range.
        steps.setStartTimeWithZone(start, offset);
        steps.setEndTimeWithZone(start.plusSeconds(600), offset);
        steps.putLongField(IntervalDataTypes.STEPS.count, 100L);
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", (IntervalData) TestRecords.build(steps));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        String type = DataPointConverter.toProto((IntervalData) TestRecords.build(steps)).dataType.name;
        Chunk total = aggregate(type, localRange(day.atTime(10, 0), day.atTime(11, 0)), 0, null, "total").get(0);
        // Only the entries are checked: no app is named as the source of a total that holds none
        // of its records.
        assertEquals(0, total.entries.size());
    }

    @Test
    public void aTotalIsGivenAboveOneRecordsLimitAndWhenItRoundsToZero() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        String write = "android.permission.health.WRITE_STEPS";
        // Two records of 600,000 (a record's most is 1,000,000), and one of 1 ten minutes long.
        ServiceClient.insert("com.example.steps", write, stepsAt(now.minusSeconds(7200), 600_000));
        ServiceClient.insert("com.example.steps", write, stepsAt(now.minusSeconds(3600), 600_000));
        ServiceClient.insert("com.example.steps", write, stepsAt(now, 1));
        ServiceClient.grant("com.example.steps", write, "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        String type = DataPointConverter.toProto(stepsAt(now, 1)).dataType.name;
        // From now - 3 h to now - 30 min the range holds both large records in full and none of
        // the record of 1, which starts at now - 10 min: 1,200,000.
        List<Chunk> chunks = aggregate(type, range(now.minusSeconds(3 * 3600), now.minusSeconds(1800)), 0, null, "total");
        assertEquals(1_200_000L, chunks.get(0).longValues.get(type + "_count_total"));
        // The last minute of the record of 1 holds a tenth of a step.
        chunks = aggregate(type, range(now.minusSeconds(60), now.plusSeconds(3600)), 0, null, "total");
        assertEquals(0L, chunks.get(0).longValues.get(type + "_count_total"));
    }

    /**
     * Every record built here is ten minutes long, ending at end, with both times in the system
     * default zone.
     */
    static IntervalData stepsAt(Instant end, long count) {
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        builder.setStartTimeWithZone(end.minusSeconds(600), ZoneId.systemDefault());
        builder.setEndTimeWithZone(end, ZoneId.systemDefault());
        builder.putLongField(IntervalDataTypes.STEPS.count, count);
        return (IntervalData) TestRecords.build(builder);
    }

    static TimeRange range(Instant start, Instant end) {
        ProtoBuilder rangeBuilder = TimeRange.DEFAULT_INSTANCE.newBuilder();
        TimeRange range = (TimeRange) rangeBuilder.instance;
        // Epoch milliseconds drop anything below a millisecond, so a record's edge and a range's
        // edge built from the same Instant compare equal.
        range.startMillis = start.toEpochMilli();
        range.endMillis = end.toEpochMilli();
        // Bits 1 and 2 go with the instant start and end; the tests clear 2 to leave a range open
        // at its end.
        range.precision |= 3;
        return (TimeRange) rangeBuilder.build();
    }

    /** Reads a page of steps from the package's own data, newest first, two a page. */
    static ReadResult readSteps(String origin, Instant start, Instant end, String pageToken) throws Exception {
        // With no page token the first page is read; the token for the next page comes back in the
        // result's page.name.
        return readSteps(origin, range(start, end), pageToken);
    }

    /** The same over a range of instants or of local date-times. */
    static ReadResult readSteps(String origin, TimeRange timeRange, String pageToken) throws Exception {
        return readSteps(origin, timeRange, pageToken, 2);
    }

    /** The same with the given page size. */
    static ReadResult readSteps(String origin, TimeRange timeRange, String pageToken, int pageSize) throws Exception {
        // awaitSuccess throws on an error reply; callers that expect a refusal use readStepsCall
        // instead.
        return (ReadResult) readStepsCall(origin, timeRange, pageToken, pageSize).awaitSuccess().result;
    }

    /** Sends the read and gives its callback, answered or not. */
    static ServiceClient.Callback readStepsCall(String origin, TimeRange timeRange, String pageToken, int pageSize) throws Exception {
        // The filter limits the read to records written by origin.
        ProtoBuilder filterBuilder = DataFilterProto.DEFAULT_INSTANCE.newBuilder();
        ((DataFilterProto) filterBuilder.instance).packageName = origin;
        ((DataFilterProto) filterBuilder.instance).bitField0 |= 1;
        ProtoBuilder builder = ProfileSnapshot.DEFAULT_INSTANCE.newBuilder();
        ProfileSnapshot request = (ProfileSnapshot) builder.instance;
        // The data type comes from a throwaway steps record, so every read here asks for steps.
        request.dataType = DataPointConverter.toProto(stepsAt(Instant.now(), 1)).dataType;
        request.timeRange = timeRange;
        request.filters = unnamed.GeneratedMessageLite.mutableCopy(request.filters);
        request.filters.add(filterBuilder.build());
        request.enabled = false;
        // The page size goes into endIndex; readSteps passes 2, and the paging test also passes
        // Integer.MAX_VALUE.
        request.endIndex = pageSize;
        request.bitField0 |= 1 | 2 | 4 | 16;
        // A page token, when given, goes into label together with its own bit in bitField0.
        if (pageToken != null) {
            request.label = pageToken;
            request.bitField0 |= 32;
        }
        ServiceClient.Callback callback = new ServiceClient.Callback("IReadDataRangeCallback", ReadResult.CREATOR);
        ServiceClient.call(16, "com.example.steps", new ReadDataRangeRequest((ProfileSnapshot) builder.build()), callback);
        // The callback is returned unawaited so that a test can wait for either its result or its
        // error.
        return callback;
    }

    static long count(ReadResult result, int index) {
        // Converts the point at index back into a record and reads its steps count.
        IntervalData record = (IntervalData) DataPointConverter.toRecord((DataPointProto) result.page.points.get(index));
        return record.getLong(IntervalDataTypes.STEPS.count);
    }

    @Test
    public void readDataRangePagesTheFilteredRecordsInTheAskedOrder() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        // Here i = 1, 2, 3 gives records ending at now - 3 h, now - 2 h and now - 1 h, holding
        // 100, 200 and 300.
        for (int i = 1; i <= 3; i++) {
            ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now.minusSeconds(3600L * (4 - i)), 100 * i));
        }
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        Instant start = now.minusSeconds(5 * 3600);
        // Pages are newest first, two to a page: the first holds 300 and 200, and its page.name
        // leads to a second page holding only 100.
        ReadResult first = readSteps("com.example.steps", start, now, null);
        assertEquals(2, first.page.points.size());
        assertEquals(300, count(first, 0));
        assertEquals(200, count(first, 1));
        ReadResult second = readSteps("com.example.steps", start, now, first.page.name);
        assertEquals(1, second.page.points.size());
        assertEquals(100, count(second, 0));
        // The filter on another package finds none of these records.
        assertEquals(0, readSteps("com.example.other", start, now, null).page.points.size());
        // The largest page size a client may ask for gives them all, on one page.
        ReadResult all = readSteps("com.example.steps", range(start, now), null, Integer.MAX_VALUE);
        assertEquals(3, all.page.points.size());
        // A range takes the record starting at its start, and not the one starting at its end.
        ReadResult edges = readSteps("com.example.steps", range(now.minusSeconds(3 * 3600 + 600), now.minusSeconds(3600 + 600)), null, 10);
        assertEquals(List.of(200L, 100L), edges.page.points.stream().map(p -> ((IntervalData) DataPointConverter.toRecord((DataPointProto) p)).getLong(IntervalDataTypes.STEPS.count)).toList());

        // In local times the rows just past the end are read too and dropped: they take no place of the page.
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now, 400));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        // withNano(0) keeps the local text to whole seconds; the range ends at now - 90 min, so
        // the 300 and 400 records start after it and only 200 and 100 fill the two-row page.
        ReadResult local = readSteps("com.example.steps", localRange(LocalDateTime.ofInstant(start, ZoneId.systemDefault()).withNano(0),
                LocalDateTime.ofInstant(now.minusSeconds(5400), ZoneId.systemDefault()).withNano(0)), null);
        assertEquals(2, local.page.points.size());
        assertEquals(200, count(local, 0));
        assertEquals(100, count(local, 1));

        // A range without an end reads on past now: steps an hour ago at an offset 3 h ahead of this zone's (later in local time), steps written for later.
        IntervalDataBuilder east = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        // The offset is this zone's offset at now plus 10,800 s, so the east record's local times
        // read three hours later than the same instants do here.
        java.time.ZoneOffset ahead = java.time.ZoneOffset.ofTotalSeconds(ZoneId.systemDefault().getRules().getOffset(now).getTotalSeconds() + 10800);
        east.setStartTimeWithZone(now.minusSeconds(4200), ahead);
        east.setEndTimeWithZone(now.minusSeconds(3600), ahead);
        east.putLongField(IntervalDataTypes.STEPS.count, 500L);
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", (IntervalData) TestRecords.build(east));
        // The 600 record ends two hours after now, so only a range with no end reaches it.
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now.plusSeconds(7200), 600));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        // The same check runs over an instant range and a local range, both starting at now - 90
        // min.
        for (TimeRange after : List.of(range(now.minusSeconds(5400), now), localRange(LocalDateTime.ofInstant(now.minusSeconds(5400), ZoneId.systemDefault()), now.atZone(ZoneId.systemDefault()).toLocalDateTime()))) {
            // newBuilderFrom starts from the given range, so only the end bit is cleared: 2 for
            // the instant range and 8 for the local range.
            ProtoBuilder open = TimeRange.DEFAULT_INSTANCE.newBuilderFrom(after);
            ((TimeRange) open.instance).precision &= ~(2 | 8);
            ReadResult read = readSteps("com.example.steps", (TimeRange) open.build(), null, 10);
            // Both ranges give the same order, which follows the records' start instants: 600 (now
            // + 110 min), 400 (now - 10 min), then 500 and 300, which both start at now - 70 min.
            assertEquals(List.of(600L, 400L, 500L, 300L), read.page.points.stream().map(p -> ((IntervalData) DataPointConverter.toRecord((DataPointProto) p)).getLong(IntervalDataTypes.STEPS.count)).toList());
        }
    }

    /** An app not in the foreground reads another app's data only while it holds the background-read permission. */
    @Test
    public void inTheBackgroundAnAppReadsAnotherAppsDataOnlyWithTheBackgroundReadPermission() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        // The data is written by another package, so the reading app needs more than its own-data
        // access.
        ServiceClient.insert("com.example.coach", "android.permission.health.WRITE_STEPS", stepsAt(now, 100));
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_STEPS");
        // A cached process is not in the foreground, so the first read is refused with
        // NOT_IN_FOREGROUND and a message naming the reading package.
        runs("com.example.steps", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        TimeRange hour = range(now.minusSeconds(3600), now);
        ServiceClient.Callback refused = readStepsCall("com.example.coach", hour, null, 2);
        assertEquals(ProtoKinds.NOT_IN_FOREGROUND, WriteAndPermissionsTest.awaitError(refused).requestCode);
        assertTrue(refused.error.label, refused.error.label.startsWith("com.example.steps must be in foreground to read"));
        // Adding the background-read permission to the held set lets the same read through while
        // the process stays cached.
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_STEPS", "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND");
        assertEquals(100, count(readSteps("com.example.coach", hour, null), 0));
    }

    /** Without the history permission an app reads records from 30 days before its first grant on; with it, the older ones too. */
    @Test
    public void withoutTheHistoryPermissionAnAppReadsNothingOlderThanThirtyDaysBeforeItsFirstGrant() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        // The two records are 31 and 29 days old, on either side of the 30-day line before a grant
        // made now.
        ServiceClient.insert("com.example.coach", "android.permission.health.WRITE_STEPS", stepsAt(now.minus(Duration.ofDays(31)), 100));
        ServiceClient.insert("com.example.coach", "android.permission.health.WRITE_STEPS", stepsAt(now.minus(Duration.ofDays(29)), 200));
        // This is the reading app's first grant, so the window is measured back from this moment.
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        TimeRange fortyDays = range(now.minus(Duration.ofDays(40)), now);
        // Over forty days only the 29-day-old record of 200 comes back.
        ReadResult recent = readSteps("com.example.coach", fortyDays, null);
        assertEquals(1, recent.page.points.size());
        assertEquals(200, count(recent, 0));
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_STEPS", "android.permission.health.READ_HEALTH_DATA_HISTORY");
        ReadResult all = readSteps("com.example.coach", fortyDays, null);
        // With the history permission both come back, newest first, so the 31-day-old 100 is at
        // index 1.
        assertEquals(2, all.page.points.size());
        assertEquals(100, count(all, 1));
    }

    /**
     * Asks for a changes token over one data type, with one filter per origin; no origins means no
     * filter on who wrote the data.
     */
    static String changesToken(String packageName, IntervalData type, String... origins) throws Exception {
        ProtoBuilder builder = GroupProto.DEFAULT_INSTANCE.newBuilder();
        GroupProto group = (GroupProto) builder.instance;
        group.dataTypes = unnamed.GeneratedMessageLite.mutableCopy(group.dataTypes);
        group.dataTypes.add(DataPointConverter.toProto(type).dataType);
        group.filters = unnamed.GeneratedMessageLite.mutableCopy(group.filters);
        for (String origin : origins) {
            ProtoBuilder filter = DataFilterProto.DEFAULT_INSTANCE.newBuilder();
            ((DataFilterProto) filter.instance).packageName = origin;
            ((DataFilterProto) filter.instance).bitField0 |= 1;
            group.filters.add(filter.build());
        }
        // The token's reply parcels as a DeleteRequest whose token.value is the token's text.
        ServiceClient.Callback callback = new ServiceClient.Callback("IGetChangesTokenCallback", DeleteRequest.CREATOR);
        ServiceClient.call(17, packageName, new GroupHolder((GroupProto) builder.build()), callback);
        return ((DeleteRequest) callback.awaitSuccess().result).token.value;
    }

    /** The changes since the token; a token the log outlived answers with the expired flag (retryOnFailure). */
    static ServiceClient.Callback changes(String packageName, String token) throws Exception {
        // The token is sent as-is, so a token from changesToken or from an earlier reply's
        // changes.locale can be passed.
        ProtoBuilder builder = ItemProto.DEFAULT_INSTANCE.newBuilder();
        ((ItemProto) builder.instance).token = token;
        ((ItemProto) builder.instance).bitField0 |= 1;
        ServiceClient.Callback callback = new ServiceClient.Callback("IGetChangesCallback", SettingsResult.CREATOR);
        // The callback is returned unawaited so a test can expect either changes or an error.
        ServiceClient.call(18, packageName, new ItemHolder((ItemProto) builder.build()), callback);
        return callback;
    }

    @Test
    public void getChangesGivesTheInsertsSinceTheToken() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now.minusSeconds(7200), 100));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        // The token is taken after the first insert, so that 100-step record is not among the
        // changes.
        String token = changesToken("com.example.steps", stepsAt(now, 1));
        String uid = ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now, 200));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        // The one change since the token is the insert of the 200 record, carried as a
        // DataPointProto with the uid that insert returned.
        SettingsResult result = (SettingsResult) changes("com.example.steps", token).awaitSuccess().result;
        assertEquals(1, result.changes.options.size());
        ChangeProto change = (ChangeProto) result.changes.options.get(0);
        assertEquals(uid, ((DataPointProto) change.value).uid);
        // The record deleted again: its insert leaves the log, and the changes give its deletion.
        ServiceClient.Callback delete = new ServiceClient.Callback("IDeleteDataCallback", null);
        // Call 11 deletes by data type and uid; after it the same token gives one change again,
        // now the bare uid of the deletion instead of the record.
        ServiceClient.call(11, "com.example.steps", new unnamed.ListsHolder(List.of(WriteAndPermissionsTest.spec(DataPointConverter.toProto(stepsAt(now, 1)), uid)), List.of()), delete);
        delete.awaitSuccess();
        SettingsResult deleted = (SettingsResult) changes("com.example.steps", token).awaitSuccess().result;
        assertEquals(1, deleted.changes.options.size());
        assertEquals(uid, ((ChangeProto) deleted.changes.options.get(0)).value);

        // A third insert, then the log's cleanup removes the rows up to its mark (row 2, set 8 days ago): the token is outdated.
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now, 300));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        // The cleanup mark names change-log row 2 with a time eight days ago, and the rows up to
        // it are removed, so the token now answers with retryOnFailure set and no changes.
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session -> {
            ((SQLiteDatabase) ((SqlDatabaseSession) session).second).execSQL("INSERT INTO ChangeLogCleanup (change_log_row_id, instant_time) VALUES (2, ?)",
                    new Object[] {now.minus(Duration.ofDays(8)).toEpochMilli()});
            ((SQLiteDatabase) ((SqlDatabaseSession) session).second).execSQL("DELETE FROM ChangeLog WHERE row_id <= 2");
        }));
        // A reply with retryOnFailure set carries no changes; the client must take a new token.
        SettingsResult outdated = (SettingsResult) changes("com.example.steps", token).awaitSuccess().result;
        assertEquals(true, outdated.changes.retryOnFailure);
        assertEquals(0, outdated.changes.options.size());
        // The cleanup empties the log: the token stays outdated, and a token taken now gives the next insert.
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session ->
                ((SQLiteDatabase) ((SqlDatabaseSession) session).second).execSQL("DELETE FROM ChangeLog")));
        assertEquals(true, ((SettingsResult) changes("com.example.steps", token).awaitSuccess().result).changes.retryOnFailure);
        // A token taken on an empty log still starts from the next write, so the 400 insert is the
        // one change it reports.
        String emptyLogToken = changesToken("com.example.steps", stepsAt(now, 1));
        String last = ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now, 400));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        SettingsResult next = (SettingsResult) changes("com.example.steps", emptyLogToken).awaitSuccess().result;
        assertEquals(false, next.changes.retryOnFailure);
        assertEquals(1, next.changes.options.size());
        // Updated twice, the record's log row moves past the token twice: no row up to it is left, yet none was cleaned up.
        for (int i = 1; i <= 2; i++) {
            ServiceClient.Callback update = new ServiceClient.Callback("IUpdateDataCallback", null);
            ServiceClient.call(13, "com.example.steps", new unnamed.InsertDataRequest(List.of(
                    WriteAndPermissionsTest.withUid(DataPointConverter.toProto(stepsAt(now, 400 + i)), last))), update);
            update.awaitSuccess();
        }
        // next.changes.locale is the token handed back with the last reply; it is not outdated,
        // since no cleanup mark covers its rows, and the update shows as one change.
        SettingsResult updated = (SettingsResult) changes("com.example.steps", next.changes.locale).awaitSuccess().result;
        assertEquals(false, updated.changes.retryOnFailure);
        assertEquals(1, updated.changes.options.size());
        // Without the history permission, a record from before the thirty days ahead of the first grant: its insert is not told.
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now.minus(Duration.ofDays(31)), 500));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        assertEquals(0, ((SettingsResult) changes("com.example.steps", updated.changes.locale).awaitSuccess().result).changes.options.size());
        // A distance record written after the token: the steps token tells nothing of it.
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_DISTANCE", com.google.android.apps.healthdata.data.DataAndAccessTest.distance(500));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        assertEquals(0, ((SettingsResult) changes("com.example.steps", updated.changes.locale).awaitSuccess().result).changes.options.size());
        // A token for another app's steps only: this app's insert is not told.
        String coachOnly = changesToken("com.example.steps", stepsAt(now, 1), "com.example.coach");
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now, 600));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        assertEquals(0, ((SettingsResult) changes("com.example.steps", coachOnly).awaitSuccess().result).changes.options.size());
        // Without the read permission, the changes are refused.
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS");
        assertEquals(ProtoKinds.PERMISSION_DENIED, WriteAndPermissionsTest.awaitError(changes("com.example.steps", updated.changes.locale)).requestCode);
    }

    @Test
    public void onAndroid13AChangesTokenOutlivesTheDailyStorageCleanup() throws Exception {
        Instant now = Instant.now().minusSeconds(60);
        // The record is updated twice below, moving its log row past the token's, as in the test
        // above.
        String uid = ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now.minusSeconds(7200), 100));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        String token = changesToken("com.example.steps", stepsAt(now, 1));
        // Updated twice: no log row up to the token's is left.
        for (int i = 1; i <= 2; i++) {
            ServiceClient.Callback update = new ServiceClient.Callback("IUpdateDataCallback", null);
            ServiceClient.call(13, "com.example.steps", new unnamed.InsertDataRequest(List.of(
                    WriteAndPermissionsTest.withUid(DataPointConverter.toProto(stepsAt(now.minusSeconds(7200), 100 + i)), uid))), update);
            update.awaitSuccess();
        }
        // The storage cleanup ran ten days ago (its marker), and runs again today: a phone keeps the log 30 days.
        BackgroundWorkTest.bootBroadcast();
        BackgroundWorkTest.runEnqueuedWorkOnAndroid13("cleanup_worker");
        // The mark left by the first run is moved ten days back, so the second run acts as a
        // cleanup on a later day.
        long tenDaysAgo = now.minus(Duration.ofDays(10)).toEpochMilli();
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session -> ((SQLiteDatabase) ((SqlDatabaseSession) session).second)
                .execSQL("UPDATE ChangeLogCleanup SET instant_time = ?", new Object[] {tenDaysAgo})));
        BackgroundWorkTest.runEnqueuedWorkOnAndroid13("cleanup_worker");
        // Ten days is inside the 30 days a phone keeps the log, so the token is not outdated and
        // the update shows as one change.
        SettingsResult result = (SettingsResult) changes("com.example.steps", token).awaitSuccess().result;
        assertEquals(false, result.changes.retryOnFailure);
        assertEquals(1, result.changes.options.size());
    }

    /** On a car the cleanup deletes the records written over a week ago; a client's changes tell it so. */
    @Test
    public void onAndroid13ACarsStorageCleanupLogsTheRecordsItDeletes() throws Exception {
        // The automotive feature makes the device a car, whose cleanup deletes records by age.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_AUTOMOTIVE, true);
        Instant now = Instant.now().minusSeconds(60);
        String uid = ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", stepsAt(now.minusSeconds(7200), 100));
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        String token = changesToken("com.example.steps", stepsAt(now, 1));
        // Every record's update time is set eight days back, past a week, so the cleanup deletes
        // the steps record.
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session -> ((SQLiteDatabase) ((SqlDatabaseSession) session).second)
                .execSQL("UPDATE IntervalData SET update_time = ?", new Object[] {now.minus(Duration.ofDays(8)).toEpochMilli()})));
        BackgroundWorkTest.bootBroadcast();
        BackgroundWorkTest.runEnqueuedWorkOnAndroid13("cleanup_worker");
        // The deletion is logged, so the token reports one change whose value is the deleted
        // record's uid.
        SettingsResult result = (SettingsResult) changes("com.example.steps", token).awaitSuccess().result;
        assertEquals(1, result.changes.options.size());
        assertEquals(uid, ((ChangeProto) result.changes.options.get(0)).value);
    }
}
