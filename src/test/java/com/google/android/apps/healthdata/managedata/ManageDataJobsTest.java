package com.google.android.apps.healthdata.managedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Spinner;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.background.BackgroundWorkTest;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.data.DataEntriesTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.permissions.ManagePermissionsTest;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DataCategory;
import unnamed.EnergyUnit;
import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataTypes;
import unnamed.LengthUnitSystem;
import unnamed.Preconditions2;
import unnamed.SqlDatabaseSession;
import unnamed.TemperatureUnit;
import unnamed.TestRecords;
import unnamed.UnitsPreferences;
import unnamed.WeightUnitSystem;

@RunWith(RobolectricTestRunner.class)
public class ManageDataJobsTest {
    private static final String WRITE_STEPS = "android.permission.health.WRITE_STEPS";

    /** One number the app's database answers to the query. */
    public static long count(String sql) throws Exception {
        return (Long) AppStart.await(HomeScreenTest.appComponent().asyncDatabase().readRecords(session -> {
            try (Cursor cursor = ((SQLiteDatabase) ((SqlDatabaseSession) session).second).rawQuery(sql, null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        }));
    }

    /** The texts on screen once they include {@code expected} (the loads may take a while on a busy machine). */
    static List<String> shownOnceLoaded(View root, List<String> expected) throws Exception {
        List<String> shown = DataAndAccessTest.texts(root, new ArrayList<>());
        for (int i = 0; i < 20 && !shown.containsAll(expected); i++) {
            AppStart.settle();
            shown = DataAndAccessTest.texts(root, new ArrayList<>());
        }
        return shown;
    }

    static IntervalData stepsDaysAgo(int days) {
        Instant end = Instant.now().minusSeconds(days * 86400L + 600);
        return stepsAt(end.minusSeconds(3600), end, 500L);
    }

    static IntervalData stepsAt(Instant start, Instant end, long count) {
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        builder.setStartTimeWithoutZone(start);
        builder.setEndTimeWithoutZone(end);
        builder.putLongField(IntervalDataTypes.STEPS.count, count);
        return (IntervalData) TestRecords.build(builder);
    }

    public static ActivityController<RootActivity> start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(RootActivity.class, intent).setup();
    }

    /** Answers the deletion dialogs: the time range option at {@code range} (0: 24 h ... 3: all time), then Delete. */
    public static void chooseRangeAndDelete(int range) throws Exception {
        AppStart.settle();
        AlertDialog ranges = (AlertDialog) ShadowDialog.getLatestDialog();
        ranges.getListView().performItemClick(null, range, range);
        ranges.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppStart.settle();
    }

    @Test
    public void deletingACategorysLast24HoursDeletesThoseRowsAndLogsThem() throws Exception {
        ServiceClient.insert("com.example.steps", WRITE_STEPS, DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsDaysAgo(3));
        // A heart rate of the last hour is vitals data: it stays.
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_HEART_RATE",
                com.google.android.apps.healthdata.service.WriteAndPermissionsTest.heartRate(Instant.now().minusSeconds(3600), 70));
        try (ActivityController<RootActivity> controller = start()) {
            View screen = DataAndAccessTest.openActivityDataTypes(controller.get());
            DataAndAccessTest.clickText(screen, "Delete activity data");
            AppStart.settle();
            AlertDialog ranges = (AlertDialog) ShadowDialog.getLatestDialog();
            ranges.getListView().performItemClick(null, 0, 0);
            ranges.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            // Turned while the deletion runs: the screen made again tells how it went.
            java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
            try {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
                AppStart.settle();
                controller.recreate();
            } finally {
                release.countDown();
            }
            AppStart.settle();
            AlertDialog outcome = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(outcome.isShowing() && DataAndAccessTest.texts(outcome.getWindow().getDecorView(), new ArrayList<>()).contains("Data deleted"));
        }
        assertEquals(1, count("SELECT COUNT(*) FROM IntervalData"));
        assertEquals(1, count("SELECT COUNT(*) FROM SeriesData"));
        assertEquals(1, count("SELECT COUNT(*) FROM ChangeLog WHERE delete_uid IS NOT NULL"));
    }

