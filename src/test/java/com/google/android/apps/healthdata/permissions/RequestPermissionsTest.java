package com.google.android.apps.healthdata.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.data.DataAndAccessTest;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import unnamed.Converters;
import unnamed.DataAccessType;
import unnamed.DataTypeRegistry;
import unnamed.MappingFunction3;
import unnamed.PermissionGroup;
import unnamed.R;
import unnamed.RequestAdditionalPermissionsFragment;
import unnamed.RequestPermissionsFragment;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionsTest {
    private static final String CLIENT = "com.example.steps";
    private static final String READ_STEPS = "android.permission.health.READ_STEPS";
    private static final String READ_WEIGHT = "android.permission.health.READ_WEIGHT";

    /** The client's request of these permissions, as it sends them, on a device past the gates. */
    private static ActivityController<RequestPermissionsActivity> request(String... permissions) throws Exception {
        RequestGatesTest.passGates();
        HomeScreenTest.installHealthApp(CLIENT, permissions);
        ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, clientIntent(permissions));
        shadowOf(controller.get()).setCallingPackage(CLIENT);
        controller.setup();
        AppStart.settle();
        return controller;
    }

    /** A request for more permissions than the screen holds: a drag, a screen reader's page actions, or Tab to its last row, scroll the list to that row. */
    @Test
    public void aLongRequestScrollsToItsLastRowByTouchAndForAScreenReader() throws Exception {
        List<String> asked = new ArrayList<>();
        for (String type : List.of("STEPS", "DISTANCE", "HEART_RATE", "WEIGHT", "HEIGHT", "SLEEP", "EXERCISE", "HYDRATION", "NUTRITION",
                "BLOOD_PRESSURE", "BLOOD_GLUCOSE", "BODY_FAT", "OXYGEN_SATURATION", "RESPIRATORY_RATE", "BODY_TEMPERATURE", "SPEED")) {
            asked.add("android.permission.health.READ_" + type);
            asked.add("android.permission.health.WRITE_" + type);
        }
        try (ActivityController<RequestPermissionsActivity> controller = request(asked.toArray(new String[0]))) {
            android.view.ViewGroup list = controller.get().findViewById(R.id.recycler_view);
            android.view.View last = list.getChildAt(list.getChildCount() - 1);
            assertTrue("the last row is below the list's room", last.getTop() >= list.getHeight());
            // A mouse wheel's notch down over the list (a trackpad's two-finger scroll) scrolls it, and one up back.
            assertTrue(wheel(list, -1f) && list.getScrollY() > 0 && wheel(list, 1f) && list.getScrollY() == 0);
            for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
                long now = android.os.SystemClock.uptimeMillis();
                float x = list.getWidth() / 2f;
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, list.getHeight() - 5, 0));
                for (int y = list.getHeight() - 25; y > 5; y -= 20) {
                    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
                }
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, 5, 0));
            }
            assertTrue("the last row shows whole", last.getHeight() > 0 && last.getBottom() - list.getScrollY() <= list.getHeight());
            // A screen reader's scroll gesture pages the list back, and forward to its last row again.
            int end = list.getScrollY();
            assertSame("a screen reader sees the rows in the list it pages", list, last.getParentForAccessibility());
            android.view.accessibility.AccessibilityNodeInfo info = list.createAccessibilityNodeInfo();
            assertTrue(info.isScrollable() && info.getActionList().contains(
                    android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD));
            assertTrue(list.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
            assertTrue(list.getScrollY() < end);
            for (int i = 0; i < 20 && list.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null); i++) {
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            assertTrue("the last row shows whole again", last.getBottom() - list.getScrollY() <= list.getHeight());
            // From the keyboard: back at the top, Tab moves the focus row by row to the last one, which the list brings into view.
            for (int i = 0; i < 20 && list.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null); i++) {
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            list.getChildAt(0).requestFocus();
            for (int i = 0; i < 100 && last.findFocus() == null; i++) {
                tab(controller.get());
            }
            assertTrue("the focus reached the last row", last.findFocus() != null);
            assertTrue("the focused last row shows whole", last.getTop() >= list.getScrollY() && last.getBottom() - list.getScrollY() <= list.getHeight());
            // Space turns its switch off; the list reloads, and the last row's new switch keeps the focus, in view.
            key(controller.get(), android.view.KeyEvent.KEYCODE_SPACE);
            AppStart.settle();
            last = list.getChildAt(list.getChildCount() - 1);
            View focused = last.findFocus();
            assertTrue("the last row's new switch has the focus, off, in view", focused instanceof android.widget.CompoundButton
                    && !((android.widget.CompoundButton) focused).isChecked() && last.getBottom() - list.getScrollY() <= list.getHeight());
        }
    }

    /** Tab as a keyboard sends it: to the activity, then, where no view takes it, the window moves the focus on. */
    static void tab(Activity activity) {
        boolean handled = key(activity, android.view.KeyEvent.KEYCODE_TAB);
        View focused = activity.getWindow().getDecorView().findFocus();
        View next = handled || focused == null ? null : focused.focusSearch(View.FOCUS_FORWARD);
        if (next != null) {
            next.requestFocus(View.FOCUS_FORWARD);
        }
    }

    /** A mouse wheel's notches over the view's centre, through its window (down is negative); true when a view took it. */
    public static boolean wheel(View over, float notches) {
        int[] at = new int[2];
        over.getLocationInWindow(at);
        android.view.MotionEvent.PointerProperties mouse = new android.view.MotionEvent.PointerProperties();
        mouse.toolType = android.view.MotionEvent.TOOL_TYPE_MOUSE;
        android.view.MotionEvent.PointerCoords where = new android.view.MotionEvent.PointerCoords();
        where.x = at[0] + over.getWidth() / 2f;
        where.y = at[1] + over.getHeight() / 2f;
        where.setAxisValue(android.view.MotionEvent.AXIS_VSCROLL, notches);
        long now = android.os.SystemClock.uptimeMillis();
        return over.getRootView().dispatchGenericMotionEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_SCROLL, 1,
                new android.view.MotionEvent.PointerProperties[] {mouse}, new android.view.MotionEvent.PointerCoords[] {where}, 0, 0, 1f, 1f, 0, 0,
                android.view.InputDevice.SOURCE_MOUSE, 0));
    }

    /** A key as a keyboard sends it, down then up, to the activity; true when a view took it. */
    static boolean key(Activity activity, int code) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.KeyEvent down = new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, code, 0);
        boolean handled = activity.dispatchKeyEvent(down);
        return activity.dispatchKeyEvent(android.view.KeyEvent.changeAction(down, android.view.KeyEvent.ACTION_UP)) | handled;
    }

    /** The request as a client sends it: its own permission objects, no package name. */
    public static ActivityController<RequestPermissionsActivity> clientRequest(String caller) throws Exception {
        HomeScreenTest.installHealthApp(CLIENT, READ_STEPS);
        Parcelable permission = (Parcelable) new MappingFunction3(10).apply(PermissionGroup.fromPermissionString(READ_STEPS));
        Intent intent = new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS")
                .putParcelableArrayListExtra("requested_permissions_string", new ArrayList<>(List.of(permission)));
        ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, intent);
        shadowOf(controller.get()).setCallingPackage(caller);
        controller.setup();
        AppStart.settle();
        return controller;
    }

    @Test
    public void clientRequestAllowReturnsTheGrantedPermissions() throws Exception {
        RequestGatesTest.passGates();
        try (ActivityController<RequestPermissionsActivity> controller = clientRequest(CLIENT)) {
            assertEquals(CLIENT, controller.get().getIntent().getStringExtra("package_name"));
            // The header's title, its text and Allow all stand one below the other.
            View title = controller.get().findViewById(R.id.title);
            View text = ((View) title.getParent()).findViewById(R.id.id_02e5);
            View allowAll = ((View) title.getParent()).findViewById(R.id.id_00a0);
            assertTrue(text.getTop() >= title.getBottom() && allowAll.getTop() >= text.getBottom());
            controller.get().findViewById(2131361950).performClick();
            AppStart.settle();
            ShadowActivity activity = shadowOf(controller.get());
            assertEquals(Activity.RESULT_OK, activity.getResultCode());
            ArrayList<Parcelable> granted = activity.getResultIntent().getParcelableArrayListExtra("granted_permissions_string");
            assertEquals(List.of(permission(READ_STEPS)), List.of(permission(granted.get(0))));
            assertEquals(List.of(PermissionGroup.fromPermissionString(READ_STEPS)),
                    AppStart.await(HomeScreenTest.appComponent().permissionManager().fetch(CLIENT)));
        }
        // Another client's request also carrying the other form's key is taken in its first form (as checked), and answered so.
        HomeScreenTest.installHealthApp("com.example.both", READ_STEPS);
        Intent both = clientIntent(READ_STEPS);
        both.putExtra("requested_permissions_jetpack", both.getParcelableArrayListExtra("requested_permissions_string"));
        try (ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, both)) {
            shadowOf(controller.get()).setCallingPackage("com.example.both");
            controller.setup();
            AppStart.settle();
            controller.get().findViewById(2131361950).performClick();
            AppStart.settle();
            ArrayList<Parcelable> granted = shadowOf(controller.get()).getResultIntent().getParcelableArrayListExtra("granted_permissions_string");
            assertEquals(List.of(READ_STEPS), granted == null ? null : granted.stream().map(RequestPermissionsTest::permission).toList());
        }
        // A client asking to read and write steps, the first of the two switched off: Allow grants the other alone.
        String writeSteps = "android.permission.health.WRITE_STEPS";
        HomeScreenTest.installHealthApp("com.example.two", READ_STEPS, writeSteps);
        try (ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, clientIntent(READ_STEPS, writeSteps))) {
            shadowOf(controller.get()).setCallingPackage("com.example.two");
            controller.setup();
            AppStart.settle();
            ManagePermissionsTest.clickRow(controller.get().getWindow().getDecorView(), "Steps");
            AppStart.settle();
            controller.get().findViewById(2131361950).performClick();
            AppStart.settle();
            assertEquals(List.of(PermissionGroup.fromPermissionString(writeSteps)), AppStart.await(HomeScreenTest.appComponent().permissionManager().fetch("com.example.two")));
        }
    }

    /** Turning the device re-creates the screen; it shows the same request and Allow still answers, also turned while it grants, or left while it is checked. */
    @Test
    public void clientRequestSurvivesRecreation() throws Exception {
        RequestGatesTest.passGates();
        HomeScreenTest.installHealthApp(CLIENT, READ_STEPS);
        // Turned while the request is still being checked: it is checked again, and its screen shows.
        android.os.Bundle turned = new android.os.Bundle();
        Intent kept;
        java.util.concurrent.CountDownLatch release = DataAndAccessTest.holdBackgroundThreads();
        try (ActivityController<RequestPermissionsActivity> checking = Robolectric.buildActivity(RequestPermissionsActivity.class,
                clientIntent(READ_STEPS))) {
            shadowOf(checking.get()).setCallingPackage(CLIENT);
            checking.setup().pause().stop().saveInstanceState(turned);
            // Left so (the same request again, or another app, on top) until its checks end: its screen shows once back.
            release.countDown();
            AppStart.settle();
            // Or turned while away after its checks ended: a device makes it again with the intent it held then.
            kept = checking.get().getIntent();
            checking.restart().start().resume();
            AppStart.settle();
            assertTrue(checking.get().getSupportFragmentManager().findById(android.R.id.content) instanceof RequestPermissionsFragment);
        } finally {
            release.countDown();
        }
        try (ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, kept)) {
            shadowOf(controller.get()).setCallingPackage(CLIENT);
            controller.setup(turned);
            AppStart.settle();
            assertFalse(controller.get().isFinishing());
            assertEquals(CLIENT, controller.get().getIntent().getStringExtra("package_name"));
            controller.recreate();
            AppStart.settle();
            // Turned again while the grant runs: the screen made again answers the client.
            release = DataAndAccessTest.holdBackgroundThreads();
            try {
                controller.get().findViewById(2131361950).performClick();
                AppStart.settle();
                controller.recreate();
            } finally {
                release.countDown();
            }
            AppStart.settle();
            assertTrue(controller.get().isFinishing());
            ShadowActivity activity = shadowOf(controller.get());
            assertEquals(Activity.RESULT_OK, activity.getResultCode());
            ArrayList<Parcelable> granted = activity.getResultIntent().getParcelableArrayListExtra("granted_permissions_string");
            assertEquals(List.of(READ_STEPS), granted.stream().map(RequestPermissionsTest::permission).toList());
        }
    }

    /** Asked again for what it was granted, the client is answered at once, without the screen; also after a double tap on Allow. */
    @Test
    public void heldPermissionsAreAnsweredAtOnce() throws Exception {
        RequestGatesTest.passGates();
        try (ActivityController<RequestPermissionsActivity> first = clientRequest(CLIENT)) {
            // A second tap while the first grant runs: the client keeps the token stored with its grant.
            first.get().findViewById(2131361950).performClick();
            first.get().findViewById(2131361950).performClick();
            AppStart.settle();
        }
        try (ActivityController<RequestPermissionsActivity> again = clientRequest(CLIENT)) {
            assertTrue(again.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(again.get()).getResultCode());
            ArrayList<Parcelable> granted = shadowOf(again.get()).getResultIntent().getParcelableArrayListExtra("granted_permissions_string");
            assertEquals(List.of(READ_STEPS), granted.stream().map(RequestPermissionsTest::permission).toList());
        }
        // Asked for one more permission it declares, it gets the screen; Allow answers with both, as they are now held.
        try (ActivityController<RequestPermissionsActivity> more = request(READ_STEPS, "android.permission.health.READ_WEIGHT")) {
            assertFalse(more.get().isFinishing());
            more.get().findViewById(2131361950).performClick();
            AppStart.settle();
            ArrayList<Parcelable> granted = shadowOf(more.get()).getResultIntent().getParcelableArrayListExtra("granted_permissions_string");
            assertEquals(List.of(READ_STEPS, "android.permission.health.READ_WEIGHT"), granted.stream().map(RequestPermissionsTest::permission).toList());
        }
    }

    @Test
    public void clientRequestNotStartedForResultOrWithPermissionsAsTextFails() throws Exception {
        try (ActivityController<RequestPermissionsActivity> controller = clientRequest(null)) {
            assertTrue(controller.get().isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
            Throwable failure = ShadowLog.getLogsForTag("RequestPermissions").get(0).throwable;
            assertTrue(failure instanceof IllegalArgumentException);
            assertEquals("'androidx.health.ACTION_REQUEST_PERMISSIONS' must be started with `startActivityForResult()`!",
                    failure.getMessage());
        }
        // Permissions sent as plain text instead of permission objects: the client is answered, the app runs on.
        Intent text = new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS")
                .putStringArrayListExtra("requested_permissions_string", new ArrayList<>(List.of(READ_STEPS)));
        try (ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, text)) {
            shadowOf(controller.get()).setCallingPackage(CLIENT);
            controller.setup();
            AppStart.settle();
            assertTrue(controller.get().isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
        }
    }

    private static String permission(Object permission) {
        return permission instanceof String string ? string
                : ((androidx.health.platform.client.permission.Permission) permission).proto.permissionString;
    }

    /** The header's "privacy policy" link is on those words at its end, also for an app whose name holds them. */
    @Test
    public void theHeadersPrivacyPolicyLinkIsOnItsOwnWordsWhateverTheAppIsCalled() throws Exception {
        HomeScreenTest.installHealthApp(CLIENT, READ_STEPS);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(CLIENT)
                .applicationInfo.nonLocalizedLabel = "Steps privacy policy";
        RequestGatesTest.passGates();
        try (ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, clientIntent(READ_STEPS))) {
            shadowOf(controller.get()).setCallingPackage(CLIENT);
            controller.setup();
            AppStart.settle();
            TextView header = ManagePermissionsTest.find(controller.get().getWindow().getDecorView(),
                    "You can learn how Steps privacy policy handles your data in the developer’s privacy policy");
            Spanned text = (Spanned) header.getText();
            ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
            assertEquals("privacy policy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            assertEquals(text.length(), text.getSpanEnd(link));
            link.onClick(header);
            Intent rationale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE", rationale.getAction());
            assertEquals(CLIENT, rationale.getComponent().getPackageName());
        }
    }

    /** The screen's load failing (its app is gone, the screen restored after its process ended) shows the error view in place of the rows and buttons. */
    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        ArrayList<Parcelable> requested = new ArrayList<>(List.of(PermissionGroup.fromPermissionString(READ_STEPS)));
        Intent intent = new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS")
                .putParcelableArrayListExtra("requested_permissions_string", requested)
                .putExtra("package_name", "com.example.gone");
        android.os.Bundle saved = new android.os.Bundle();
        saved.putParcelable("request", intent);
        try (ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, intent).setup(saved)) {
            AppStart.settle();
            assertTrue(controller.get().findViewById(2131362213).isShown());
            assertFalse(controller.get().findViewById(2131361950).isShown());
        }
    }

    /** Cancel answers RESULT_CANCELED; on the additional page (past data alone: its header tells of it), the first page's grants. */
    @Test
    public void cancelReturnsCanceled() throws Exception {
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_STEPS)) {
            controller.get().findViewById(2131362043).performClick();
            AppStart.settle();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
            assertTrue(controller.get().isFinishing());
        }
        // A request cancelled twice (Back, as Cancel; the second time on its screen restored after the app's process
        // ended) is answered at once from then on, with what the app holds: nothing.
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_WEIGHT)) {
            controller.get().onBackPressed();
            AppStart.settle();
        }
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_WEIGHT);
                ActivityController<RequestPermissionsActivity> restored = AppStart.newProcess(controller)) {
            restored.get().onBackPressed();
            AppStart.settle();
        }
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_WEIGHT)) {
            assertTrue(controller.get().isFinishing());
            assertEquals(List.of(), shadowOf(controller.get()).getResultIntent().getParcelableArrayListExtra("granted_permissions_string"));
        }
        // Cancel on the additional page after Allow on the first: the client is answered with what the first page granted.
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_STEPS, HISTORY)) {
            controller.get().findViewById(2131361950).performClick();
            AppStart.settle();
            // Past data alone has no row: the header's text says what it asks.
            assertTrue(controller.get().<TextView>findViewById(R.id.id_036b).getText().toString().startsWith("Also allows this app to read data added before "));
            controller.get().findViewById(R.id.request_permissions_cancel_button).performClick();
            AppStart.settle();
            assertTrue(controller.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
            ArrayList<Parcelable> granted = shadowOf(controller.get()).getResultIntent().getParcelableArrayListExtra("granted_permissions_string");
            assertEquals(List.of(READ_STEPS), granted.stream().map(RequestPermissionsTest::permission).toList());
        }
        // The same, the app killed (or the device turned) on the additional page: Back still answers the first page's grants.
        AppStart.await(HomeScreenTest.appComponent().permissionManager().clearPermissions(CLIENT));
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_STEPS, HISTORY)) {
            controller.get().findViewById(2131361950).performClick();
            AppStart.settle();
            try (ActivityController<RequestPermissionsActivity> restored = AppStart.newProcess(controller)) {
                restored.get().onBackPressed();
                AppStart.settle();
                assertEquals(Activity.RESULT_OK, shadowOf(restored.get()).getResultCode());
                ArrayList<Parcelable> granted = shadowOf(restored.get()).getResultIntent().getParcelableArrayListExtra("granted_permissions_string");
                assertEquals(List.of(READ_STEPS), granted.stream().map(RequestPermissionsTest::permission).toList());
            }
        }
        // The app's onboarding, opened from this app (its recent access entry), lets it ask again.
        ConnectedAppsTest.addOnboarding(CLIENT, true);
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().update(session -> Converters.logDataAccess(session,
                CLIENT, List.of(DataTypeRegistry.forName("Steps")), DataAccessType.WRITE, Instant.now())));
        try (ActivityController<RootActivity> home = Robolectric.buildActivity(RootActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()) {
            AppStart.settle();
            DataAndAccessTest.clickText(home.get().findViewById(R.id.home_recent_access_container), CLIENT);
            AppStart.settle();
        }
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_WEIGHT)) {
            assertFalse(controller.get().isFinishing());
        }
    }

    private static final String HISTORY = "android.permission.health.READ_HEALTH_DATA_HISTORY";
    private static final String BACKGROUND = "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND";

    /** Allow on the request, then the additional screen: past data on, background read off; the client is answered with both pages' grants. */
    @Test
    public void additionalPermissionsStoreTheToggledGroups() throws Exception {
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_STEPS, HISTORY, BACKGROUND)) {
            controller.get().findViewById(2131361950).performClick();
            AppStart.settle();
            RequestPermissionsActivity activity = controller.get();
            assertTrue(activity.getSupportFragmentManager().findById(android.R.id.content) instanceof RequestAdditionalPermissionsFragment);
            // The header's text stands below its title.
            View title = activity.findViewById(R.id.title);
            assertTrue(((View) title.getParent()).findViewById(R.id.id_036b).getTop() >= title.getBottom());
            android.widget.CompoundButton history = activity.findViewById(R.id.id_01de);
            android.widget.CompoundButton background = activity.findViewById(R.id.background_read_toggle);
            // Each row's title has room beside its switch.
            View historyTitle = activity.findViewById(R.id.id_01df);
            View backgroundTitle = activity.findViewById(R.id.id_00d0);
            assertTrue(historyTitle.getWidth() > 0 && historyTitle.getRight() <= history.getLeft());
            assertTrue(backgroundTitle.getWidth() > 0 && backgroundTitle.getRight() <= background.getLeft());
            if (!history.isChecked()) {
                history.performClick();
            }
            if (background.isChecked()) {
                background.performClick();
            }
            // A toggle reloads the rows; as for a person, the screen settles before the next tap.
            AppStart.settle();
            // The app's access removed meanwhile (Remove access for all apps): back on the screen, Allow is off, as past data
            // only widens a read; with its read given again, Allow is on.
            for (boolean reads : new boolean[] {false, true}) {
                controller.pause().stop();
                AppStart.await(reads ? HomeScreenTest.appComponent().permissionManager().grantPermissions(CLIENT, List.of(PermissionGroup.fromPermissionString(READ_STEPS)))
                        : HomeScreenTest.appComponent().permissionManager().clearPermissions(CLIENT));
                controller.restart().start().resume();
                AppStart.settle();
                assertEquals(reads, activity.findViewById(R.id.request_permissions_allow_button).isEnabled());
            }
            activity.findViewById(R.id.request_permissions_allow_button).performClick();
            AppStart.settle();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            ArrayList<Parcelable> granted = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("granted_permissions_string");
            assertEquals(List.of(READ_STEPS, HISTORY), granted.stream().map(RequestPermissionsTest::permission).toList());
            assertEquals(java.util.Set.of(PermissionGroup.fromPermissionString(READ_STEPS), PermissionGroup.fromPermissionString(HISTORY)),
                    java.util.Set.copyOf((java.util.Collection<?>) AppStart.await(HomeScreenTest.appComponent().permissionManager().fetch(CLIENT))));
        }
    }

    /** A client's request of these permissions, in its own form. */
    private static Intent clientIntent(String... permissions) {
        ArrayList<Parcelable> requested = new ArrayList<>();
        for (String permission : permissions) {
            requested.add((Parcelable) new MappingFunction3(10).apply(PermissionGroup.fromPermissionString(permission)));
        }
        return new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS").putParcelableArrayListExtra("requested_permissions_string", requested);
    }

    /** This app has no usage access (letting apps read in the background needs it). */
    private static void usageAccessOff() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
    }

    /**
     * Background read asked for alone, without usage access: the dialog asks for usage access for it. Asked with exercise
     * routes (which no row of the screen asks for), it is still the screen's one choice, and Allow takes it.
     */
    @Test
    public void backgroundReadWithoutUsageAccessAsksForIt() throws Exception {
        RequestGatesTest.passGates();
        String routes = "android.permission.health.READ_EXERCISE_ROUTES";
        HomeScreenTest.installHealthApp(CLIENT, READ_STEPS, BACKGROUND, routes);
        AppStart.await(HomeScreenTest.appComponent().permissionManager().replacePermissions(CLIENT,
                List.of(PermissionGroup.fromPermissionString(READ_STEPS))));
        usageAccessOff();
        try (ActivityController<RequestPermissionsActivity> controller = Robolectric.buildActivity(RequestPermissionsActivity.class, clientIntent(BACKGROUND, routes))) {
            shadowOf(controller.get()).setCallingPackage(CLIENT);
            controller.setup();
            AppStart.settle();
            assertTrue("Allow enabled", controller.get().findViewById(R.id.request_permissions_allow_button).isEnabled());
            controller.get().findViewById(R.id.request_permissions_allow_button).performClick();
            AppStart.settle();
            android.widget.TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("To let apps read data in the background, allow usage access in settings", message.getText().toString());
            // "Go to settings" opens usage access as the action documents it (no input), where settings take only that.
            android.content.ComponentName settings = new android.content.ComponentName("com.android.settings", "com.android.settings.UsageAccess");
            shadowOf(controller.get().getPackageManager()).addActivityIfNotPresent(settings);
            android.content.IntentFilter filter = new android.content.IntentFilter(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(controller.get().getPackageManager()).addIntentFilterForActivity(settings, filter);
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
            // Usage access given there: back on the screen, Allow grants background read without asking again.
            AppPermissionScreensTest.allowUsageAccess();
            controller.pause().resume();
            AppStart.settle();
            controller.get().findViewById(R.id.request_permissions_allow_button).performClick();
            AppStart.settle();
            assertTrue(((java.util.List<?>) AppStart.await(HomeScreenTest.appComponent().permissionManager().fetch(CLIENT)))
                    .contains(PermissionGroup.fromPermissionString(BACKGROUND)));
        }
    }

    /** Background read switched on, then usage access not given in settings: the switch goes off again (not while the dialog still asks). */
    @Test
    public void backgroundReadSwitchGoesOffWithoutUsageAccess() throws Exception {
        usageAccessOff();
        try (ActivityController<RequestPermissionsActivity> controller = request(READ_STEPS, HISTORY, BACKGROUND)) {
            controller.get().findViewById(2131361950).performClick();
            AppStart.settle();
            controller.get().<android.widget.CompoundButton>findViewById(R.id.background_read_toggle).performClick();
            AppStart.settle();
            controller.get().findViewById(R.id.request_permissions_allow_button).performClick();
            AppStart.settle();
            // The usage-access dialog sends the person to settings; back without it, the screen resumes.
            goToSettings();
            controller.pause().resume();
            AppStart.settle();
            assertFalse(controller.get().<android.widget.CompoundButton>findViewById(R.id.background_read_toggle).isChecked());
            assertFalse(controller.get().findViewById(R.id.request_permissions_allow_button).isEnabled());
            // Asked again, and the app killed while the person is in settings: restored in a new
            // process (its rows not yet loaded on resume), the switch goes off all the same.
            controller.get().<android.widget.CompoundButton>findViewById(R.id.background_read_toggle).performClick();
            AppStart.settle();
            controller.get().findViewById(R.id.request_permissions_allow_button).performClick();
            AppStart.settle();
            goToSettings();
            try (ActivityController<RequestPermissionsActivity> restored = AppStart.newProcess(controller)) {
                assertFalse(restored.get().<android.widget.CompoundButton>findViewById(R.id.background_read_toggle).isChecked());
                assertFalse(restored.get().findViewById(R.id.request_permissions_allow_button).isEnabled());
                // Asked again and turned while the dialog asks: the switch stays on, and once usage access is given Allow grants it.
                restored.get().<android.widget.CompoundButton>findViewById(R.id.background_read_toggle).performClick();
                AppStart.settle();
                restored.get().findViewById(R.id.request_permissions_allow_button).performClick();
                AppStart.settle();
                restored.recreate();
                AppStart.settle();
                assertTrue(restored.get().<android.widget.CompoundButton>findViewById(R.id.background_read_toggle).isChecked());
                goToSettings();
                AppPermissionScreensTest.allowUsageAccess();
                restored.pause().resume();
                AppStart.settle();
                restored.get().findViewById(R.id.request_permissions_allow_button).performClick();
                AppStart.settle();
                assertTrue(((java.util.List<?>) AppStart.await(HomeScreenTest.appComponent().permissionManager().fetch(CLIENT)))
                        .contains(PermissionGroup.fromPermissionString(BACKGROUND)));
            }
        }
    }

    /** Taps the usage-access dialog's Go to settings. */
    private static void goToSettings() throws Exception {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
    }
}
