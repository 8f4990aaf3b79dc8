/*
 * Drives HealthCoreService as a bound service, either with raw Binder transactions or through
 * ServiceClient. It checks the API version query, refusals on a device that is not secured,
 * readData of a record and of a series with stored aggregates, and the write rate limit. bind
 * creates the service with Robolectric and returns the binder it gives for the bind action.
 * readRequest builds a readData request from a record's data type and a uid. RecordingCallback
 * stands in for the client's callback binder on raw calls and keeps what the service sends back.
 */
package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.apps.healthdata.service.androidx.HealthCoreService;

import com.google.android.apps.healthdata.data.DataAndAccessTest;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataPointConverter;
import unnamed.DataPointProto;
import unnamed.DataSpecProto;
import unnamed.DataTypeProto;
import unnamed.InsertDataRequest;
import unnamed.InsertDataResponse;
import unnamed.InsertRequest;
import unnamed.IntervalData;
import unnamed.IntervalDataTypes;
import unnamed.ParcelHelper;
import unnamed.ProtoBuilder;
import unnamed.ProtoKinds;
import unnamed.ProtoParcelableRequest;
import unnamed.ReadDataRequest;
import unnamed.ReadDataRequestProto;
import unnamed.RequestInfo;
import unnamed.SeriesDataTypes;
import unnamed.StatisticsRecord;

@RunWith(RobolectricTestRunner.class)
public class HealthDataServiceTest {

    /**
     * Each call creates a new service instance and binds to it.
     */
    private static IBinder bind() {
        Intent intent = new Intent("androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE");
        HealthCoreService service = Robolectric.buildService(HealthCoreService.class, intent).create().get();
        return service.onBind(intent);
    }

