package com.google.android.apps.healthdata.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.permissions.RequestGatesTest;
import com.google.android.apps.healthdata.service.androidx.HealthCoreService;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataPointConverter;
import unnamed.DataPointProto;
import unnamed.InsertDataRequest;
import unnamed.InsertDataResponse;
import unnamed.IntervalData;
import unnamed.ParcelHelper;
import unnamed.PermissionGroup;
import unnamed.ProtoParcelableRequest;
import unnamed.RequestInfo;

/** Calls the bound health data service as a client app would. */
public final class ServiceClient {
    public static final String SERVICE = "androidx.health.platform.client.service.IHealthDataService";

    private ServiceClient() {}

    /** Binds the service as a client app does, on a device that is encrypted and secured (the service refuses calls otherwise). */
    public static IBinder bind() {
        RequestGatesTest.secureDevice();
        Intent intent = new Intent("androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE");
        return Robolectric.buildService(HealthCoreService.class, intent).create().get().onBind(intent);
    }

    /** A client's callback binder: keeps the code, the success payload (transaction 1) and the error (2). */
    public static class Callback extends Binder {
        private final String descriptor;
        private final Parcelable.Creator<?> success;
        public int code;
        public Object result;
        public ProtoParcelableRequest error;

        public Callback(String descriptor, Parcelable.Creator<?> success) {
            this.descriptor = "androidx.health.platform.client.service." + descriptor;
            this.success = success;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            this.code = code;
            if (code == 1 && success != null) {
                result = readResult(data, success);
            } else if (code == 2) {
                error = (ProtoParcelableRequest) ParcelHelper.read(data, ProtoParcelableRequest.CREATOR);
            }
            return true;
        }

        /** Reads the success payload: one parcelable (a callback answered with a list overrides this). */
        protected Object readResult(Parcel data, Parcelable.Creator<?> success) {
            return ParcelHelper.read(data, success);
        }

        /** Settles the app's work until the answer came, and asserts it is a success. */
        public Callback awaitSuccess() throws Exception {
            for (int i = 0; i < 40 && code == 0; i++) {
                AppStart.settle();
            }
            assertEquals(error == null ? "" : error.requestCode + " " + error.label, 1, code);
            return this;
        }
    }

    /** The caller's RequestInfo, with the token the client library keeps from the permission grant. */
    public static RequestInfo requestInfo(String packageName) {
        return requestInfo(packageName, 5);
    }

    /** The same, from a client library of the given SDK version. */
    public static RequestInfo requestInfo(String packageName, int sdkVersion) {
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences(packageName + ".PermissionTokenManager.healthdata", 0).getString("token", null);
        return new RequestInfo(packageName, sdkVersion, token, true);
    }

    /** Writes the service's token, the caller's RequestInfo and the request, the callback, and calls. */
    public static void call(int transaction, String packageName, Parcelable request, Callback callback) throws Exception {
        call(transaction, requestInfo(packageName), request, callback);
    }

    /** The same call from a caller that states its own RequestInfo (another client SDK version). */
    public static void call(int transaction, RequestInfo info, Parcelable request, Callback callback) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(SERVICE);
        ParcelHelper.writeParcelable(data, info);
        ParcelHelper.writeParcelable(data, request);
        data.writeStrongBinder(callback);
        bind().transact(transaction, data, reply, 0);
        reply.readException();
        data.recycle();
        reply.recycle();
    }

    /** Installs the app, grants it the permissions and inserts the record; gives the record's uid. */
    public static String insert(String packageName, String permission, IntervalData record) throws Exception {
        return insert(packageName, permission, DataPointConverter.toProto(record));
    }

    /** Installs the app, grants it the permission and inserts the point; gives the point's uid. */
    public static String insert(String packageName, String permission, DataPointProto point) throws Exception {
        grant(packageName, permission);
        Callback callback = new Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        call(10, packageName, new InsertDataRequest(List.of(point)), callback);
        return (String) ((InsertDataResponse) callback.awaitSuccess().result).dataPointUids.get(0);
    }

    /** Installs the app with the permissions and grants them in the app's storage. */
    public static void grant(String packageName, String... permissions) throws Exception {
        HomeScreenTest.installHealthApp(packageName, permissions);
        List<PermissionGroup> groups = new java.util.ArrayList<>();
        for (String permission : permissions) {
            groups.add(PermissionGroup.fromPermissionString(permission));
        }
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions(packageName, groups));
    }
}
