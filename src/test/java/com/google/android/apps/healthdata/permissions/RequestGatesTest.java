/*
 * Robolectric tests of the gates a client's permission request meets before its own screen shows.
 * A request is sent aside to onboarding when onboarding is not done, to security education when
 * the lock screen is not secure, to a denied-app screen when the package is in the stored denied
 * set, and to an update-needed screen when the stored blocked-permissions data lists it.
 * secureDevice and passGates set up a device that clears these gates, and each test then undoes
 * one of them before building a request. redirected checks that the request finished and started
 * the expected screen with its result forwarded, and show opens that screen from the forwarded
 * intent. Several tests also check layout at large font scales, with native graphics, so text is
 * measured as drawn.
 */
package com.google.android.apps.healthdata.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.denylist.ui.DeniedAppActivity;
import com.google.android.apps.healthdata.devicesecurity.ui.DeviceSecurityEducationActivity;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingActivity;
import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;
import com.google.android.apps.healthdata.permissions.ui.requestpermissionsblocked.RequestPermissionsAppUpdateNeededActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BlockedPermissionsData;
import unnamed.BlockedPermissionsInfo;
import unnamed.Date;
import unnamed.MapFieldLite;
import unnamed.Message;
import unnamed.MigrationResultMapper;
import unnamed.PermissionGroup;
import unnamed.ProtoBuilder;
import unnamed.R;
import unnamed.RequestPermissionsFragment;
import unnamed.Dispatcher;

