/*
 * Checks that a heart-rate series, written through the service by a test package, opens from the
 * menu of its row in the app's entries a screen with one row per sample. It also checks that this
 * screen follows a time-zone change made while the activity was stopped, and that it shows an
 * error once the stored series can't be read. Data goes in through ServiceClient before
 * RootActivity starts, and DataEntriesTest navigates down to the entries. Each UI step is followed
 * by AppStart.settle, so asynchronous loads have finished before the visible texts are read.
 */
package com.google.android.apps.healthdata.entries;

import static com.google.android.apps.healthdata.data.DataAndAccessTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.data.DataEntriesTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.service.ServiceClient;
import com.google.android.apps.healthdata.service.WriteAndPermissionsTest;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.InsertDataRequest;
import unnamed.InsertDataResponse;

@RunWith(RobolectricTestRunner.class)
public class AppEntriesMenuTest {

    @Test
    public void aSeriesEntryOfAnAppsDataOpensAllEntriesOfTheSeriesFromItsMenu() throws Exception {
        // Grants the write permission to the test package before the insert, so the insert is made
        // by an app allowed to write heart rate.
        ServiceClient.grant("com.example.heart", "android.permission.health.WRITE_HEART_RATE");
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        // The time expected after the zone change is formatted from this instant, five seconds in
        // the past.
        Instant start = Instant.now().minusSeconds(5);
        ServiceClient.call(10, "com.example.heart", new InsertDataRequest(List.of(
                WriteAndPermissionsTest.heartRate(start, 60, 61))), callback);
        // Waits for the insert to succeed, so the entries screen finds the series when it loads.
        callback.awaitSuccess();
        try (ActivityController<RootActivity> controller = DataEntriesTest.start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            List<String> shown = DataEntriesTest.openDetails(screen, controller.get(),
                    "Vitals", "Heart rate", "com.example.heart", "See app data", "Heart rate");
            // In the app's entries the whole series is a single row showing its range of values.
            assertTrue(shown.toString(), shown.contains("60 bpm–61 bpm"));
            screen.findViewById(R.id.data_entry_menu_button).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            assertTrue(menu.getMenu().findItem(R.id.navigate_item).isVisible());
            // The shadow's listener is called directly with the item, as a tap on that item would.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.navigate_item));
            AppStart.settle();
            // The series' entries screen replaces the app's entries: one row per point.
            List<String> points = texts(screen, new ArrayList<>());
            assertFalse(points.contains("60 bpm–61 bpm"));
            assertTrue(points.toString(), points.contains("60 bpm") && points.contains("61 bpm"));

            // The time zone changes while the app is in the background: back on the screen, the points' times are the new zone's.
            java.util.TimeZone zone = java.util.TimeZone.getDefault();
            // If the default zone's raw offset already is 19800000 ms (5 h 30 min, as in
            // Asia/Kolkata), UTC is used instead, so the switch still changes the shown times.
            java.time.ZoneId kolkata = java.time.ZoneId.of(zone.getRawOffset() == 19800000 ? "UTC" : "Asia/Kolkata");
            // Stopping before the default zone changes and restarting after it mirrors leaving the
            // app and coming back; the screen must pick up the new zone on its return.
            controller.pause().stop();
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(kolkata));
            try {
                controller.restart().start().resume();
                AppStart.settle();
                // The expected text is the start instant in the short localized time format of the
                // new zone.
                String time = java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT).withZone(kolkata).format(start);
                points = texts(screen, new ArrayList<>());
                // Narrow no-break spaces (U+202F), which some formatters put before the day
                // period, become plain spaces on both sides, so only the time itself is compared.
                assertTrue(time + " in " + points, points.stream().anyMatch(text -> text.replace('\u202f', ' ').equals(time.replace('\u202f', ' '))));
            } finally {
                // Restoring the default zone in finally keeps the changed zone from reaching later
                // tests, even when the assertion fails.
                java.util.TimeZone.setDefault(zone);
            }

            // Back on the app's entries, the stored series can no longer be read: the series' screen says so.
            controller.get().onBackPressed();
            AppStart.settle();
            // The session is cast to reach its raw SQLiteDatabase, and the table of series points
            // is dropped; the write is awaited so the table is gone before the menu item is used
            // again.
            AppStart.await(HomeScreenTest.appComponent().asyncDatabase().writeRecords(session ->
                    ((android.database.sqlite.SQLiteDatabase) ((unnamed.SqlDatabaseSession) session).second).execSQL("DROP TABLE SeriesData")));
            screen.findViewById(R.id.data_entry_menu_button).performClick();
            menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.navigate_item));
            AppStart.settle();
            // The series screen reports the failed read with the generic error text rather than
            // rows.
            assertTrue(texts(screen, new ArrayList<>()).contains("Something went wrong. Try again."));
        }
    }
}
