/*
 * Checks that the aggregate call derives basal and total energy from basal metabolic rate samples
 * and active energy intervals, and that heart-rate series aggregate only the points inside the
 * range or group asked for. Each test writes records through ServiceClient, grants the read
 * permissions again after writing, brings the app to the foreground with
 * ReadRangeAndAggregateTest.inForeground, then calls ReadRangeAndAggregateTest.aggregate. It reads
 * the value from the first chunk's map, keyed by the type name plus a field suffix.
 * insertActiveHalfHour supplies the same 100 active over the first half hour to both energy tests.
 */
package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

import unnamed.Chunk;
import unnamed.DataPointConverter;
import unnamed.EnergyBurnedBase;
import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataTypes;
import unnamed.LabeledRange;
import unnamed.Sample;
import unnamed.SampleBuilder;
import unnamed.SampleDataTypes;
import unnamed.TestRecords;

/** Aggregates of the types the service derives from others (total calories; active time is in SessionAggregateTest) and of series. */
@RunWith(RobolectricTestRunner.class)
public class DerivedAggregateTest {

    /**
     * Package that writes and reads in every test; "com.example.watch" only adds a duplicate basal
     * reading.
     */
    private static final String APP = "com.example.steps";

    @Test
    public void totalCaloriesAreTheBasalRateOverTheRangePlusTheActiveCalories() throws Exception {
        // The range is two hours ending a minute ago, so at one kcal a minute its basal part is
        // 120.
        Instant end = Instant.now().minusSeconds(60);
        Instant start = end.minusSeconds(2 * 3600);
        // 1440 kcal a day is one a minute: 120 over the two hours.
        SampleBuilder bmr = new SampleBuilder(SampleDataTypes.BASAL_METABOLIC_RATE);
        // The rate sample starts an hour before the range, so its rate holds from the range's
        // start onward.
        bmr.setStartTime(start.minusSeconds(3600));
        bmr.putDoubleField((LabeledRange) SampleDataTypes.BASAL_METABOLIC_RATE.measurement, 1440);
        // The sample is inserted in its proto form, while interval records go in as IntervalData.
        ServiceClient.insert(APP, "android.permission.health.WRITE_BASAL_METABOLIC_RATE",
                DataPointConverter.toProto((Sample) TestRecords.build(bmr)));
        // 100 active over the range's first half hour, starting with the basal interval.
        insertActiveHalfHour(IntervalDataTypes.ACTIVE_CALORIES_BURNED, start);
        ReadRangeAndAggregateTest.inForeground(APP);
        String type = IntervalDataTypes.TOTAL_CALORIES_BURNED.name;
        // With 0 in place of the 3600000 group length used for heart rate, the result is read from
        // the first chunk: 120 basal plus 100 active gives 220.
        List<Chunk> chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(start, end), 0, null, "total");
        assertEquals(220.0, (Double) chunks.get(0).doubleValues.get(type + "_energy_total"), 0.01);
        // Two readings of one time (from two apps, at the same rate) inside the active record leave it so.
        bmr.setStartTime(start.plusSeconds(600));
        for (String app : List.of(APP, "com.example.watch")) {
            ServiceClient.insert(app, "android.permission.health.WRITE_BASAL_METABOLIC_RATE", DataPointConverter.toProto((Sample) TestRecords.build(bmr)));
        }
        // The read permissions are granted again after these inserts, before aggregating.
        ServiceClient.grant(APP, "android.permission.health.READ_TOTAL_CALORIES_BURNED",
                "android.permission.health.READ_ACTIVE_CALORIES_BURNED", "android.permission.health.READ_BASAL_METABOLIC_RATE");
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(start, end), 0, null, "total");
        // Two readings at the same time and the same 1440 rate leave the total at 220.
        assertEquals(220.0, (Double) chunks.get(0).doubleValues.get(type + "_energy_total"), 0.01);
    }

    @Test
    public void theOlderEnergyTypesAggregateAsTheCaloriesTypesDo() throws Exception {
        Instant end = Instant.now().minusSeconds(60);
        Instant start = end.minusSeconds(2 * 3600);
        // 1440 kcal a day from before the range, then read again at that rate by two apps at one time: 120 over the two hours.
        SampleBuilder bmr = new SampleBuilder(SampleDataTypes.BASAL_METABOLIC_RATE);
        bmr.putDoubleField((LabeledRange) SampleDataTypes.BASAL_METABOLIC_RATE.measurement, 1440);
        // An hour before the range, so the basal rate covers both hours.
        bmr.setStartTime(start.minusSeconds(3600));
        ServiceClient.insert(APP, "android.permission.health.WRITE_BASAL_METABOLIC_RATE", DataPointConverter.toProto((Sample) TestRecords.build(bmr)));
        bmr.setStartTime(start.plusSeconds(600));
        for (String app : List.of(APP, "com.example.watch")) {
            ServiceClient.insert(app, "android.permission.health.WRITE_BASAL_METABOLIC_RATE", DataPointConverter.toProto((Sample) TestRecords.build(bmr)));
        }
        // The basal type needs only the basal metabolic rate read permission.
        ServiceClient.grant(APP, "android.permission.health.READ_BASAL_METABOLIC_RATE");
        ReadRangeAndAggregateTest.inForeground(APP);
        String type = IntervalDataTypes.BASAL_ENERGY_BURNED.name;
        List<Chunk> chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(start, end), 0, null, "total");
        // 1440 a day over 7200 s is 120, unchanged by the two duplicate readings at start plus 600
        // s.
        assertEquals(120.0, (Double) chunks.get(0).doubleValues.get(type + "_energy_total"), 0.01);
        // With 100 active over the range's first half hour, the total is 220.
        insertActiveHalfHour(IntervalDataTypes.ACTIVE_ENERGY_BURNED, start);
        type = IntervalDataTypes.TOTAL_ENERGY_BURNED.name;
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(start, end), 0, null, "total");
        // 120 basal plus 100 active, the same total that the calories types give.
        assertEquals(220.0, (Double) chunks.get(0).doubleValues.get(type + "_energy_total"), 0.01);
    }

    @Test
    public void heartRateAggregatesTheSeriesPoints() throws Exception {
        String write = "android.permission.health.WRITE_HEART_RATE";
        ServiceClient.grant(APP, write);
        // The type name is taken from a one-reading heart-rate record.
        String type = WriteAndPermissionsTest.heartRate(1).dataType.name;
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", null);
        // An hour back, truncated to whole seconds so that start plus 1 s matches the second
        // reading exactly.
        Instant start = Instant.now().minusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        // Insert call 10 with one series of readings 60, 70 and 80, taken from start; the comments
        // below take the second reading to be at start plus one second.
        ServiceClient.call(10, APP, new unnamed.InsertDataRequest(List.of(WriteAndPermissionsTest.heartRate(start, 60, 70, 80))), callback);
        callback.awaitSuccess();
        // Read permission is granted after the write call has succeeded.
        ServiceClient.grant(APP, write, "android.permission.health.READ_HEART_RATE");
        ReadRangeAndAggregateTest.inForeground(APP);
        Instant now = Instant.now();
        List<Chunk> chunks = ReadRangeAndAggregateTest.aggregate(type,
                ReadRangeAndAggregateTest.range(now.minusSeconds(2 * 3600), now), 0, null, "avg", "min", "max");
        // Over the last two hours all three readings count: min 60, avg (60+70+80)/3 = 70, max 80,
        // all as longs.
        assertEquals(60L, chunks.get(0).longValues.get(type + "_bpm_min"));
        assertEquals(70L, chunks.get(0).longValues.get(type + "_bpm_avg"));
        assertEquals(80L, chunks.get(0).longValues.get(type + "_bpm_max"));
        // A range from the series' second reading takes the readings in it.
        chunks = ReadRangeAndAggregateTest.aggregate(type, ReadRangeAndAggregateTest.range(start.plusSeconds(1), now), 0, null, "min");
        // From start plus 1 s, the 60 reading is left out, so the minimum is 70.
        assertEquals(70L, chunks.get(0).longValues.get(type + "_bpm_min"));
        // So do hourly groups from there, though the series began before them; a series begun in
        // the hour at another offset is counted in the same group.
        unnamed.DataSeriesBuilder other = new unnamed.DataSeriesBuilder(unnamed.SeriesDataTypes.HEART_RATE);
        // The second series is set at the +05:30 offset, unlike the first.
        other.setStartTimeInZone(start.plusSeconds(1), java.time.ZoneOffset.ofHoursMinutes(5, 30));
        other.setEndTimeInZone(start.plusSeconds(2), java.time.ZoneOffset.ofHoursMinutes(5, 30));
        unnamed.ViewAttributes reading = new unnamed.ViewAttributes(unnamed.SeriesDataTypes.HEART_RATE);
        reading.setTimestamp(start.plusSeconds(1));
        // 75 lies between 70 and 80, so it moves neither the minimum nor the maximum.
        reading.putLong(unnamed.SeriesDataTypes.HEART_RATE.key, 75);
        other.addDataPoint(reading.build());
        ServiceClient.insert(APP, write, DataPointConverter.toProto((unnamed.StatisticsRecord) TestRecords.build(other)));
        ServiceClient.grant(APP, write, "android.permission.health.READ_HEART_RATE");
        chunks = ReadRangeAndAggregateTest.aggregate(type,
                ReadRangeAndAggregateTest.range(start.plusSeconds(1), start.plusSeconds(7201)), 3600_000L, null, "min", "max", "count");
        assertEquals(1, chunks.size());
        // A count of 1 matches the single series that begins inside the group, while min and max
        // still come from the first series' readings.
        assertEquals(1L, chunks.get(0).longValues.get(type + "_count"));
        assertEquals(70L, chunks.get(0).longValues.get(type + "_bpm_min"));
        assertEquals(80L, chunks.get(0).longValues.get(type + "_bpm_max"));
    }

    /** Writes 100 of {@code type} over the half hour from {@code start}, and grants what a total reads. */
    private static void insertActiveHalfHour(EnergyBurnedBase type, Instant start) throws Exception {
        // Both ends are set in the system default zone; the record runs 1800 s from start.
        IntervalDataBuilder active = new IntervalDataBuilder(type);
        active.setStartTimeWithZone(start, ZoneId.systemDefault());
        active.setEndTimeWithZone(start.plusSeconds(1800), ZoneId.systemDefault());
        active.putDoubleField(type.energy, 100);
        // The write permission is the active calories one even when type is the older
        // ACTIVE_ENERGY_BURNED.
        ServiceClient.insert(APP, "android.permission.health.WRITE_ACTIVE_CALORIES_BURNED", (IntervalData) TestRecords.build(active));
        // Read grants for total, active and basal, so a total can be read after this insert.
        ServiceClient.grant(APP, "android.permission.health.READ_TOTAL_CALORIES_BURNED",
                "android.permission.health.READ_ACTIVE_CALORIES_BURNED", "android.permission.health.READ_BASAL_METABOLIC_RATE");
    }
}
