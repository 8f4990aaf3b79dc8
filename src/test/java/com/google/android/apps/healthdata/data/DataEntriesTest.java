package com.google.android.apps.healthdata.data;

import static com.google.android.apps.healthdata.data.DataAndAccessTest.clickText;
import static com.google.android.apps.healthdata.data.DataAndAccessTest.insert;
import static com.google.android.apps.healthdata.data.DataAndAccessTest.openActivityDataTypes;
import static com.google.android.apps.healthdata.data.DataAndAccessTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupMenu;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.IntervalData;
import unnamed.IntervalDataBuilder;
import unnamed.IntervalDataTypes;
import unnamed.TestRecords;

@RunWith(RobolectricTestRunner.class)
public class DataEntriesTest {

    static ActivityController<RootActivity> start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(RootActivity.class, intent).setup();
    }

    /** Steps counted today, in the ten minutes before {@code end} (never before midnight). */
    static IntervalData stepsToday(long count, Instant end) {
        IntervalDataBuilder builder = new IntervalDataBuilder(IntervalDataTypes.STEPS);
        Instant midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant();
        builder.setStartTimeWithoutZone(Collections.max(List.of(midnight, end.minusSeconds(600))));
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
            View screen = openStepsEntries(controller.get());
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
    }

    @Test
    public void deletingAnEntryFromItsMenuRemovesItFromTheDay() throws Exception {
        Instant end = Instant.now().minusSeconds(1);
        insert("com.example.pedometer", "android.permission.health.WRITE_STEPS", stepsToday(1200, end));
        insert("com.example.walk", "android.permission.health.WRITE_STEPS", stepsToday(300, end.minusSeconds(700)));
        try (ActivityController<RootActivity> controller = start()) {
            View screen = openStepsEntries(controller.get());
            // The newest entry (the pedometer's) comes first.
            screen.findViewById(R.id.data_entry_menu_button).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_item));
            AppStart.settle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppStart.settle();
            List<String> shown = texts(screen, new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("300 steps"));
            assertEquals(shown.toString(), -1, shown.indexOf("1,200 steps"));
        }
    }
}
