package com.google.android.apps.healthdata.data;

import static com.google.android.apps.healthdata.data.DataAndAccessTest.clickText;
import static com.google.android.apps.healthdata.data.DataAndAccessTest.insert;
import static com.google.android.apps.healthdata.data.DataAndAccessTest.openActivityDataTypes;
import static com.google.android.apps.healthdata.data.DataAndAccessTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.background.DataNotificationTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.service.ServiceClient;


import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.ActivitySegment;
import unnamed.DataPointConverter;
import unnamed.DataPointProto;
import unnamed.DataSeriesBuilder;
import unnamed.DistanceSegment;
import unnamed.InsertDataRequest;
import unnamed.InsertDataResponse;
import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataTypes;
import unnamed.LabeledRange;
import unnamed.RoutePoint;
import unnamed.Sample;
import unnamed.SampleBuilder;
import unnamed.SampleDataType;
import unnamed.SampleDataTypes;
import unnamed.SeriesDataTypes;
import unnamed.SeriesType;
import unnamed.SessionUpdateEvent;
import unnamed.StatisticsRecord;
import unnamed.TestRecords;
import unnamed.ViewAttributes;

@RunWith(RobolectricTestRunner.class)
public class DataEntriesTest {

    public static ActivityController<RootActivity> start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(RootActivity.class, intent).setup();
    }

    /** Steps counted today, in the minute before {@code end} (never before midnight). */
    static IntervalData stepsToday(long count, Instant end) {
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        Instant midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant();
        builder.setStartTimeWithoutZone(Collections.max(List.of(midnight, end.minusSeconds(60))));
        builder.setEndTimeWithoutZone(end);
        builder.putLongField(IntervalDataTypes.STEPS.count, count);
        return (IntervalData) TestRecords.build(builder);
    }

    /** From home: Data and access, Activity, Steps, See all entries. */
    static View openStepsEntries(RootActivity activity) throws Exception {
        View screen = openActivityDataTypes(activity);
        clickText(screen, "Steps");
        AppStart.settle();
        clickText(screen, "See all entries");
        AppStart.settle();
        return screen;
    }

    @Test
    public void seeAllEntriesShowsTodaysEntriesUnderTheirTotalAndTheDayBeforeHasNone() throws Exception {
        Instant end = Instant.now().minusSeconds(1);
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", stepsToday(1200, end));
        insert("com.example.walk", "android.permission.health.WRITE_STEPS", stepsToday(300, end));
        try (ActivityController<RootActivity> controller = start()) {
            View screen = openActivityDataTypes(controller.get());
            clickText(screen, "Steps");
            AppStart.settle();
            // The entries show the loading view until they are loaded.
            DataAndAccessTest.tapShowsLoadingUntilLoaded(screen, "See all entries");
            // An entry shows its value beside its time.
            assertTrue(seen(screen.findViewById(R.id.data_entry_main)) && seen(screen.findViewById(R.id.data_entry_detail)));
            List<String> shown = texts(screen, new ArrayList<>());
            // The two apps' steps cover the same minutes: the total counts them once, from the app
            // first in the priority list; it comes before both entries.
            int total = shown.indexOf("1,200 steps");
            assertEquals(shown.toString(), "com.example.pedometer", shown.get(total + 1));
            assertTrue(shown.toString(), shown.lastIndexOf("1,200 steps") > total + 1 && shown.indexOf("300 steps") > total);

            controller.get().findViewById(R.id.navigation_back).performClick();
            AppStart.settle();
            shown = texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("No data"));
            assertEquals(shown.toString(), -1, shown.indexOf("1,200 steps"));
        }
        // A day's total above what one record may hold (two more walks of 600,000 steps) heads the entries too.
        insert("com.example.walk", "android.permission.health.WRITE_STEPS", stepsToday(600_000, end.minusSeconds(120)));
        insert("com.example.walk", "android.permission.health.WRITE_STEPS", stepsToday(600_000, end.minusSeconds(240)));
        try (ActivityController<RootActivity> controller = start()) {
            List<String> shown = texts(openStepsEntries(controller.get()), new ArrayList<>());
            assertTrue(shown.toString(), shown.indexOf("1,201,200 steps") > 0 && shown.indexOf("1,201,200 steps") < shown.indexOf("1,200 steps"));
        }
    }

    /** Turned (the activity made again), the entries stay those of the day chosen before, as its date says. */
    @Test
    public void theChosenDaysEntriesStayAfterTurningTheDevice() throws Exception {
        // Steps from midnight on: the day before still has none.
        IntervalDataBuilder steps = stepsToday(1200, Instant.now().minusSeconds(1)).toBuilder();
        steps.setStartTimeWithoutZone(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", (IntervalData) TestRecords.build(steps));
        try (ActivityController<RootActivity> controller = start()) {
            openStepsEntries(controller.get());
            controller.get().findViewById(R.id.navigation_back).performClick();
            AppStart.settle();
            controller.recreate();
            AppStart.settle();
            List<String> shown = texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("No data") && !shown.contains("1,200 steps"));
            // The zone moves five hours west while the app is in the background: back on the screen, the
            // day shown is that date in the new zone (its evening holds the steps).
            TimeZone zone = TimeZone.getDefault();
            TextView day = controller.get().findViewById(R.id.navigation_date_text);
            String shownDay = day.getText().toString();
            controller.pause().stop();
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 - 18000)));
            try {
                controller.restart().start().resume();
                AppStart.settle();
                shown = texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
                assertTrue(shown.toString(), shown.contains(shownDay) && shown.contains("1,200 steps"));
                // Five hours further west while the screen shows: back still goes to the day before the one shown.
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 - 36000)));
                controller.get().findViewById(R.id.navigation_back).performClick();
                AppStart.settle();
                assertEquals(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                        .format(LocalDate.now(zone.toZoneId()).minusDays(2)), day.getText().toString());
            } finally {
                TimeZone.setDefault(zone);
            }
            // Turned again and left for home, the screens' data subscriptions are gone from the
            // app's change registry: none is left behind per turn or per visit.
            controller.recreate();
            AppStart.settle();
            for (int i = 0; i < 4; i++) {
                controller.get().onBackPressed();
                AppStart.settle();
            }
            java.lang.reflect.Field observers = unnamed.EventLogger.class.getDeclaredField("observers");
            observers.setAccessible(true);
            assertEquals(null, ((java.util.Map<?, ?>) observers.get(com.google.android.apps.healthdata.home.HomeScreenTest
                    .appComponent().eventLoggerProvider.get())).get(unnamed.DataReader.METRIC_DATA_KEY));
        }
    }

    /**
     * On one app's entries of today, the forward arrow (its button disabled, and drawn so) does not
     * move to tomorrow; turned, the entries stay those of the period chosen before, as the period's
     * name says.
     */
    @Test
    public void theChosenPeriodsAppEntriesStayAfterTurningTheDevice() throws Exception {
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", stepsToday(1200, Instant.now().minusSeconds(1)));
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            openDetails(screen, controller.get(), "Activity", "Steps", "com.example.pedometer", "See app data", "Steps");
            // A step entry is no series: its menu would hold nothing, so no menu button is shown for it.
            if (screen.findViewById(R.id.data_entry_menu_button).isShown()) {
                screen.findViewById(R.id.data_entry_menu_button).performClick();
                assertTrue("the menu has an item", ShadowPopupMenu.getLatestPopupMenu().getMenu().hasVisibleItems());
            }
            assertFalse(screen.findViewById(R.id.healthdata_next_button).isEnabled());
            // It is drawn disabled too.
            int[] drawn = screen.findViewById(R.id.healthdata_next_button).getDrawableState();
            assertFalse(java.util.Arrays.toString(drawn), java.util.Arrays.stream(drawn).anyMatch(state -> state == android.R.attr.state_enabled));
            // Nor offered as a control to a screen reader.
            assertFalse(screen.findViewById(R.id.right_arrow).createAccessibilityNodeInfo().getActionList()
                    .contains(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
            // The arrow inside the labelled Next is not exposed to a screen reader as a second, unlabelled stop.
            assertFalse(screen.findViewById(R.id.healthdata_next_button).isImportantForAccessibility());
            screen.findViewById(R.id.right_arrow).performClick();
            AppStart.settle();
            List<String> today = texts(screen, new ArrayList<>());
            assertTrue(today.toString(), today.contains("Today") && today.contains("1,200 steps"));
            ((Spinner) screen.findViewById(R.id.period_spinner)).setSelection(2);
            AppStart.settle();
            screen.findViewById(R.id.left_arrow).performClick();
            AppStart.settle();
            controller.recreate();
            AppStart.settle();
            List<String> shown = texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Last month") && shown.contains("No data") && !shown.contains("1,200 steps"));
            // On last month the forward arrow moves again, back to this month's entries.
            assertTrue(controller.get().findViewById(R.id.right_arrow).isEnabled());
            controller.get().findViewById(R.id.right_arrow).performClick();
            AppStart.settle();
            assertTrue(texts(controller.get().getWindow().getDecorView(), new ArrayList<>()).contains("1,200 steps"));
        }
        // On yesterday, the zone moves five hours west while the app is in the background: back on it, the day shown
        // is that date in the new zone (its evening holds today's first minutes); five more while shown, back goes to the day before.
        TimeZone zone = TimeZone.getDefault();
        Instant midnight = LocalDate.now().atStartOfDay(zone.toZoneId()).toInstant();
        for (long[] steps : new long[][] {{777, 60}, {555, 60 - 86400}}) {
            IntervalDataBuilder builder = stepsToday(steps[0], Instant.now()).toBuilder();
            builder.setStartTimeWithoutZone(midnight.plusSeconds(steps[1]));
            builder.setEndTimeWithoutZone(midnight.plusSeconds(steps[1] + 60));
            insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", (IntervalData) TestRecords.build(builder));
        }
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            openDetails(screen, controller.get(), "Activity", "Steps", "com.example.pedometer", "See app data", "Steps");
            screen.findViewById(R.id.left_arrow).performClick();
            AppStart.settle();
            controller.pause().stop();
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 - 18000)));
            controller.restart().start().resume();
            AppStart.settle();
            assertTrue(texts(screen, new ArrayList<>()).toString(), texts(screen, new ArrayList<>()).contains("777 steps"));
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 - 36000)));
            screen.findViewById(R.id.left_arrow).performClick();
            AppStart.settle();
            assertTrue(texts(screen, new ArrayList<>()).toString(), texts(screen, new ArrayList<>()).contains("555 steps"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Whether a person can see {@code view}: it is shown and laid out with some width. */
    static boolean seen(View view) {
        return view != null && view.isShown() && view.getWidth() > 0;
    }

    @Test
    public void deletingAnEntryFromItsMenuRemovesItFromTheDay() throws Exception {
        Instant end = Instant.now().minusSeconds(1);
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", stepsToday(1200, end));
        insert("com.example.walk", "android.permission.health.WRITE_STEPS", stepsToday(300, end.minusSeconds(70)));
        DataNotificationTest.registerForSteps("com.example.coach", "com.example.coach.STEPS_CHANGED");
        try (ActivityController<RootActivity> controller = start()) {
            View screen = openStepsEntries(controller.get());
            // The entries screen is titled with the type it lists.
            assertEquals("Steps", controller.get().getTitle().toString());
            // The newest entry (the pedometer's) comes first.
            screen.findViewById(R.id.data_entry_menu_button).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_item));
            AppStart.settle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Turned while the entry is deleted: the screen made again tells how it went.
            java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
            try {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                AppStart.settle();
                controller.recreate();
            } finally {
                release.countDown();
            }
            AppStart.settle();
            AlertDialog outcome = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(outcome.isShowing() && texts(outcome.getWindow().getDecorView(), new ArrayList<>()).contains("Data deleted"));
            screen = controller.get().getWindow().getDecorView();
            List<String> shown = texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("300 steps"));
            assertEquals(shown.toString(), -1, shown.indexOf("1,200 steps"));
            // An app registered for steps changes is told, as after the other deletions.
            for (int i = 0; i < 40 && DataNotificationTest.broadcasts("com.example.coach", "com.example.coach.STEPS_CHANGED").isEmpty(); i++) {
                AppStart.settle();
            }
            assertEquals(1, DataNotificationTest.broadcasts("com.example.coach", "com.example.coach.STEPS_CHANGED").size());
        }
    }

    @Test
    public void oneAppsDataByPermissionGroupOpensItsEntriesOfTheChosenPeriod() throws Exception {
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", stepsToday(1200, Instant.now().minusSeconds(1)));
        insert("com.example.pedometer", "android.permission.health.WRITE_DISTANCE", DataAndAccessTest.distance(2500));
        insert("com.example.walk", "android.permission.health.WRITE_STEPS", stepsToday(300, Instant.now().minusSeconds(1)));
        Instant minute = minuteAQuarterHourBack();
        ServiceClient.insert("com.example.pedometer", "android.permission.health.WRITE_STEPS",
                series(SeriesDataTypes.STEPS_CADENCE, minute, 150, 160));
        ServiceClient.insert("com.example.pedometer", "android.permission.health.WRITE_WEIGHT",
                sample(SampleDataTypes.WEIGHT, SampleDataTypes.WEIGHT.measurement, 70, minute));
        String[] range;
        try (ActivityController<RootActivity> controller = start()) {
            // From the app's row on the type's access screen, through its app access screen.
            View screen = openActivityDataTypes(controller.get());
            clickText(screen, "Steps");
            AppStart.settle();
            clickText(screen, "com.example.pedometer");
            AppStart.settle();
            clickText(screen, "See app data");
            AppStart.settle();
            List<String> shown = texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Distance") && shown.contains("Steps"));

            clickText(screen, "Steps");
            AppStart.settle();
            shown = texts(screen, new ArrayList<>());
            // Only the app's own entries: not another app's steps.
            assertTrue(shown.toString(), shown.contains("Today") && shown.contains("1,200 steps") && !shown.contains("300 steps"));
            assertTrue(seen(screen.findViewById(R.id.data_entry_main)) && seen(screen.findViewById(R.id.data_entry_detail)));
            // The cadence series' range (two seconds) starts and ends in the same minute.
            range = shown.get(shown.indexOf("155 steps/min") - 1).split(" – ");
            assertEquals(shown.toString(), range[0], range[1]);
            ((Spinner) screen.findViewById(R.id.period_spinner)).setSelection(1);
            AppStart.settle();
            shown = texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("This week") && shown.contains("1,200 steps"));
            screen.findViewById(R.id.left_arrow).performClick();
            AppStart.settle();
            shown = texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Last week") && shown.contains("No data"));

            // A month a year back is neither this month nor last month. Month view opens on the
            // month that holds last week's start.
            ((Spinner) screen.findViewById(R.id.period_spinner)).setSelection(2);
            AppStart.settle();
            shown = texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("This month") || shown.contains("Last month"));
            for (int month = 0; month < 12; month++) {
                screen.findViewById(R.id.left_arrow).performClick();
                AppStart.settle();
            }
            shown = texts(screen, new ArrayList<>());
            assertFalse(shown.toString(), shown.contains("This month") || shown.contains("Last month"));
        }
        try (ActivityController<RootActivity> controller = start()) {
            // The app's weight, measured in the cadence's minute.
            AppStart.settle();
            List<String> shown = openDetails(controller.get().getWindow().getDecorView(), controller.get(),
                    "Activity", "Steps", "com.example.pedometer", "See app data", "Weight");
            assertEquals(shown.toString(), range[0], shown.get(shown.indexOf("154.3 lb") - 1));
        }
    }

    /** A run today with one segment, one lap and a route of two points. */
    public static IntervalData runToday(Instant end) {
        Instant start = Collections.max(List.of(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant(),
                end.minusSeconds(1200)));
        Instant middle = start.plus(java.time.Duration.between(start, end).dividedBy(2));
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.ACTIVITY_SESSION);
        builder.setStartTimeWithoutZone(start);
        builder.setEndTimeWithoutZone(end);
        builder.putStringDefField(IntervalDataTypes.ACTIVITY_SESSION.activityType, "running");
        builder.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.segments, List.of(new ActivitySegment(start, middle, 38, 0)));
        builder.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.laps, List.of(new DistanceSegment(start, middle, 400)));
        builder.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.route, List.of(
                new RoutePoint(start, 51.5, -0.12, Optional.empty(), Optional.empty(), Optional.empty()),
                new RoutePoint(middle, 51.51, -0.13, Optional.empty(), Optional.empty(), Optional.empty())));
        return (IntervalData) TestRecords.build(builder);
    }

    /** Inserts the record through the bound service for an app granted the permissions; gives its uid. */
    public static String insertWith(String packageName, IntervalData record, String... permissions) throws Exception {
        ServiceClient.grant(packageName, permissions);
        ServiceClient.Callback callback = new ServiceClient.Callback("IInsertDataCallback", InsertDataResponse.CREATOR);
        // A client library recent enough to send the session's segments, laps and route.
        ServiceClient.call(10, ServiceClient.requestInfo(packageName, 200),
                new InsertDataRequest(List.of(DataPointConverter.toProto(record))), callback);
        return (String) ((InsertDataResponse) callback.awaitSuccess().result).dataPointUids.get(0);
    }

    /** A night's sleep ending at {@code end}: light, then deep sleep. */
    public static IntervalData sleepUntil(Instant end) {
        Instant start = end.minusSeconds(7200);
        Instant middle = end.minusSeconds(3600);
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.SLEEP_SESSION);
        builder.setStartTimeWithoutZone(start);
        builder.setEndTimeWithoutZone(end);
        builder.putSubtypes(IntervalDataTypes.SLEEP_SESSION.stages, List.of(
                new SessionUpdateEvent(start, middle, "light"), new SessionUpdateEvent(middle, end, "deep")));
        return (IntervalData) TestRecords.build(builder);
    }

    /** From home: Data and access, then the views showing each text in turn (category, type, See all entries, ...). */
    public static List<String> openDetails(View screen, RootActivity activity, String... path) throws Exception {
        activity.findViewById(R.id.home_data_and_access).performClick();
        AppStart.settle();
        for (String text : path) {
            clickText(screen, text);
            AppStart.settle();
        }
        return texts(screen, new ArrayList<>());
    }

    /** While a session's details load, the details screen shows its loading indicator. */
    @Test
    public void entryDetailsShowTheLoadingViewWhileTheyLoad() throws Exception {
        insertWith("com.example.runner", runToday(Instant.now().minusSeconds(1)),
                "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE");
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            openDetails(screen, controller.get(), "Activity", "Exercise", "See all entries");
            DataAndAccessTest.tapShowsLoadingUntilLoaded(screen, "(Running)");
        }
    }

    @Test
    public void entryDetailsShowTheSessionsSegmentsLapsAndRouteAndTheSleepStages() throws Exception {
        // Stored times are whole milliseconds.
        Instant end = Instant.now().minusSeconds(1).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        insertWith("com.example.runner", runToday(end),
                "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE");
        // Repetitions beyond an int are refused, not stored wrapped round (3,000,000,000 read back as -1,294,967,296).
        DataPointProto run = DataPointConverter.toProto(runToday(end));
        unnamed.DataPointListProto list = (unnamed.DataPointListProto) ((unnamed.DataValue) run.values.get("segments")).value;
        unnamed.ProtoBuilder segment = DataPointProto.DEFAULT_INSTANCE.newBuilderFrom((DataPointProto) list.dataPoints.get(0));
        ((DataPointProto) segment.instance).values = ((DataPointProto) segment.instance).values.mutableCopy();
        ((DataPointProto) segment.instance).values.put("reps", DataPointConverter.toValue(3_000_000_000L));
        list.dataPoints = unnamed.GeneratedMessageLite.mutableCopy(list.dataPoints);
        list.dataPoints.set(0, segment.build());
        assertThrows(ArithmeticException.class, () -> ServiceClient.call(10, ServiceClient.requestInfo("com.example.runner", 200),
                new InsertDataRequest(List.of(run)), new ServiceClient.Callback("IInsertDataCallback", null)));
        // Segment types the details screen has no name for (0, 68 in a workout) are refused.
        IntervalDataBuilder workout = runToday(end).toBuilder();
        workout.putStringDefField(IntervalDataTypes.ACTIVITY_SESSION.activityType, "workout");
        for (int type : new int[] {0, 68}) {
            workout.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.segments, List.of(new ActivitySegment(end.minusSeconds(60), end, type, 0)));
            assertThrows(IllegalArgumentException.class, () -> insertWith("com.example.runner",
                    (IntervalData) TestRecords.build(workout), "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE"));
        }
        // A running segment in a strength training session, which the platform refuses (leaving it out of the migration), is refused.
        IntervalDataBuilder running = runToday(end).toBuilder();
        running.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.segments, List.of(new ActivitySegment(end.minusSeconds(60), end, 46, 0)));
        DataPointProto lifting = DataPointConverter.toProto((IntervalData) TestRecords.build(running));
        lifting.values = lifting.values.mutableCopy();
        lifting.values.put("activityType", DataPointConverter.toValue("strength_training"));
        assertThrows(IllegalStateException.class, () -> ServiceClient.call(10, ServiceClient.requestInfo("com.example.runner", 200),
                new InsertDataRequest(List.of(lifting)), new ServiceClient.Callback("IInsertDataCallback", null)));
        // A bench press session (two days ago) with a segment of type 4, which the platform takes in strength training, is taken.
        Instant pressed = end.minus(java.time.Duration.ofDays(2));
        IntervalDataBuilder press = new IntervalDataBuilder(IntervalDataTypes.ACTIVITY_SESSION);
        press.setStartTimeWithoutZone(pressed);
        press.setEndTimeWithoutZone(pressed.plusSeconds(60));
        press.putStringDefField(IntervalDataTypes.ACTIVITY_SESSION.activityType, "bench_press");
        press.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.segments, List.of(new ActivitySegment(pressed, pressed.plusSeconds(60), 4, 0)));
        insertWith("com.example.runner", (IntervalData) TestRecords.build(press), "android.permission.health.WRITE_EXERCISE");
        // A lap's length outside 0 to 1,000,000 m (shown as "0 mi" for NaN, a wrapped number for infinity) is refused.
        IntervalDataBuilder lap = runToday(end).toBuilder();
        for (double length : new double[] {Double.NaN, Double.POSITIVE_INFINITY, -400, 1_000_000.5}) {
            lap.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.laps, List.of(new DistanceSegment(end.minusSeconds(60), end, length)));
            assertThrows(IllegalArgumentException.class, () -> insertWith("com.example.runner",
                    (IntervalData) TestRecords.build(lap), "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE"));
        }
        // A sleep stage the details screen does not know, one ending before it starts (shown as "-1 min"), or one of no length
        // (which the platform refuses, leaving the night out of the migration) is refused.
        IntervalDataBuilder dozing = sleepUntil(end).toBuilder();
        for (SessionUpdateEvent stage : List.of(new SessionUpdateEvent(end.minusSeconds(60), end, "dozing"), new SessionUpdateEvent(end, end.minusSeconds(60), "awake"),
                new SessionUpdateEvent(end, end, "light"))) {
            dozing.putSubtypes(IntervalDataTypes.SLEEP_SESSION.stages, List.of(stage));
            assertThrows(IllegalArgumentException.class, () -> insertWith("com.example.sleeper", (IntervalData) TestRecords.build(dozing), "android.permission.health.WRITE_SLEEP"));
        }
        // A night from 11 PM to 1 AM: its last hour is today's.
        IntervalDataBuilder night = sleepUntil(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().plusSeconds(3600)).toBuilder();
        night.putStringField(IntervalDataTypes.SLEEP_SESSION.notes, "Restful");
        insertWith("com.example.sleeper", (IntervalData) TestRecords.build(night), "android.permission.health.WRITE_SLEEP");
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            List<String> shown = openDetails(screen, controller.get(), "Activity", "Exercise", "See all entries");
            // The day's exercise time heads the entries, with the app it comes from.
            Instant midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant();
            String total = java.time.Duration.between(Collections.max(List.of(midnight, end.minusSeconds(1200))), end)
                    .toMinutes() + " min";
            assertEquals(shown.toString(), "com.example.runner", shown.get(shown.indexOf(total) + 1));
            // The details screen shows no error while it loads.
            boolean[] errorShownAtStart = new boolean[1];
            controller.get().getFragmentManager().registerFragmentLifecycleCallbacks(new android.app.FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(android.app.FragmentManager manager, android.app.Fragment fragment, View view, android.os.Bundle state) {
                    errorShownAtStart[0] |= view.findViewById(R.id.error_view) != null
                            && view.findViewById(R.id.error_view).getVisibility() == View.VISIBLE;
                }
            }, true);
            clickText(screen, "(Running)");
            AppStart.settle();
            assertFalse(errorShownAtStart[0]);
            shown = texts(screen, new ArrayList<>());
            int segments = shown.indexOf("Segments");
            int laps = shown.indexOf("Laps");
            assertTrue(shown.toString(), segments > 0 && laps > segments + 1 && shown.get(laps + 1).contains("com.example.runner")
                    && shown.get(laps + 2).equals("0.25 mi"));
            // The session's value, its route map and its lap's distance show beside their times.
            ArrayList<View> values = new ArrayList<>();
            screen.findViewsWithText(values, "(Running)", View.FIND_VIEWS_WITH_TEXT);
            screen.findViewsWithText(values, "0.25 mi", View.FIND_VIEWS_WITH_TEXT);
            screen.findViewsWithText(values, "Map of the route of this activity", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(3, values.size());
            assertTrue(values.stream().allMatch(DataEntriesTest::seen));
            // The map draws the route's line (not an empty map).
            android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    values.get(2).getWidth(), values.get(2).getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
            values.get(2).draw(canvas);
            android.graphics.Path line = ((org.robolectric.shadows.ShadowLegacyCanvas) org.robolectric.shadow.api.Shadow.extract(canvas)).getDrawnPath(0);
            assertFalse(((org.robolectric.shadows.ShadowLegacyPath) org.robolectric.shadow.api.Shadow.extract(line)).getPoints().isEmpty());
        }
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            List<String> shown = openDetails(screen, controller.get(), "Sleep", "Sleep", "See all entries");
            assertEquals(shown.toString(), "com.example.sleeper", shown.get(shown.indexOf("1 h") + 1));
            // The night's entry is its session: its stages show on the session's details only.
            assertTrue(shown.toString(), shown.contains("2 h of sleep • Restful")
                    && shown.stream().noneMatch(text -> text.contains("Light sleep") || text.contains("Deep sleep")));
            clickText(screen, "2 h of sleep");
            AppStart.settle();
            shown = texts(screen, new ArrayList<>());
            // The session's notes follow its text.
            int session = shown.indexOf("2 h of sleep • Restful");
            assertTrue(shown.toString(), session > 0 && shown.indexOf("1 h • Light sleep") > session
                    && shown.indexOf("1 h • Deep sleep") > shown.indexOf("1 h • Light sleep"));
            // Each stage's value shows right below its time.
            ArrayList<View> stage = new ArrayList<>();
            screen.findViewsWithText(stage, "1 h • Deep sleep", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(((android.view.ViewGroup) stage.get(0).getParent()).getChildAt(0).getBottom(), stage.get(0).getTop());
            // No route map on a sleep session's details.
            List<View> all = new ArrayList<>();
            collect(screen, all);
            assertFalse(all.stream().anyMatch(view -> view instanceof com.google.android.apps.healthdata.data.ui.routes.MapView && view.isShown()));
        }
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aSessionsSegmentShowsItsValueRightBelowItsTime() throws Exception {
        Instant end = Instant.now().minusSeconds(1).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        // A route of one location.
        IntervalDataBuilder run = runToday(end).toBuilder();
        run.putSubtypes(IntervalDataTypes.ACTIVITY_SESSION.route, runToday(end).getSubtypeList(IntervalDataTypes.ACTIVITY_SESSION.route).subList(0, 1));
        insertWith("com.example.runner", (IntervalData) TestRecords.build(run),
                "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_EXERCISE_ROUTE");
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            openDetails(screen, controller.get(), "Activity", "Exercise", "See all entries", "(Running)");
            ArrayList<View> values = new ArrayList<>();
            screen.findViewsWithText(values, "0.25 mi", View.FIND_VIEWS_WITH_TEXT);
            View value = values.get(0);
            // No empty line between the lap's time and its distance.
            assertEquals(((View) value.getParent()).findViewById(R.id.title).getBottom(), value.getTop());
            // The map marks the route's one location (a line of no length, drawn as a dot).
            screen.findViewsWithText(values, "Map of the route of this activity", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    values.get(1).getWidth(), values.get(1).getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
            values.get(1).draw(canvas);
            android.graphics.Path line = ((org.robolectric.shadows.ShadowLegacyCanvas) org.robolectric.shadow.api.Shadow.extract(canvas)).getDrawnPath(0);
            assertTrue(((org.robolectric.shadows.ShadowLegacyPath) org.robolectric.shadow.api.Shadow.extract(line)).getPoints().stream()
                    .anyMatch(point -> point.getType() == org.robolectric.shadows.ShadowPath.Point.Type.LINE_TO));
        }
    }

    @Test
    public void aMenstruationPeriodEntryShowsTheDayOfThePeriod() throws Exception {
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.MENSTRUATION_PERIOD);
        builder.setStartTimeWithoutZone(LocalDate.now().minusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant());
        builder.setEndTimeWithoutZone(Instant.now().minusSeconds(1));
        insertWith("com.example.cycle", (IntervalData) TestRecords.build(builder), "android.permission.health.WRITE_MENSTRUATION");
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            List<String> shown = openDetails(screen, controller.get(), "Cycle tracking", "Menstruation", "See all entries");
            assertTrue(shown.toString(), shown.contains("Day 3 of 3"));
            // The day before is the period's second day.
            controller.get().findViewById(R.id.navigation_back).performClick();
            AppStart.settle();
            assertTrue(texts(screen, new ArrayList<>()).contains("Day 2 of 3"));
        }
        // One app's entries screen shows it the same way.
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            List<String> shown = texts(openAppsMenstruation(controller.get(), "com.example.cycle"), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Day 3 of 3"));
        }
    }

    /** A period written up to midnight counts that midnight's day as its last: that day lists it as its last day. */
    @Test
    public void aPeriodEndingAtMidnightIsListedOnItsLastDay() throws Exception {
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.MENSTRUATION_PERIOD);
        builder.setStartTimeWithoutZone(LocalDate.now().minusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant());
        builder.setEndTimeWithoutZone(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
        insertWith("com.example.cycle", (IntervalData) TestRecords.build(builder), "android.permission.health.WRITE_MENSTRUATION");
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            List<String> shown = openDetails(screen, controller.get(), "Cycle tracking", "Menstruation", "See all entries");
            assertTrue(shown.toString(), shown.contains("Day 4 of 4"));
        }
    }

    /** From home: the app's menstruation entries on its app data screen. */
    static View openAppsMenstruation(RootActivity activity, String app) throws Exception {
        View screen = activity.getWindow().getDecorView();
        openDetails(screen, activity, "Cycle tracking", "Menstruation", app, "See app data", "Menstruation");
        return screen;
    }

    @Test
    public void aPeriodStartingInsideTheWeekOrMonthShownCountsFromItsFirstDay() throws Exception {
        // A period that started today: unless today is a Monday, the week began before it; unless
        // today is the 1st, so did the month.
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.MENSTRUATION_PERIOD);
        builder.setStartTimeWithoutZone(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
        builder.setEndTimeWithoutZone(Instant.now().minusSeconds(1));
        insertWith("com.example.cycle", (IntervalData) TestRecords.build(builder), "android.permission.health.WRITE_MENSTRUATION");
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = openAppsMenstruation(controller.get(), "com.example.cycle");
            for (int period : new int[] {1, 2}) {
                ((Spinner) screen.findViewById(R.id.period_spinner)).setSelection(period);
                AppStart.settle();
                List<String> shown = texts(screen, new ArrayList<>());
                assertTrue(shown.toString(), shown.contains("Day 1 of 1"));
            }
        }
    }

    /** In Arabic (Egypt) the day's date is in the Arabic-Indic digits of its entries' times and values. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar-rEG")
    public void theDayIsShownInTheDigitsOfItsEntries() throws Exception {
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", stepsToday(1200, Instant.now().minusSeconds(1)));
        try (ActivityController<RootActivity> controller = start()) {
            View screen = openStepsEntries(controller.get());
            assertTrue(texts(screen, new ArrayList<>()).toString(), texts(screen, new ArrayList<>()).contains("١٬٢٠٠ steps"));
            String day = ((TextView) screen.findViewById(R.id.navigation_date_text)).getText().toString();
            assertTrue(day, day.chars().anyMatch(Character::isDigit) && day.chars().filter(Character::isDigit).allMatch(c -> c >= '٠' && c <= '٩'));
        }
    }

    @Test
    public void theForwardArrowLeavesADayOfTwentyFiveHours() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York's clocks went back an hour on 2 November 2025.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try (ActivityController<RootActivity> controller = start()) {
            insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", stepsToday(1200, Instant.now().minusSeconds(1)));
            // Steps in that day's last hour (23:30 after the clocks went back) are the day's.
            IntervalDataBuilder late = stepsToday(777, Instant.now().minusSeconds(1)).toBuilder();
            late.setStartTimeWithoutZone(Instant.parse("2025-11-03T04:30:00Z"));
            late.setEndTimeWithoutZone(Instant.parse("2025-11-03T04:31:00Z"));
            insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", (IntervalData) TestRecords.build(late));
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            openDetails(screen, controller.get(), "Activity", "Steps", "See all entries");
            screen.findViewById(R.id.navigation_date_text).performClick();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2025, 10, 2);
            // Turned with the picker open: it opens again at the date chosen in it.
            controller.recreate();
            AppStart.settle();
            assertTrue("the picker opens again", ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing());
            picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            screen = controller.get().getWindow().getDecorView();
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            assertTrue(texts(screen, new ArrayList<>()).toString(), texts(screen, new ArrayList<>()).contains("777 steps"));
            // Turned, the restored day still ends at its own midnight.
            controller.recreate();
            AppStart.settle();
            screen = controller.get().getWindow().getDecorView();
            assertTrue(texts(screen, new ArrayList<>()).toString(), texts(screen, new ArrayList<>()).contains("777 steps"));
            screen.findViewById(R.id.navigation_forward).performClick();
            AppStart.settle();
            assertEquals(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                    .format(LocalDate.of(2025, 11, 3)),
                    ((TextView) screen.findViewById(R.id.navigation_date_text)).getText().toString());
        }
        // A Sunday whose midnight Santiago's clocks skip, picked and turned: the day restored still ends at Monday's midnight.
        LocalDate sunday = santiagoSundayWithStepsOnItsMonday();
        try (ActivityController<RootActivity> controller = start()) {
            View screen = openStepsEntries(controller.get());
            screen.findViewById(R.id.navigation_date_text).performClick();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(sunday.getYear(), sunday.getMonthValue() - 1, sunday.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            controller.recreate();
            AppStart.settle();
            List<String> shown = texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("No data") && !shown.contains("444 steps"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** An app's entries by week: a week whose Sunday has 23 hours (clocks going forward) is labelled Monday to Sunday; by day, such a Sunday ends at its Monday. */
    @Test
    public void aWeekWithAShortSundayEndsOnItsSunday() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", stepsToday(1200, Instant.now().minusSeconds(1)));
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            openDetails(screen, controller.get(), "Activity", "Steps", "com.example.pedometer", "See app data", "Steps");
            ((Spinner) screen.findViewById(R.id.period_spinner)).setSelection(1);
            AppStart.settle();
            // Back to the week of the last time Sydney's clocks went forward (a Sunday).
            java.time.zone.ZoneOffsetTransition change = ZoneId.systemDefault().getRules().previousTransition(Instant.now());
            while (!change.isGap()) {
                change = ZoneId.systemDefault().getRules().previousTransition(change.getInstant());
            }
            LocalDate monday = change.getDateTimeBefore().toLocalDate().minusDays(6);
            LocalDate thisMonday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
            for (long week = java.time.temporal.ChronoUnit.WEEKS.between(monday, thisMonday); week > 0; week--) {
                screen.findViewById(R.id.left_arrow).performClick();
                AppStart.settle();
            }
            String label = android.text.format.DateUtils.formatDateRange(controller.get(),
                    monday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    monday.plusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), 16);
            assertTrue(label + " " + texts(screen, new ArrayList<>()), texts(screen, new ArrayList<>()).contains(label));
        }
        // By day, a Sunday whose midnight Santiago's clocks skip ends at Monday's midnight: Monday's first steps are Monday's only.
        LocalDate sunday = santiagoSundayWithStepsOnItsMonday();
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            View screen = controller.get().getWindow().getDecorView();
            openDetails(screen, controller.get(), "Activity", "Steps", "com.example.pedometer", "See app data", "Steps");
            for (long day = java.time.temporal.ChronoUnit.DAYS.between(sunday, LocalDate.now()); day > 0; day--) {
                screen.findViewById(R.id.left_arrow).performClick();
                AppStart.settle();
            }
            assertFalse(texts(screen, new ArrayList<>()).toString(), texts(screen, new ArrayList<>()).contains("444 steps"));
            screen.findViewById(R.id.right_arrow).performClick();
            AppStart.settle();
            assertTrue(texts(screen, new ArrayList<>()).toString(), texts(screen, new ArrayList<>()).contains("444 steps"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Sets Santiago's zone; gives the last Sunday whose midnight its clocks skipped (00:00 is 01:00), with 444 steps at 00:30 on its Monday. */
    static LocalDate santiagoSundayWithStepsOnItsMonday() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Santiago"));
        java.time.zone.ZoneOffsetTransition gap = ZoneId.systemDefault().getRules().previousTransition(Instant.now());
        while (!gap.isGap()) {
            gap = ZoneId.systemDefault().getRules().previousTransition(gap.getInstant());
        }
        Instant monday = gap.getDateTimeBefore().toLocalDate().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant();
        IntervalDataBuilder early = stepsToday(444, Instant.now()).toBuilder();
        early.setStartTimeWithoutZone(monday.plusSeconds(1800));
        early.setEndTimeWithoutZone(monday.plusSeconds(1860));
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", (IntervalData) TestRecords.build(early));
        return gap.getDateTimeBefore().toLocalDate();
    }

    /** A sample of the type measured at {@code time}. */
    public static DataPointProto sample(SampleDataType type, Object field, double value, Instant time) {
        SampleBuilder builder = new SampleBuilder(type);
        builder.setStartTime(time);
        builder.putDoubleField((LabeledRange) field, value);
        return DataPointConverter.toProto((Sample) TestRecords.build(builder));
    }

    /** The start of a minute a quarter of an hour back (never before midnight). */
    static Instant minuteAQuarterHourBack() {
        return Collections.max(List.of(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant(),
                Instant.now().minusSeconds(900))).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
    }

    /** A series of one reading a second from {@code start}. */
    static DataPointProto series(SeriesType type, Instant start, double... values) {
        DataSeriesBuilder builder = new DataSeriesBuilder(type);
        builder.setStartTime(start);
        builder.setEndTime(start.plusSeconds(values.length));
        for (int i = 0; i < values.length; i++) {
            ViewAttributes value = new ViewAttributes(type);
            value.setTimestamp(start.plusSeconds(i));
            value.putDouble(type.sample, values[i]);
            builder.addDataPoint(value.build());
        }
        return DataPointConverter.toProto((StatisticsRecord) TestRecords.build(builder));
    }

    @Test
    public void eachTypesEntriesShowTheValueInItsUnitAtTheEntrysOwnTime() throws Exception {
        String app = "com.example.body";
        // Samples and two seconds of cadence, all in one minute.
        Instant start = minuteAQuarterHourBack();
        // The height measured later is written first; the newest measurement heads the entries.
        ServiceClient.insert(app, "android.permission.health.WRITE_HEIGHT", sample(SampleDataTypes.HEIGHT, SampleDataTypes.HEIGHT.measurement, 1.7, start.plusSeconds(30)));
        ServiceClient.insert(app, "android.permission.health.WRITE_HEIGHT", sample(SampleDataTypes.HEIGHT, SampleDataTypes.HEIGHT.measurement, 1.8, start));
        ServiceClient.insert(app, "android.permission.health.WRITE_BODY_FAT", sample(SampleDataTypes.BODY_FAT, SampleDataTypes.BODY_FAT.measurement, 25, start));
        ServiceClient.insert(app, "android.permission.health.WRITE_BLOOD_GLUCOSE", sample(SampleDataTypes.BLOOD_GLUCOSE, SampleDataTypes.BLOOD_GLUCOSE.diastolic, 5.5, start));
        ServiceClient.insert(app, "android.permission.health.WRITE_RESPIRATORY_RATE", sample(SampleDataTypes.RESPIRATORY_RATE, SampleDataTypes.RESPIRATORY_RATE.measurement, 16, start));
        ServiceClient.insert(app, "android.permission.health.WRITE_RESPIRATORY_RATE", sample(SampleDataTypes.RESPIRATORY_RATE, SampleDataTypes.RESPIRATORY_RATE.measurement, 1, start.plusSeconds(30)));
        ServiceClient.insert(app, "android.permission.health.WRITE_HEART_RATE_VARIABILITY", sample(SampleDataTypes.HRV_RMSSD, SampleDataTypes.HRV_RMSSD.measurement, 45, start));
        ServiceClient.insert(app, "android.permission.health.WRITE_STEPS", series(SeriesDataTypes.STEPS_CADENCE, start, 150, 160));
        ServiceClient.insert(app, "android.permission.health.WRITE_EXERCISE", series(SeriesDataTypes.CYCLING_PEDALING_CADENCE, start, 80, 90));
        // Cadences and a power of 1, spoken in the singular.
        ServiceClient.insert(app, "android.permission.health.WRITE_STEPS", series(SeriesDataTypes.STEPS_CADENCE, start.plusSeconds(30), 1, 1));
        ServiceClient.insert(app, "android.permission.health.WRITE_EXERCISE", series(SeriesDataTypes.CYCLING_PEDALING_CADENCE, start.plusSeconds(30), 1, 1));
        ServiceClient.insert(app, "android.permission.health.WRITE_POWER", series(SeriesDataTypes.POWER, start, 1, 1));
        // A speed of 20,000.03 mph keeps its two decimals (not a float's 20,000.029).
        ServiceClient.insert(app, "android.permission.health.WRITE_SPEED", series(SeriesDataTypes.SPEED, start, 8940.816177273946));
        String[][] entries = {{"Body measurements", "Height", "5 feet 11 inches", "5 feet 7 inches"}, {"Body measurements", "Body fat", "25%"},
                {"Vitals", "Blood glucose", "5.5 mmol/L"}, {"Vitals", "Respiratory rate", "16 breaths per minute", "1 breath per minute"},
                {"Vitals", "Heart rate variability", "45 ms"}, {"Activity", "Steps", "155 steps/min"},
                {"Activity", "Exercise", "80 rpm–90 rpm"}, {"Activity", "Power", "1 W"}, {"Activity", "Speed", "20,000.03 mph"}};
        java.util.Set<String> times = new java.util.HashSet<>();
        ArrayList<View> spoken = new ArrayList<>();
        for (String[] entry : entries) {
            try (ActivityController<RootActivity> controller = start()) {
                AppStart.settle();
                List<String> shown = openDetails(controller.get().getWindow().getDecorView(), controller.get(),
                        entry[0], entry[1], "See all entries");
                int value = shown.indexOf(entry[2]);
                assertTrue(shown.toString(), value > 0 && shown.contains(entry[entry.length - 1]) && shown.indexOf(entry[entry.length - 1]) <= value);
                // Each entry's time (a series' start and end) above its value.
                times.addAll(List.of(shown.get(value - 1).split(" • ")[0].split(" – ")));
                for (String text : List.of("1 step per minute", "1 revolution per minute", "1 watt")) {
                    ArrayList<View> found = new ArrayList<>();
                    controller.get().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                    found.stream().filter(view -> text.contentEquals(view.getContentDescription())).forEach(spoken::add);
                }
            }
        }
        assertEquals(times.toString(), 1, times.size());
        assertEquals(3, spoken.size());
    }

    @Test
    public void aSkinTemperatureEntryIsListed() throws Exception {
        // The app stores skin temperature itself, whatever SDK extension the platform has (0 here).
        IntervalDataBuilder builder = DataAndAccessTest.lastHourOfToday(IntervalDataTypes.SKIN_TEMPERATURE);
        builder.putDoubleField(IntervalDataTypes.SKIN_TEMPERATURE.baseline, 33.5);
        // A delta of 1 °F, spoken in the singular.
        builder.putSubtypes(IntervalDataTypes.SKIN_TEMPERATURE.deltas, List.of(new unnamed.RefreshEvent(builder.startTime, 1 / 1.8)));
        insertWith("com.example.skin", (IntervalData) TestRecords.build(builder), "android.permission.health.WRITE_SKIN_TEMPERATURE");
        // A delta beyond the ±30 °C the app reads back is refused as the record's other values are.
        builder.putSubtypes(IntervalDataTypes.SKIN_TEMPERATURE.deltas, List.of(new unnamed.RefreshEvent(builder.startTime, 31)));
        assertThrows(IllegalArgumentException.class, () -> insertWith("com.example.skin",
                (IntervalData) TestRecords.build(builder), "android.permission.health.WRITE_SKIN_TEMPERATURE"));
        try (ActivityController<RootActivity> controller = start()) {
            AppStart.settle();
            List<String> shown = openDetails(controller.get().getWindow().getDecorView(), controller.get(),
                    "Vitals", "Skin temperature", "See all entries");
            assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith(" • com.example.skin")));
            ArrayList<View> spoken = new ArrayList<>();
            controller.get().getWindow().getDecorView().findViewsWithText(spoken, "+1 degree Fahrenheit", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(shown.toString(), 1, spoken.size());
        }
    }
}
