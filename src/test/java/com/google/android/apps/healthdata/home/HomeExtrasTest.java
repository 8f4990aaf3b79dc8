package com.google.android.apps.healthdata.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.Converters;
import unnamed.DataAccessType;
import unnamed.DataTypeRegistry;

@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

    private static ActivityController<RootActivity> startHome() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        AppStart.settle();
        return controller;
    }

    @Test
    public void seeAllRecentAccessListsTheDaysAccessesUnderToday() throws Exception {
        HomeScreenTest.installHealthApp("com.example.steps", "android.permission.health.WRITE_STEPS");
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session,
                "com.example.steps", List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, Instant.now().minus(Duration.ofMinutes(1)))));

        try (ActivityController<RootActivity> controller = startHome()) {
            View screen = controller.get().getWindow().getDecorView();
            DataAndAccessTest.clickText(screen, "See all recent access");
            AppStart.settle();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Recent access"));
            int today = shown.indexOf("Today");
            assertTrue(shown.toString(), today >= 0 && shown.indexOf("com.example.steps") > today);
        }
    }
}
