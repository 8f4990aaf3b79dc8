package com.google.android.apps.healthdata.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataPointConverter;
import unnamed.DataTypeProto;
import unnamed.GeneratedMessageLite;
import unnamed.GroupHolder;
import unnamed.GroupProto;
import unnamed.InsertDataRequest;
import unnamed.IntervalData;
import unnamed.ItemList;
import unnamed.ProtoBuilder;
import unnamed.ProtoParcelable;
import unnamed.RegisterNotificationsRequest;

@RunWith(RobolectricTestRunner.class)
public class DataNotificationTest {

    /** The broadcasts sent to {@code packageName} with {@code action}. */
    public static List<Intent> broadcasts(String packageName, String action) {
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction()) && packageName.equals(intent.getPackage())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    /** The app, granted the steps read, registers for notifications of steps changes under the action. */
    public static void registerForSteps(String app, String action) throws Exception {
        ServiceClient.grant(app, "android.permission.health.READ_STEPS");
        ProtoBuilder builder = ItemList.DEFAULT_INSTANCE.newBuilder();
        ItemList registration = (ItemList) builder.instance;
        registration.title = action;
        registration.entries = GeneratedMessageLite.mutableCopy(registration.entries);
        registration.entries.add(DataPointConverter.toProto(DataAndAccessTest.steps(1)).dataType);
        ServiceClient.Callback registered = new ServiceClient.Callback("IRegisterForDataNotificationsCallback", null);
        ServiceClient.call(19, app, new RegisterNotificationsRequest((ItemList) builder.build()), registered);
        registered.awaitSuccess();
    }

    @Test
    public void registeredAppReceivesItsIntentWhenItsDataTypeChanges() throws Exception {
        String app = "com.example.coach";
        IntervalData steps = DataAndAccessTest.steps(500);
        registerForSteps(app, "com.example.coach.STEPS_CHANGED");

        // Another app writes distance, a type the app did not register for: it is not told.
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_DISTANCE", DataAndAccessTest.distance(500));
        for (int i = 0; i < 10; i++) {
            AppStart.settle();
        }
        assertEquals(0, broadcasts(app, "com.example.coach.STEPS_CHANGED").size());
        // Another app writes steps twice in quick succession (an app is not told of its own writes): one notice tells of both.
        ServiceClient.grant("com.example.steps", "android.permission.health.WRITE_STEPS");
        ServiceClient.Callback first = new ServiceClient.Callback("IInsertDataCallback", null);
        ServiceClient.Callback second = new ServiceClient.Callback("IInsertDataCallback", null);
        ServiceClient.call(10, "com.example.steps", new InsertDataRequest(List.of(DataPointConverter.toProto(steps))), first);
        ServiceClient.call(10, "com.example.steps", new InsertDataRequest(List.of(DataPointConverter.toProto(DataAndAccessTest.steps(200)))), second);
        first.awaitSuccess();
        second.awaitSuccess();
        for (int i = 0; i < 40 && broadcasts(app, "com.example.coach.STEPS_CHANGED").isEmpty(); i++) {
            AppStart.settle();
        }
        AppStart.settle();
        assertEquals(1, broadcasts(app, "com.example.coach.STEPS_CHANGED").size());
        // It names the changed type as the client library reads it: DataType protos in a Bundle keyed 0, 1, ...
        Bundle types = broadcasts(app, "com.example.coach.STEPS_CHANGED").get(0).getBundleExtra("com.google.android.healthdata.extra.DATA_TYPES");
        assertEquals(1, types.size());
        assertEquals(DataPointConverter.toProto(steps).dataType.name, ProtoParcelable.parse(DataTypeProto.DEFAULT_INSTANCE, types.getByteArray("0")).name);

        // Reinstalled, the app's client has lost its token: its first call is refused and ends its grants, so it is told no more.
        RuntimeEnvironment.getApplication().getSharedPreferences(app + ".PermissionTokenManager.healthdata", 0).edit().clear().commit();
        ProtoBuilder group = GroupProto.DEFAULT_INSTANCE.newBuilder();
        ((GroupProto) group.instance).dataTypes = GeneratedMessageLite.mutableCopy(((GroupProto) group.instance).dataTypes);
        ((GroupProto) group.instance).dataTypes.add(DataPointConverter.toProto(steps).dataType);
        ServiceClient.Callback refused = new ServiceClient.Callback("IGetChangesTokenCallback", null);
        ServiceClient.call(17, app, new GroupHolder((GroupProto) group.build()), refused);
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(300));
        for (int i = 0; i < 10; i++) {
            AppStart.settle();
        }
        assertEquals(2, refused.code);
        assertEquals(1, broadcasts(app, "com.example.coach.STEPS_CHANGED").size());
    }
}
