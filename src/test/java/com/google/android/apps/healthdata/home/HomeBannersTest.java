/*
 * Checks the home screen's notifications banner on a narrow screen with doubled font scale. Its
 * message must wrap only at spaces, and its button must launch the runtime permission request
 * whose granted result removes the banner. The texts helper walks the view tree depth-first, and
 * shown gathers every visible text of the activity's window for the assertions to search.
 */
package com.google.android.apps.healthdata.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeBannersTest {

    /**
     * Collects the text of every visible TextView under view in depth-first order. A view that is
     * not VISIBLE is skipped together with its whole subtree, so texts of hidden or gone banners
     * never appear. Buttons are TextViews, so their labels are collected too.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Reads the whole window anew on each call, so every assertion sees the screen as it is at
     * that moment.
     */
    private static List<String> shown(RootActivity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void notificationsBannerButtonRequestsThePermissionAndTheGrantRemovesTheBanner() throws Exception {
        // The largest display and font sizes: the banner's message keeps its words whole.
        RuntimeEnvironment.setQualifiers("w330dp-h720dp");
        // Doubling the font scale on top of the 330dp-wide qualifiers makes the message need
        // several lines.
        RuntimeEnvironment.setFontScale(2.0f);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup()) {
            AppStart.settle();
            RootActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            assertTrue(shown(activity).toString(), shown(activity).contains("Turn on"));
            // The one notification the app posts about apps is the unused-apps one ("1 app lost
            // access to health data", BackgroundWorkTest); none tells that apps read or changed data.
            assertTrue(shown(activity).toString(),
                    shown(activity).contains("Turn on notifications to hear when apps lose access to your health data"));

            TextView message = (TextView) root.findViewWithTag("message");
            // For every line after the first, the character just before the line's start must be a
            // space, which holds only when the layout broke between words; a one-line message
            // passes with no check.
            for (int i = 1; i < message.getLayout().getLineCount(); i++) {
                assertEquals("a word broken", ' ', message.getText().charAt(message.getLayout().getLineStart(i) - 1));
            }
            Button turnOn = (Button) root.findViewWithTag("button");
            assertEquals("Turn on", turnOn.getText().toString());
            turnOn.performClick();
            // The click must have started an activity for result carrying the platform's
            // permission-request action.
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
            // The person allows it in the system's permission dialog.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
            Intent result = new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {"android.permission.POST_NOTIFICATIONS"})
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_GRANTED});
            // Delivers the result in the shape the system's request returns it: parallel arrays of
            // permission names and grant results.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
            AppStart.settle();

            // Once the grant is handled, the banner's button label is no longer among the visible
            // texts.
            assertFalse(shown(activity).toString(), shown(activity).contains("Turn on"));
        }
    }
}
