package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;

import com.google.android.apps.healthdata.data.DataAndAccessTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AggregateRequestProto;
import unnamed.AggregateResponse;
import unnamed.AggregateSpecProto;
import unnamed.Chunk;
import unnamed.ConfigHolder;
import unnamed.DataPointConverter;
import unnamed.IntervalData;
import unnamed.ProtoBuilder;
import unnamed.TimeRange;

@RunWith(RobolectricTestRunner.class)
public class ReadRangeAndAggregateTest {

    /** The client runs a foreground process: the service judges the foreground from the running processes. */
    static void inForeground(String packageName) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(packageName, 1, new String[] {packageName});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    @Test
    public void aggregateGivesTheTotalOfTheStepsOverTheRange() throws Exception {
        IntervalData steps = DataAndAccessTest.steps(1200);
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", steps);
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS");
        inForeground("com.example.steps");
        String type = DataPointConverter.toProto(steps).dataType.name;
        ProtoBuilder specBuilder = AggregateSpecProto.DEFAULT_INSTANCE.newBuilder();
        AggregateSpecProto spec = (AggregateSpecProto) specBuilder.instance;
        spec.fieldName = type;
        spec.aggregationType = "total";
        spec.bitField0 |= 3;
        ProtoBuilder rangeBuilder = TimeRange.DEFAULT_INSTANCE.newBuilder();
        TimeRange range = (TimeRange) rangeBuilder.instance;
        range.startMillis = steps.startTime.minusSeconds(60).toEpochMilli();
        range.endMillis = steps.endTime.plusSeconds(60).toEpochMilli();
        range.precision |= 3;
        ProtoBuilder requestBuilder = AggregateRequestProto.DEFAULT_INSTANCE.newBuilder();
        AggregateRequestProto request = (AggregateRequestProto) requestBuilder.instance;
        request.timeRange = (TimeRange) rangeBuilder.build();
        request.specs = unnamed.GeneratedMessageLite.mutableCopy(request.specs);
        request.specs.add(specBuilder.build());
        request.bitField0 |= 1;
        ServiceClient.Callback callback = new ServiceClient.Callback("IAggregateDataCallback", AggregateResponse.CREATOR);
        ServiceClient.call(15, "com.example.steps", new ConfigHolder((AggregateRequestProto) requestBuilder.build()), callback);
        AggregateResponse response = (AggregateResponse) callback.awaitSuccess().result;

        assertEquals(1, response.chunks.chunks.size());
        assertEquals(1200L, ((Chunk) response.chunks.chunks.get(0)).longValues.get(type + "_count_total"));
    }
}
