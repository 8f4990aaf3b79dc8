package com.google.android.apps.healthdata.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.Button;
import android.widget.TextView;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.R;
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
import org.robolectric.RuntimeEnvironment;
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

    /** The button that shows exactly {@code text}. */
    private static Button button(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button shows " + text);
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

    @Test
    public void unusedAppsBannerFoldsUnderTheExpanderAndItsDismissalIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        String unusedApps = context.getString(R.string.home_banner_auto_revoke_message);

        try (ActivityController<RootActivity> controller = startHome()) {
            RootActivity activity = controller.get();
            View screen = activity.getWindow().getDecorView();
            // Two banners: the first shows, the expander counts the one folded away.
            TextView hidden = screen.findViewById(R.id.homepage_banner_dropdown_hidden_card_count);
            assertEquals("1", hidden.getText().toString());
            assertFalse(DataAndAccessTest.texts(screen, new ArrayList<>()).contains(unusedApps));
            ((View) hidden.getParent()).performClick();
            AppStart.settle();
            assertTrue(DataAndAccessTest.texts(screen, new ArrayList<>()).contains(unusedApps));

            // Its button opens the explanation, where the person dismisses the banner.
            button(screen, context.getString(R.string.home_banner_auto_revoke_button)).performClick();
            AppStart.settle();
            button(screen, context.getString(R.string.revoking_info_dismiss)).performClick();
            AppStart.settle();
        }
        // The dismissal is in the app's storage: a new start shows only the notifications banner.
        try (ActivityController<RootActivity> controller = startHome()) {
            View screen = controller.get().getWindow().getDecorView();
            List<String> shown = DataAndAccessTest.texts(screen, new ArrayList<>());
            assertFalse(shown.toString(), shown.contains(unusedApps));
            assertTrue(shown.toString(), shown.contains("Turn on"));
            assertTrue(screen.findViewById(R.id.homepage_banner_dropdown_hidden_card_count) == null);
        }
    }
}