    @Test
    public void deleteAllDataForAllTimeFromTheCategories() throws Exception {
        ServiceClient.insert("com.example.steps", WRITE_STEPS, DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsDaysAgo(40));
        // A night and a stage its app sent apart (a row of its own, joined to the night): each deletion is logged once.
        Instant night = Instant.ofEpochMilli(System.currentTimeMillis() - 7200_000);
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_SLEEP", DataEntriesTest.sleepUntil(night));
        ServiceClient.insert("com.example.steps", "android.permission.health.WRITE_SLEEP",
                com.google.android.apps.healthdata.service.SessionAggregateTest.stage(night.minusSeconds(1800), 30));
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            controller.get().findViewById(R.id.home_data_and_access).performClick();
            AppStart.settle();
            DataAndAccessTest.clickText(controller.get().getWindow().getDecorView(), "Delete all data");
            chooseRangeAndDelete(3);
        }
        assertEquals(0, count("SELECT COUNT(*) FROM IntervalData"));
        assertEquals(4, count("SELECT COUNT(*) FROM ChangeLog WHERE delete_uid IS NOT NULL"));
    }

    /** Drags the priority list's row {@code from} by one row down, with the finger on its handle. */
    static void dragRowDown(RecyclerView list, int from) throws Exception {
        View row = list.getChildAt(from);
        View next = list.getChildAt(from + 1);
        float x = 20;
        float y = row.getTop() + row.getHeight() / 2f;
        float to = next.getTop() + next.getHeight() / 2f + 5;
        long t = SystemClock.uptimeMillis();
        // As a finger's, through the window (and the screen's scroll view) in its coordinates.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View win = list.getRootView();
        x += at[0];
        y += at[1];
        to += at[1];
        win.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            win.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 4, 0));
        }
        win.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
        AppStart.settle();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void dataSourcesListTheWritersInStoredPriorityAndADragIsStored() throws Exception {
        // Landscape at the largest font size: the screen is taller than the window.
        org.robolectric.RuntimeEnvironment.setQualifiers("w780dp-h360dp-land");
        org.robolectric.RuntimeEnvironment.setFontScale(2.0f);
        IntervalData first = DataAndAccessTest.steps(1200);
        ServiceClient.insert("com.example.steps", WRITE_STEPS, first);
        // Over the same time as the first app's steps, so the second app adds nothing to today's total.
        ServiceClient.insert("com.example.other", WRITE_STEPS, stepsAt(first.startTime, first.endTime, 300));
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Data sources and priority");
            AppStart.settle();
            // Activity's apps in the order they were granted, and today's total of the first.
            List<String> expected = List.of("1", "com.example.steps", "2", "com.example.other", "Latest total", "1,200 steps");
            List<String> shown = shownOnceLoaded(root, expected);
            assertTrue(shown.toString(), shown.containsAll(expected));
            assertTrue(shown.toString(), shown.indexOf("com.example.steps") < shown.indexOf("com.example.other"));
            // The total card is headed Latest total.
            assertEquals(shown.toString(), shown.indexOf("Latest total"), shown.indexOf("1,200 steps") - 1);
            // The total scrolls into view whole.
            ArrayList<View> totals = new ArrayList<>();
            root.findViewsWithText(totals, "1,200 steps", View.FIND_VIEWS_WITH_TEXT);
            View total = totals.get(0);
            total.requestRectangleOnScreen(new android.graphics.Rect(0, 0, total.getWidth(), total.getHeight()), true);
            int[] at = new int[2];
            total.getLocationInWindow(at);
            assertTrue("the total is cut off", total.getHeight() > 0 && at[1] + total.getHeight() <= root.getHeight());
            // A row's place number stands apart from the app's name; the total's category icon is icon-sized, not its 96dp art.
            ArrayList<View> names = new ArrayList<>();
            root.findViewsWithText(names, "com.example.steps", View.FIND_VIEWS_WITH_TEXT);
            View name = names.get(0);
            assertTrue(name.getLeft() > ((View) name.getParent()).findViewById(R.id.id_00b9).getRight());
            View icon = root.findViewById(R.id.data_value_container).findViewById(R.id.id_00ff);
            assertTrue("icon " + icon.getHeight(), icon.getHeight() > 0 && icon.getHeight() <= 40 * root.getResources().getDisplayMetrics().density);
            dragRowDown(root.findViewById(R.id.app_list), 0);
            assertEquals(List.of("com.example.other", "com.example.steps"),
                    AppStart.await(HomeScreenTest.appComponent().healthDataMigrator().readCategory(DataCategory.ACTIVITY)));
            // A screen reader focuses the row's part that takes taps and drags; its Move up action (the drag's
            // alternative) puts the app back first.
            names.clear();
            root.findViewsWithText(names, "com.example.steps", View.FIND_VIEWS_WITH_TEXT);
            View focused = names.get(0);
            while (!focused.isFocusable()) {
                focused = (View) focused.getParent();
            }
            // It offers no tap, which would do nothing.
            assertTrue(!focused.createAccessibilityNodeInfo().getActionList().contains(
                    android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
            assertTrue(focused.createAccessibilityNodeInfo().getActionList().toString(), focused.performAccessibilityAction(R.id.id_0076, null));
            AppStart.settle();
            assertEquals(List.of("com.example.steps", "com.example.other"),
                    AppStart.await(HomeScreenTest.appComponent().healthDataMigrator().readCategory(DataCategory.ACTIVITY)));
            // Sleep chosen: its writer and its total (the last session's length) replace Activity's, also when the last
            // night ran past midnight (23:00 to 01:00) and a recent client stored its stages (the deep sleep after midnight).
            java.time.ZoneId zone = java.time.ZoneId.systemDefault();
            DataEntriesTest.insertWith("com.example.sleeper", DataEntriesTest.sleepUntil(
                    java.time.LocalDate.now(zone).minusDays(1).atTime(1, 0).atZone(zone).toInstant()), "android.permission.health.WRITE_SLEEP");
            ((Spinner) root.findViewById(R.id.data_type_spinner)).setSelection(1);
            shown = shownOnceLoaded(root, List.of("com.example.sleeper", "2 h of sleep"));
            assertTrue(shown.toString(), shown.containsAll(List.of("com.example.sleeper", "2 h of sleep")));
            // Its lone row can't move and offers no tap either.
            assertTrue(!root.findViewById(R.id.app_list).findViewById(R.id.id_0067).createAccessibilityNodeInfo().isClickable());
            // Turned (the activity made again), the restored Sleep still lists Sleep's apps, its total on one line beside
            // the night's dates.
            org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h780dp-port");
            controller.recreate();
            shown = shownOnceLoaded(controller.get().getWindow().getDecorView(), List.of("Sleep", "com.example.sleeper", "2 h of sleep"));
            assertTrue(shown.toString(), shown.containsAll(List.of("Sleep", "com.example.sleeper")) && !shown.contains("com.example.steps"));
            android.widget.TextView sleep = controller.get().findViewById(R.id.session_card_duration);
            assertTrue(sleep.getWidth() + " wide", sleep.getLineCount() == 1
                    && sleep.getRight() <= controller.get().findViewById(R.id.session_card_distance).getLeft());
        }
    }

    /** Steps yesterday (the last ending at midnight) and only a cadence series (and an app off the priority list) today: the total is yesterday's steps, not an empty today's. */
    @Test
    public void dataSourcesTotalIsOfTheLastDayWithRecordsNotOfALaterSeries() throws Exception {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        Instant noon = java.time.LocalDate.now(zone).minusDays(1).atTime(12, 0).atZone(zone).toInstant();
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsAt(noon, noon.plusSeconds(600), 1200));
        Instant midnight = java.time.LocalDate.now(zone).atStartOfDay(zone).toInstant();
        // Yesterday's last steps end right at midnight, the end no part of today.
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsAt(midnight.minusSeconds(600), midnight, 300));
        Instant start = midnight.plus(java.time.Duration.between(midnight, Instant.now()).dividedBy(2));
        unnamed.DataSeriesBuilder cadence = new unnamed.DataSeriesBuilder(unnamed.SeriesDataTypes.STEPS_CADENCE);
        cadence.setStartTime(start);
        cadence.setEndTime(start.plusMillis(1));
        unnamed.ViewAttributes value = new unnamed.ViewAttributes(unnamed.SeriesDataTypes.STEPS_CADENCE);
        value.setTimestamp(start);
        value.putDouble(unnamed.SeriesDataTypes.STEPS_CADENCE.sample, 150);
        cadence.addDataPoint(value.build());
        ServiceClient.insert("com.example.steps", WRITE_STEPS,
                unnamed.DataPointConverter.toProto((unnamed.StatisticsRecord) TestRecords.build(cadence)));
        // Today's steps of an app whose permissions were then removed: it leaves the priority list, and totals leave out its data.
        ServiceClient.insert("com.example.other", WRITE_STEPS, DataAndAccessTest.steps(300));
        AppStart.await(HomeScreenTest.appComponent().permissionManager().clearPermissions("com.example.other"));
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Data sources and priority");
            AppStart.settle();
            List<String> shown = shownOnceLoaded(root, List.of("com.example.steps", "1,500 steps"));
            // Yesterday's total is not labelled today's.
            assertTrue(shown.toString(), shown.contains("1,500 steps") && !shown.contains("Today’s total"));
        }
    }

    /** Taps the row of the screen titled {@code row} and the option {@code option} in its dialog. */
    static void choose(View root, String row, String option) throws Exception {
        ManagePermissionsTest.clickRow(root, row);
        AppStart.settle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (option.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        AppStart.settle();
    }

    @Test
    public void unitChoicesAreStoredShownAgainAndFormatTheTotals() throws Exception {
        ServiceClient.insert("com.example.distance", "android.permission.health.WRITE_DISTANCE", DataAndAccessTest.distance(2500));
        ServiceClient.insert("com.example.steps", WRITE_STEPS, DataAndAccessTest.steps(1200));
        unnamed.SampleBuilder temperature = new unnamed.SampleBuilder(unnamed.SampleDataTypes.BODY_TEMPERATURE);
        temperature.setStartTime(Instant.now().minusSeconds(1));
        temperature.putDoubleField((unnamed.LabeledRange) unnamed.SampleDataTypes.BODY_TEMPERATURE.temperature, 1.0);
        ServiceClient.insert("com.example.temperature", "android.permission.health.WRITE_BODY_TEMPERATURE",
                unnamed.DataPointConverter.toProto((unnamed.Sample) TestRecords.build(temperature)));
        // Before any choice, in the test locale's Fahrenheit: 1 °C is 33.8 °F.
        try (ActivityController<RootActivity> controller = DataEntriesTest.start()) {
            AppStart.settle();
            View root = controller.get().getWindow().getDecorView();
            DataEntriesTest.openDetails(root, controller.get(), "Vitals", "Body temperature", "See all entries");
            ArrayList<View> spoken = new ArrayList<>();
            root.findViewsWithText(spoken, "Fahrenheit", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(List.of("33.8 degrees Fahrenheit"), spoken.stream().map(view -> view.getContentDescription().toString()).toList());
        }
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Units");
            AppStart.settle();
            choose(root, "Distance", "Kilometers");
            choose(root, "Energy", "Kilojoules");
            choose(root, "Temperature", "Celsius");
            // Stone: not the test locale's default, so only the choice can store it.
            choose(root, "Weight", controller.get().getString(2132018271));
        }
        UnitsPreferences stored = (UnitsPreferences) AppStart.await(HomeScreenTest.appComponent().unitsDataStore().loadPreferences());
        // In the store the app's configs name (kept over an update of the app).
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "datastore/UnitStorage.pb").exists());
        assertEquals(WeightUnitSystem.UK_IMPERIAL_SYSTEM.number, stored.weightUnit);
        assertEquals(List.of(LengthUnitSystem.IMPERIAL_LENGTH_UNIT_SYSTEM.number, LengthUnitSystem.METRIC_LENGTH_UNIT_SYSTEM.number,
                EnergyUnit.KILOJOULE.number, TemperatureUnit.CELSIUS.number),
                List.of(stored.heightUnit, stored.distanceSystem, stored.calorieUnit, stored.temperatureUnit));
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Units");
            AppStart.settle();
            // The height row still shows the locale's default, the others what was chosen.
            List<String> shown = DataAndAccessTest.texts(root, new ArrayList<>());
            assertEquals(List.of("Feet and inches", "Kilometers", "Kilojoules", "Celsius"), List.of(shown.get(shown.indexOf("Height") + 1),
                    shown.get(shown.indexOf("Distance") + 1), shown.get(shown.indexOf("Energy") + 1), shown.get(shown.indexOf("Temperature") + 1)));
            // The untitled category row above them is no control a screen reader offers (it would say nothing).
            View category = ((android.view.ViewGroup) ((android.view.ViewGroup) root.findViewById(android.R.id.list_container)).getChildAt(0)).getChildAt(0);
            org.junit.Assert.assertFalse(category.createAccessibilityNodeInfo().isClickable());
        }
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Data sources and priority");
            AppStart.settle();
            // Today's totals: the distance in the chosen kilometres, beside the steps.
            List<String> cards = shownOnceLoaded(root, List.of("2.5 km", "1,200 steps"));
            assertTrue(cards.toString(), cards.containsAll(List.of("2.5 km", "1,200 steps")));
            // They fit side by side, so the stacked pair is taken out of the cards container.
            assertEquals(2, ((android.view.ViewGroup) root.findViewById(R.id.id_008f)).getChildCount());
            // The two cards are equally wide, each with its total drawn above its date.
            android.view.ViewGroup pair = root.findViewById(R.id.id_008f);
            assertEquals(pair.getChildAt(0).getWidth(), pair.getChildAt(1).getWidth());
            for (View card : List.of(pair.getChildAt(0), pair.getChildAt(1))) {
                View total = card.findViewById(R.id.session_card_duration);
                assertTrue(total.getHeight() + " high", total.getHeight() > 0
                        && total.getBottom() <= card.findViewById(R.id.session_card_distance).getTop());
            }
            // In a right-to-left language the first card (steps) is at the start, the right.
            root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            AppStart.settle();
            android.view.ViewGroup container = root.findViewById(R.id.id_008f);
            View steps = container.getChildAt(0);
            View distance = container.getChildAt(1);
            assertTrue(steps.getLeft() + " vs " + distance.getLeft(), steps.getLeft() > distance.getRight());
        }
        // Entries speak the chosen unit: a body temperature of 1 °C.
        try (ActivityController<RootActivity> controller = DataEntriesTest.start()) {
            AppStart.settle();
            View root = controller.get().getWindow().getDecorView();
            DataEntriesTest.openDetails(root, controller.get(), "Vitals", "Body temperature", "See all entries");
            ArrayList<View> spoken = new ArrayList<>();
            root.findViewsWithText(spoken, "1 degree Celsius", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(1, spoken.size());
        }
        // A weight in the chosen stone: 70 kg is 11 st 0.3 lb (a stone is 14 lb).
        ServiceClient.insert("com.example.weight", "android.permission.health.WRITE_WEIGHT", DataEntriesTest.sample(unnamed.SampleDataTypes.WEIGHT,
                unnamed.SampleDataTypes.WEIGHT.measurement, 70, Instant.now().minusSeconds(1)));
        try (ActivityController<RootActivity> controller = DataEntriesTest.start()) {
            AppStart.settle();
            View root = controller.get().getWindow().getDecorView();
            List<String> shown = DataEntriesTest.openDetails(root, controller.get(), "Body measurements", "Weight", "See all entries");
            assertTrue(shown.toString(), shown.contains("11 st 0.3 lb"));
        }
        // Kelvin chosen: the body temperature of 1 °C is 274.15 K.
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Units");
            AppStart.settle();
            choose(root, "Temperature", "Kelvin");
        }
        try (ActivityController<RootActivity> controller = DataEntriesTest.start()) {
            AppStart.settle();
            View root = controller.get().getWindow().getDecorView();
            List<String> shown = DataEntriesTest.openDetails(root, controller.get(), "Vitals", "Body temperature", "See all entries");
            assertTrue(shown.toString(), shown.contains("274.15 K"));
        }
    }


    /** Auto-delete deletes the older data at once and then daily; the screen shows the stored range and links to its help page. */
    @Test
    public void settingAutoDeleteDeletesTheOlderDataAtOnceAndThenDaily() throws Exception {
        ServiceClient.insert("com.example.steps", WRITE_STEPS, DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsDaysAgo(60));
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsDaysAgo(100));
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "Never");
            AppStart.settle();
            // Turned while the range is stored and the older data deleted.
            java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
            try {
                root.findViewById(R.id.auto_delete_three_months).performClick();
                AppStart.settle();
                controller.recreate();
            } finally {
                release.countDown();
            }
            AppStart.settle();
        }
        assertEquals(2, count("SELECT COUNT(*) FROM IntervalData"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "datastore/AutoDeleteProtoDataStore.pb").exists());
        // Opened again, the screen checks the stored range.
        try (ActivityController<RootActivity> controller = ManageDataTest.openManageData()) {
            View root = controller.get().getWindow().getDecorView();
            ManagePermissionsTest.clickRow(root, "3 months");
            AppStart.settle();
            assertTrue(((android.widget.RadioButton) root.findViewById(R.id.auto_delete_three_months)).isChecked());
            // The About card's text links to the help page.
            ArrayList<View> about = new ArrayList<>();
            root.findViewsWithText(about, controller.get().getString(R.string.card_subtitle_auto_delete_about), View.FIND_VIEWS_WITH_TEXT);
            android.widget.TextView text = (android.widget.TextView) about.get(0);
            ((android.text.Spanned) text.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(text);
            assertEquals(Intent.ACTION_VIEW, com.google.android.apps.healthdata.permissions.AppPermissionScreensTest.nextStartedAction());
        }

        // Data older than the range that comes later goes with the daily maintenance (Android 13).
        ServiceClient.insert("com.example.steps", WRITE_STEPS, stepsDaysAgo(100));
        BackgroundWorkTest.bootBroadcast();
        BackgroundWorkTest.runEnqueuedWorkOnAndroid13("daily_maintenance_worker");
        assertEquals(2, count("SELECT COUNT(*) FROM IntervalData"));
    }
}
