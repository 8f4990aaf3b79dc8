/*
 * Checks the connected-apps banner shown for an installed app that appears in the stored deny
 * list. It covers the banner's layout at large font scales, the dialog behind See details,
 * deleting that app's data, and dismissing the banner. Each test installs two health apps and
 * writes the deny list into shared preferences before the activity starts. It then opens the
 * connected-apps screen; texts are read back by walking the view tree.
 */
package com.google.android.apps.healthdata.connectedapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.managedata.ManageDataJobsTest;
import com.google.android.apps.healthdata.permissions.ManagePermissionsTest;
import com.google.android.apps.healthdata.service.ServiceClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.R;

/** The banner on the connected-apps screen about apps removed because they are on the deny list. */
@RunWith(RobolectricTestRunner.class)
public class DeniedAppsBannerTest {
    private static final String DENIED = "com.example.denied";
    /**
     * The banner text exactly as shown, with a typographic apostrophe; a plain apostrophe would
     * not match.
     */
    private static final String BANNER = "com.example.denied was removed because it isn’t allowed to access health data";

    /** Puts {@link #DENIED} on the deny list, starts the app and opens App permissions. */
    private static ActivityController<RootActivity> openWithDeniedApp() throws Exception {
        HomeScreenTest.installHealthApp(DENIED, "android.permission.health.READ_STEPS");
        // A second, allowed app keeps the screen from being empty; the dismissal test uses it to
        // tell that the list has loaded.
        HomeScreenTest.installHealthApp("com.example.weight", "android.permission.health.WRITE_WEIGHT");
        // Written with commit before the activity is created, so the list is stored before the
        // screen can read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("healthdata_android", Context.MODE_PRIVATE).edit()
                .putStringSet("denied_packages", Set.of(DENIED)).commit();
        ActivityController<RootActivity> controller = ManageDataJobsTest.start();
        AppStart.settle();
        controller.get().findViewById(2131362624).performClick();
        AppStart.settle();
        return controller;
    }

    private static List<String> shown(ActivityController<RootActivity> controller) {
        return DataAndAccessTest.texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void seeDetailsOpensTheDeniedAppsDialog() throws Exception {
        // The largest display and font sizes: the banner's buttons keep their words whole.
        RuntimeEnvironment.setQualifiers("w330dp-h720dp");
        RuntimeEnvironment.setFontScale(2.0f);
        try (ActivityController<RootActivity> controller = openWithDeniedApp()) {
            android.widget.TextView details = controller.get().findViewById(R.id.see_details_button);
            // For each line after the first, the character just before the line's start must be a
            // space. For example, a line starting at index 12 needs a space at index 11, so a
            // break inside a word fails.
            for (int i = 1; i < details.getLayout().getLineCount(); i++) {
                assertEquals("a word broken", ' ', details.getText().charAt(details.getLayout().getLineStart(i) - 1));
            }
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "See details");
            AppStart.settle();
            // The dialog opened by the row is taken as the latest one shown, and must contain the
            // string with this resource id.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue("dialog shown", dialog != null && dialog.isShowing());
            List<String> texts = DataAndAccessTest.texts(dialog.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains(controller.get().getString(2132018014)));
        }
        // In half of a split screen at font scale 1.3, the explanation scrolls into view whole.
        RuntimeEnvironment.setQualifiers("w411dp-h240dp");
        // At only 240dp tall the dialog cannot show the whole explanation at once and has to
        // scroll.
        RuntimeEnvironment.setFontScale(1.3f);
        try (ActivityController<RootActivity> controller = openWithDeniedApp()) {
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "See details");
            AppStart.settle();
            ArrayList<View> found = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found,
                    controller.get().getString(R.string.peer_dialog_message), View.FIND_VIEWS_WITH_TEXT);
            android.widget.TextView message = (android.widget.TextView) found.get(0);
            // end is the bottom of the text area, above the bottom padding. The one-pixel row just
            // above it is requested on screen immediately, which scrolls any scrolling parent.
            int end = message.getHeight() - message.getCompoundPaddingBottom();
            message.requestRectangleOnScreen(new android.graphics.Rect(0, end - 1, message.getWidth(), end), true);
            android.graphics.Rect seen = new android.graphics.Rect();
            // Passes only if the laid-out text fits inside the text area, so nothing is clipped
            // within the view, and the part visible after scrolling reaches that bottom row.
            assertTrue("the explanation is cut off", message.getLayout().getHeight() <= end - message.getCompoundPaddingTop()
                    && message.getLocalVisibleRect(seen) && seen.bottom >= end);
        }
    }

    @Test
    public void deleteAppDataDeletesTheDeniedAppsData() throws Exception {
        // 1200 steps from the denied app and 300 from another, one row each, so exactly the other
        // app's row should survive.
        ServiceClient.insert(DENIED, "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(1200));
        ServiceClient.insert("com.example.other", "android.permission.health.WRITE_STEPS", DataAndAccessTest.steps(300));
        try (ActivityController<RootActivity> controller = openWithDeniedApp()) {
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Delete app data");
            AppStart.settle();
            // One app, all its data: no range to choose, only the confirmation.
            Dialog confirm = ShadowDialog.getLatestDialog();
            // The latest dialog is taken to be the confirmation; its Delete row carries out the
            // deletion.
            ManagePermissionsTest.clickRow(confirm.getWindow().getDecorView(), "Delete");
            AppStart.settle();
        }
        assertEquals(1, ManageDataJobsTest.count("SELECT COUNT(*) FROM IntervalData"));
        // The join on the application table shows that the one remaining row belongs to the other
        // app.
        assertEquals(1, ManageDataJobsTest.count("SELECT COUNT(*) FROM IntervalData JOIN ApplicationInfo ON application_rid = id"
                + " WHERE package_name = 'com.example.other'"));
    }

    @Test
    public void dismissHidesTheBannerForGood() throws Exception {
        try (ActivityController<RootActivity> controller = openWithDeniedApp()) {
            assertTrue(shown(controller).toString(), shown(controller).contains(BANNER));
            // The close icon, an icon alone, says what a tap on it does.
            assertEquals("Dismiss", String.valueOf(controller.get().findViewById(R.id.deny_banner_close_icon).getContentDescription()));
            controller.get().findViewById(R.id.deny_banner_close_icon).performClick();
            AppStart.settle();
            assertFalse(shown(controller).toString(), shown(controller).contains(BANNER));
        }
        // The dismissal is stored: the screen opened again has no banner either.
        try (ActivityController<RootActivity> controller = ManageDataJobsTest.start()) {
            AppStart.settle();
            controller.get().findViewById(2131362624).performClick();
            AppStart.settle();
            // The allowed app being listed shows that the screen has loaded, so the missing banner
            // is not just a screen that is still empty.
            assertTrue(shown(controller).toString(), shown(controller).contains("com.example.weight"));
            assertFalse(shown(controller).toString(), shown(controller).contains(BANNER));
        }
    }
}
