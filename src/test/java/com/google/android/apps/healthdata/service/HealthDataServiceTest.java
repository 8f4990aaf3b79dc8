package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.apps.healthdata.service.androidx.HealthCoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthDataServiceTest {

    @Test
    public void boundServiceReportsItsApiVersion() throws Exception {
        Intent intent = new Intent("androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE");
        HealthCoreService service = Robolectric.buildService(HealthCoreService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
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
