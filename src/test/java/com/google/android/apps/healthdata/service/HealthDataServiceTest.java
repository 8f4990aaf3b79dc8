package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.apps.healthdata.service.androidx.HealthCoreService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ParcelHelper;
import unnamed.ProtoKinds;
import unnamed.ProtoParcelableRequest;
import unnamed.RequestInfo;

@RunWith(RobolectricTestRunner.class)
public class HealthDataServiceTest {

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
            data.enforceInterface("androidx.health.platform.client.service.IGetGrantedPermissionsCallback");
            this.code = code;
            if (code == 2) {
                error = (ProtoParcelableRequest) ParcelHelper.read(data, ProtoParcelableRequest.CREATOR);
            }
            return true;
        }
    }

    @Test
    public void grantedPermissionsAnswerUnsecuredWhenTheDeviceIsNotEncrypted() throws Exception {
        DevicePolicyManager policy = RuntimeEnvironment.getApplication().getSystemService(DevicePolicyManager.class);
        shadowOf(policy).setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE);
        RecordingCallback callback = new RecordingCallback();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
        ParcelHelper.writeParcelable(data, new RequestInfo("com.example.steps", 5, null, true));
        data.writeTypedList(List.of());
        data.writeStrongBinder(callback);
        bind().transact(4, data, reply, 0);
        reply.readException();
        assertEquals(2, callback.code);
        assertEquals(ProtoKinds.DEVICE_NOT_SECURED, callback.error.requestCode);
    }

    @Test
    public void boundServiceReportsItsApiVersion() throws Exception {
        IBinder binder = bind();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
        binder.transact(1, data, reply, 0);
        reply.readException();
        assertEquals(5, reply.readInt());
        data.recycle();
        reply.recycle();
    }
}