/** The gates a client's permission request passes before its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class RequestGatesTest {
    /**
     * The calling package for every request in this class; the denied set and the blocked map are
     * keyed by it, so both must use this same value.
     */
    private static final String CLIENT = "com.example.steps";

    /** Storage encrypted and a secure lock screen, as the host's managers answer. */
    public static void secureDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Both answers are set because the gate looks at both; the security test later turns only
        // the keyguard answer back off, so that alone sends the request aside.
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
    }

    /** A secured device whose user has finished onboarding: requests go straight to their screen. */
    public static void passGates() throws Exception {
        // The device is secured first, so the onboarding record is the only thing left for this
        // method to supply.
        secureDevice();
        Dispatcher onboarding = (Dispatcher) HomeScreenTest.appComponent().dispatcherProvider.get();
        // The executor runs each task on the calling thread, and await waits on the returned
        // result, so the onboarding state is stored before any request is built.
        AppStart.await(onboarding.update(new MigrationResultMapper(7), (Executor) Runnable::run));
    }

    /** The client's request, and the screen it was sent to instead (forwarding the result to the client). */
    private static Intent redirected(ActivityController<RequestPermissionsActivity> request, Class<?> screen) {
        // The gate finishes the request activity instead of leaving it under the new screen.
        assertTrue(request.get().isFinishing());
        // getNextStartedActivity takes the next start off the shadow's queue, so this check reads
        // the gate's start and not a later one.
        Intent next = shadowOf(request.get()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // FORWARD_RESULT lets the result set on the new screen reach the client that started the
        // request, which is why later checks read result codes on that screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        return next;
    }

    private static <T extends Activity> ActivityController<T> show(Class<T> screen, Intent intent) throws Exception {
        // setup drives the activity from create through resume, and settle is called after it, so
        // callers assert on a resumed screen.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        AppStart.settle();
        return controller;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void onboardingFirstThenContinueRecordsItAndTheRequestShows() throws Exception {
        // Only the device is secured and no onboarding is recorded, so onboarding is the first
        // gate the request meets.
        secureDevice();
        // The largest font size: the screen is then taller than the window.
        RuntimeEnvironment.setFontScale(2.0f);
        Intent onboarding;
        try (ActivityController<RequestPermissionsActivity> request = RequestPermissionsTest.clientRequest(CLIENT)) {
            // The request controller is closed at the end of the try block, while its forwarded
            // intent is kept to open the onboarding screen.
            onboarding = redirected(request, OnboardingActivity.class);
        }
        try (ActivityController<OnboardingActivity> screen = show(OnboardingActivity.class, onboarding)) {
            // Each point's text sits beside its icon, below its title (not drawn over it).
            View title = ManagePermissionsTest.find(screen.get().getWindow().getDecorView(), screen.get().getString(R.string.onboarding_item_share_title));
            // The text and icon are looked up inside the title's parent, so they belong to the
            // same point as that title.
            View text = ((View) title.getParent()).findViewById(R.id.id_016c);
            View icon = ((View) title.getParent()).findViewById(R.id.id_01ed);
            // The text must start at or below the title's bottom, and the title must start at or
            // right of the icon's right edge.
            assertTrue(text.getTop() >= title.getBottom() && title.getLeft() >= icon.getRight());
            // Get started scrolls into view whole.
            View decor = screen.get().getWindow().getDecorView();
            View start = ManagePermissionsTest.find(decor, screen.get().getString(R.string.onboarding_continue));
            // The immediate flag scrolls without animation, so the location read next is already
            // final.
            start.requestRectangleOnScreen(new android.graphics.Rect(0, 0, start.getWidth(), start.getHeight()), true);
            int[] at = new int[2];
            start.getLocationInWindow(at);
            // at[1] is the button's top in the window; top plus height must not pass the decor's
            // bottom, e.g. top 740 with height 48 ends at 788, which fits in a decor 800 high.
            assertTrue("Get started is cut off", start.getHeight() > 0 && at[1] + start.getHeight() <= decor.getHeight());
            DataAndAccessTest.clickText(screen.get().getWindow().getDecorView(), screen.get().getString(R.string.onboarding_continue));
            AppStart.settle();
            // RESULT_OK on this screen reaches the client through the forwarded result.
            assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
            assertTrue(screen.get().isFinishing());
        }
        try (ActivityController<RequestPermissionsActivity> again = RequestPermissionsTest.clientRequest(CLIENT)) {
            // A second request from the same client now shows the request fragment in the content
            // container, so the finished onboarding was stored.
            assertTrue(again.get().getSupportFragmentManager().findById(android.R.id.content) instanceof RequestPermissionsFragment);
        }
    }

    @Test
    public void onboardingBackReturnsCanceled() throws Exception {
        secureDevice();
        Intent onboarding;
        try (ActivityController<RequestPermissionsActivity> request = RequestPermissionsTest.clientRequest(CLIENT)) {
            onboarding = redirected(request, OnboardingActivity.class);
        }
        try (ActivityController<OnboardingActivity> screen = show(OnboardingActivity.class, onboarding)) {
            // The flag can't be stored: Get started, tried again as asked, tells so once, and the screen stays.
            ((Dispatcher) HomeScreenTest.appComponent().dispatcherProvider.get()).sink.accept(new Message(Message.CLOSE));
            // Get started is tapped twice, the second tap standing for the retry the error asks
            // for.
            for (int i = 0; i < 2; i++) {
                DataAndAccessTest.clickText(screen.get().getWindow().getDecorView(), screen.get().getString(R.string.onboarding_continue));
                AppStart.settle();
            }
            List<String> shown = DataAndAccessTest.texts(screen.get().getWindow().getDecorView(), new ArrayList<>());
            // frequency counts exact matches among the collected texts, so exactly one error line
            // must be showing after both failures; the list prints in full if the check fails.
            assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "Something went wrong. Try again."));
            assertFalse(screen.get().isFinishing());
            screen.get().onBackPressed();
            AppStart.settle();
            // Back with nothing stored answers the client with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen.get()).getResultCode());
            assertTrue(screen.get().isFinishing());
        }
    }

    @Test
    public void unsecuredDeviceGetsTheSecurityEducationInstead() throws Exception {
        passGates();
        Application app = RuntimeEnvironment.getApplication();
        // passGates left encryption active, and only the keyguard answer is turned off here.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(false);
        Intent education;
        try (ActivityController<RequestPermissionsActivity> request = RequestPermissionsTest.clientRequest(CLIENT)) {
            education = redirected(request, DeviceSecurityEducationActivity.class);
        }
        try (ActivityController<DeviceSecurityEducationActivity> screen = show(DeviceSecurityEducationActivity.class, education)) {
            // The dialog is found by the tag the screen shows it under.
            android.app.DialogFragment dialog = (android.app.DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("DeviceSecurityEducationDialog");
            // Back leaves the dialog up, so the see-through screen is never left empty on top.
            dialog.getDialog().onBackPressed();
            AppStart.settle();
            // After the back press, the dialog must still be showing.
            assertTrue(dialog.getDialog().isShowing());
            // On a device without security settings, its button opens nothing and the screen closes.
            shadowOf(app).checkActivities(true);
            ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            // With checkActivities on, a start that resolves to no activity throws instead of
            // being recorded, so nothing is queued here and the screen must still finish.
            assertNull(shadowOf(screen.get()).getNextStartedActivity());
            assertTrue(screen.get().isFinishing());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void deniedAppGetsTheExplanationAndLosesItsGrants() throws Exception {
        // Half of a split screen at a large font size: the explanation is taller than the window.
        RuntimeEnvironment.setQualifiers("w411dp-h240dp");
        // The 411×240 dp window, together with a 1.3 font scale, makes the explanation taller than
        // the window.
        RuntimeEnvironment.setFontScale(1.3f);
        passGates();
        HomeScreenTest.installHealthApp(CLIENT, "android.permission.health.READ_STEPS");
        // The client declares and holds read steps, so the later empty fetch shows that the
        // redirect took that grant away.
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions(CLIENT,
                List.of(PermissionGroup.fromPermissionString("android.permission.health.READ_STEPS"))));
        // commit writes synchronously, so the denied set is stored before the request is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("healthdata_android", Context.MODE_PRIVATE).edit()
                .putStringSet("denied_packages", Set.of(CLIENT)).commit();
        Intent denied;
        try (ActivityController<RequestPermissionsActivity> request = RequestPermissionsTest.clientRequest(CLIENT)) {
            denied = redirected(request, DeniedAppActivity.class);
        }
        // The denied client is left holding no permissions: the fetch returns an empty list.
        assertEquals(List.of(), AppStart.await(HomeScreenTest.appComponent().permissionManager().fetch(CLIENT)));
        // Also when it names itself in the request (a package name extra): it is told why, not shown the screen.
        Object steps = new unnamed.MappingFunction3(10).apply(PermissionGroup.fromPermissionString("android.permission.health.READ_STEPS"));
        Intent named = new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS").putExtra("package_name", CLIENT)
                .putParcelableArrayListExtra("requested_permissions_string", new ArrayList<>(List.of((android.os.Parcelable) steps)));
        // The activity is built without setup so the calling package can be set on its shadow
        // before create runs.
        try (ActivityController<RequestPermissionsActivity> request = Robolectric.buildActivity(RequestPermissionsActivity.class, named)) {
            shadowOf(request.get()).setCallingPackage(CLIENT);
            request.setup();
            AppStart.settle();
            // Only the assertions inside redirected matter here; its returned intent is not used.
            redirected(request, DeniedAppActivity.class);
        }
        try (ActivityController<DeniedAppActivity> screen = show(DeniedAppActivity.class, denied)) {
            List<String> texts = DataAndAccessTest.texts(screen.get().getWindow().getDecorView(), new ArrayList<>());
            // The first collected text must begin with the client's package name.
            assertTrue(texts.toString(), texts.get(0).startsWith(CLIENT));
            // Close scrolls into view whole, its label not cut.
            android.widget.Button close = screen.get().findViewById(R.id.denied_app_close);
            close.requestRectangleOnScreen(new android.graphics.Rect(0, 0, close.getWidth(), close.getHeight()), true);
            int[] at = new int[2];
            close.getLocationInWindow(at);
            // getLayout().getHeight() is the label's laid-out height, and it must fit within the
            // button's height less its compound top and bottom padding; e.g. a 56-high button with
            // 12 + 12 padding leaves room for a label up to 32 high.
            assertTrue("Close is cut off", close.getLayout().getHeight() <= close.getHeight() - close.getCompoundPaddingTop() - close.getCompoundPaddingBottom()
                    && at[1] + close.getHeight() <= screen.get().getWindow().getDecorView().getHeight());
        }
    }

    /** The blocked-permissions flag lists the client, with the date it must be updated by and its help page. */
    private static void blockClient(LocalDate by) {
        // Each message is built by writing its fields onto the builder's instance and then calling
        // build.
        ProtoBuilder date = Date.DEFAULT_INSTANCE.newBuilder();
        ((Date) date.instance).year_ = by.getYear();
        ((Date) date.instance).month_ = by.getMonthValue();
        ((Date) date.instance).day_ = by.getDayOfMonth();
        // The info holds the date the client must update by and the link that Get help opens.
        ProtoBuilder info = BlockedPermissionsInfo.DEFAULT_INSTANCE.newBuilder();
        ((BlockedPermissionsInfo) info.instance).date_ = (Date) date.build();
        ((BlockedPermissionsInfo) info.instance).url_ = "https://example.com/steps/help";
        ((BlockedPermissionsInfo) info.instance).bitField0_ |= 3;
        ProtoBuilder data = BlockedPermissionsData.DEFAULT_INSTANCE.newBuilder();
        // The map is keyed by package name, so its only entry is found for CLIENT.
        MapFieldLite map = new MapFieldLite();
        map.put(CLIENT, info.build());
        ((BlockedPermissionsData) data.instance).info_ = map;
        // The built message's bytes are stored as Base64 text, since putString takes a string, and
        // commit stores it before the request is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("healthdata_android", Context.MODE_PRIVATE).edit()
                .putString("", Base64.encodeToString(data.build().toByteArray(), Base64.DEFAULT)).commit();
    }

    /**
     * Callers run passGates and blockClient first; this then makes the request, checks its
     * redirect and opens the update screen.
     */
    private static ActivityController<RequestPermissionsAppUpdateNeededActivity> blockedRequest() throws Exception {
        Intent update;
        try (ActivityController<RequestPermissionsActivity> request = RequestPermissionsTest.clientRequest(CLIENT)) {
            update = redirected(request, RequestPermissionsAppUpdateNeededActivity.class);
        }
        // The forwarded intent names the client under package_name, and the store link checked
        // later carries that same name as its id.
        assertEquals(CLIENT, update.getStringExtra("package_name"));
        return show(RequestPermissionsAppUpdateNeededActivity.class, update);
    }

    @Test
    public void blockedAppIsToldToUpdateAndItsButtonsOpenStoreHelpAndFeedback() throws Exception {
        passGates();
        // Yesterday's date is already past, so the update line is expected to show.
        blockClient(LocalDate.now().minusDays(1));
        try (ActivityController<RequestPermissionsAppUpdateNeededActivity> screen = blockedRequest()) {
            View root = screen.get().getWindow().getDecorView();
            List<String> texts = DataAndAccessTest.texts(root, new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("Check for updates"));
            DataAndAccessTest.clickText(root, "Check for updates");
            // Each click is followed by taking the next start off the queue, so each assertion
            // reads the start caused by the click just before it.
            assertEquals("market://details?id=" + CLIENT, shadowOf(screen.get()).getNextStartedActivity().getDataString());
            DataAndAccessTest.clickText(root, "Get help");
            assertEquals("https://example.com/steps/help", shadowOf(screen.get()).getNextStartedActivity().getDataString());
            DataAndAccessTest.clickText(root, "Send feedback");
            assertEquals("com.google.android.apps.healthdata.MIGRATION_FEEDBACK", shadowOf(screen.get()).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void blockedAppBeforeTheDateHasNoUpdateLine() throws Exception {
        passGates();
        blockClient(LocalDate.now()); // The date itself is not yet past it.
        try (ActivityController<RequestPermissionsAppUpdateNeededActivity> screen = blockedRequest()) {
            List<String> texts = DataAndAccessTest.texts(screen.get().getWindow().getDecorView(), new ArrayList<>());
            // On the date itself, Check for updates must be missing from the collected texts.
            assertFalse(texts.toString(), texts.contains("Check for updates"));
        }
    }
}