    /** A client's callback binder: keeps the code and the error status of the call it receives. */
    static final class RecordingCallback extends Binder {
        int code;
        ProtoParcelableRequest error;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the service wrote the granted-permissions callback's interface token.
            data.enforceInterface("androidx.health.platform.client.service.IGetGrantedPermissionsCallback");
            this.code = code;
            // Only transaction 2 carries a payload kept here, the error status; any other code is
            // just recorded.
            if (code == 2) {
                error = (ProtoParcelableRequest) ParcelHelper.read(data, ProtoParcelableRequest.CREATOR);
            }
            return true;
        }
    }

    /** A readData request of the record of {@code record}'s type with this uid. */
    private static ReadDataRequest readRequest(IntervalData record, String uid) {
        // The spec's fields are set on the builder's instance before build.
        ProtoBuilder specBuilder = DataSpecProto.DEFAULT_INSTANCE.newBuilder();
        DataSpecProto spec = (DataSpecProto) specBuilder.instance;
        // The data type comes from the record's proto form.
        spec.dataType = DataPointConverter.toProto(record).dataType;
        spec.uid = uid;
        spec.bitField0 |= 3;
        ProtoBuilder readBuilder = ReadDataRequestProto.DEFAULT_INSTANCE.newBuilder();
        ReadDataRequestProto read = (ReadDataRequestProto) readBuilder.instance;
        read.dataSpec = (DataSpecProto) specBuilder.build();
        read.bitField0 |= 1;
        return new ReadDataRequest((ReadDataRequestProto) readBuilder.build());
    }

    @Test
    public void grantedPermissionsAnswerUnsecuredWhenTheDeviceIsNotEncrypted() throws Exception {
        DevicePolicyManager policy = RuntimeEnvironment.getApplication().getSystemService(DevicePolicyManager.class);
        // Storage encryption is reported inactive, which is what makes this device count as not
        // secured.
        shadowOf(policy).setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE);
        RecordingCallback callback = new RecordingCallback();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
        ParcelHelper.writeParcelable(data, new RequestInfo("com.example.steps", 5, null, true));
        // An empty typed list goes between the request info and the callback binder.
        data.writeTypedList(List.of());
        data.writeStrongBinder(callback);
        // The answer to transaction 4 comes on the callback, not in the reply.
        bind().transact(4, data, reply, 0);
        // The reply must hold no exception; the refusal is the callback's error status.
        reply.readException();
        assertEquals(2, callback.code);
        assertEquals(ProtoKinds.DEVICE_NOT_SECURED, callback.error.requestCode);
    }

    @Test
    public void dataCallsAreRefusedWhenTheDeviceIsNotSecured() throws Exception {
        // Encrypted, but without a secure lock screen.
        DevicePolicyManager policy = RuntimeEnvironment.getApplication().getSystemService(DevicePolicyManager.class);
        // Encryption is active, yet the call is still refused.
        shadowOf(policy).setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ServiceClient.SERVICE);
        ParcelHelper.writeParcelable(data, ServiceClient.requestInfo("com.example.steps"));
        ParcelHelper.writeParcelable(data, readRequest(DataAndAccessTest.steps(1200), "some-uid"));
        data.writeStrongBinder(new ServiceClient.Callback("IReadDataCallback", null));
        Parcel reply = Parcel.obtain();
        // Transaction 12 is readData, as in the ServiceClient calls below.
        bind().transact(12, data, reply, 0);
        // Here the refusal is written into the reply as a SecurityException, not sent to the
        // callback.
        SecurityException refused = assertThrows(SecurityException.class, reply::readException);
        assertEquals("Device is not secure enough to use", refused.getMessage());
    }

    @Test
    public void boundServiceReportsItsApiVersion() throws Exception {
        IBinder binder = bind();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
        // Transaction 1 takes only the interface token and replies with the API version as an int.
        binder.transact(1, data, reply, 0);
        reply.readException();
        assertEquals(5, reply.readInt());
        data.recycle();
        reply.recycle();
    }

    /** readData gives the inserted record, and a series with its stored minimum, average and maximum under their own names. */
    @Test
    public void readDataGivesTheInsertedRecordAndASeriesStoredAggregates() throws Exception {
        IntervalData steps = DataAndAccessTest.steps(1200);
        String uid = ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", steps);
        ProtoBuilder builder = DataPointProto.DEFAULT_INSTANCE.newBuilderFrom(WriteAndPermissionsTest.heartRate(60, 75, 90));
        DataPointProto series = (DataPointProto) builder.instance;
        // values is replaced by its mutable copy before entries are put, here and for each nested
        // value.
        series.values = series.values.mutableCopy();
        String[] names = {DataPointConverter.MIN, DataPointConverter.AVG, DataPointConverter.MAX};
        for (int i = 0; i < 3; i++) {
            ProtoBuilder aggregate = DataPointProto.DEFAULT_INSTANCE.newBuilder();
            DataPointProto value = (DataPointProto) aggregate.instance;
            value.values = value.values.mutableCopy();
            // For i = 0, 1, 2 this gives bpm 60, 75 and 90, stored under MIN, AVG and MAX.
            value.values.put("bpm", DataPointConverter.toValue(60L + 15 * i));
            series.values.put(names[i], DataPointConverter.toValue(aggregate.build()));
        }
        String seriesUid = ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_HEART_RATE", (DataPointProto) builder.build());
        // Read grants after both inserts; they cover steps and heart rate together.
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS", "android.permission.health.READ_STEPS",
                "android.permission.health.WRITE_HEART_RATE", "android.permission.health.READ_HEART_RATE");
        ServiceClient.Callback callback = new ServiceClient.Callback("IReadDataCallback", InsertRequest.CREATOR);
        ServiceClient.call(12, "com.example.steps", readRequest(steps, uid), callback);
        // The result's record point is converted back to a record to compare its uid and count.
        IntervalData record = (IntervalData) DataPointConverter.toRecord(((InsertRequest) callback.awaitSuccess().result).record.point);
        assertEquals(uid, record.uid);
        assertEquals(Long.valueOf(1200), record.getLong(IntervalDataTypes.STEPS.count));
        // The series' spec is built from its proto and its uid.
        ProtoBuilder readBuilder = ReadDataRequestProto.DEFAULT_INSTANCE.newBuilder();
        ((ReadDataRequestProto) readBuilder.instance).dataSpec = WriteAndPermissionsTest.spec(series, seriesUid);
        ((ReadDataRequestProto) readBuilder.instance).bitField0 |= 1;
        callback = new ServiceClient.Callback("IReadDataCallback", InsertRequest.CREATOR);
        ServiceClient.call(12, "com.example.steps", new ReadDataRequest((ReadDataRequestProto) readBuilder.build()), callback);
        StatisticsRecord stored = (StatisticsRecord) DataPointConverter.toRecord(((InsertRequest) callback.awaitSuccess().result).record.point);
        assertEquals(Long.valueOf(60), stored.minValue.getLong(SeriesDataTypes.HEART_RATE.key));
        assertEquals(Long.valueOf(75), stored.avgValue.getLong(SeriesDataTypes.HEART_RATE.key));
        assertEquals(Long.valueOf(90), stored.maxValue.getLong(SeriesDataTypes.HEART_RATE.key));
        // With the steps permissions taken back, the steps record is refused.
        ServiceClient.grant("com.example.steps", "android.permission.health.READ_HEART_RATE");
        callback = new ServiceClient.Callback("IReadDataCallback", InsertRequest.CREATOR);
        ServiceClient.call(12, "com.example.steps", readRequest(steps, uid), callback);
        assertEquals(ProtoKinds.PERMISSION_DENIED, WriteAndPermissionsTest.awaitError(callback).requestCode);
    }

    @Test
    public void writesBeyondTheQuarterHourQuotaAreRateLimited() throws Exception {
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS");
        List points = List.of(DataPointConverter.toProto(DataAndAccessTest.steps(10)));
        // The quota refills each quarter of an hour: the calls start at least two minutes before it does.
        long left = 900 - Instant.now().getEpochSecond() % 900;
        if (left < 120) {
            Thread.sleep((left + 1) * 1000);
        }
        // A background app has 1000 writes a quarter of an hour; the calls run side by side.
        List<ServiceClient.Callback> callbacks = new ArrayList<>();
        // 1001 calls, one more than the quota, sent without waiting for answers.
        for (int i = 0; i < 1001; i++) {
            callbacks.add(new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR));
            ServiceClient.call(10, "com.example.steps", new InsertDataRequest(points), callbacks.get(i));
        }
        // Settles at most 60 times, stopping once no callback still has code 0.
        for (int i = 0; i < 60 && callbacks.stream().anyMatch(c -> c.code == 0); i++) {
            com.google.android.apps.healthdata.AppStart.settle();
        }
        // Code 1 marks success and 2 an error, with its status in error.
        List<ServiceClient.Callback> refused = callbacks.stream().filter(c -> c.code == 2).toList();
        assertEquals(1000, callbacks.stream().filter(c -> c.code == 1).count());
        assertEquals(1, refused.size());
        assertEquals(ProtoKinds.RATE_LIMITED, refused.get(0).error.requestCode);
    }
}
