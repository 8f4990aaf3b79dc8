package com.google.android.apps.healthdata.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import unnamed.GeneratedMessageLite;
import unnamed.IntervalData;
import unnamed.ItemList;
import unnamed.ProtoBuilder;
import unnamed.RegisterNotificationsRequest;

@RunWith(RobolectricTestRunner.class)
public class DataNotificationTest {

    /** The broadcasts sent to {@code packageName} with {@code action}. */
    private static List<Intent> broadcasts(String packageName, String action) {
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction()) && packageName.equals(intent.getPackage())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    @Test
    public void registeredAppReceivesItsIntentWhenItsDataTypeChanges() throws Exception {
        String app = "com.example.coach";
        ServiceClient.grant(app, "android.permission.health.READ_STEPS");
        IntervalData steps = DataAndAccessTest.steps(500);
        ProtoBuilder builder = ItemList.DEFAULT_INSTANCE.newBuilder();
        ItemList registration = (ItemList) builder.instance;
        registration.title = "com.example.coach.STEPS_CHANGED";
        registration.entries = GeneratedMessageLite.mutableCopy(registration.entries);
        registration.entries.add(DataPointConverter.toProto(steps).dataType);
        ServiceClient.Callback registered = new ServiceClient.Callback("IRegisterForDataNotificationsCallback", null);
        ServiceClient.call(19, app, new RegisterNotificationsRequest((ItemList) builder.build()), registered);
        registered.awaitSuccess();

        // Another app writes steps (an app is not told of its own writes).
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_STEPS", steps);
        for (int i = 0; i < 40 && broadcasts(app, "com.example.coach.STEPS_CHANGED").isEmpty(); i++) {
            AppStart.settle();
        }
        assertEquals(1, broadcasts(app, "com.example.coach.STEPS_CHANGED").size());
    }
}
