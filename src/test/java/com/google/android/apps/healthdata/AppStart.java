package com.google.android.apps.healthdata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.healthdata.home.phone.root.RootActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: opens the app as the launcher would (the Application is created,
 * RootActivity starts with MAIN), prints the texts on the screen and writes a screenshot to
 * target/start-screen.png. Run it with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent)) {
            controller.setup();
            settle();
            View root = controller.get().getWindow().getDecorView();
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }
    }

    /** Lets the background loads finish and their results reach the main thread. */
    public static void settle() throws InterruptedException {
        // A second at least; on a loaded machine longer, while the app's background threads run.
        for (int i = 0; i < 100 && (i < 20 || backgroundBusy()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean backgroundBusy() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(
                thread -> thread.getName().startsWith("Background") && thread.getState() == Thread.State.RUNNABLE);
    }

    /**
     * Android kills the backgrounded app and later brings its task back in a new process: the
     * activity's state is saved (and goes through a Parcel, as between processes), the
     * application's component and its singletons start anew, and a new activity is made from the
     * saved state, with the intent it was started with and the same caller.
     */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Activity> ActivityController<T> newProcess(ActivityController<T> controller) throws Exception {
        android.os.Bundle state = new android.os.Bundle();
        controller.pause().stop().saveInstanceState(state);
        T old = controller.get();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(state);
        // The system keeps the intent the activity was started with, not one it set itself.
        parcel.writeParcelable(controller.getIntent(), 0);
        parcel.setDataPosition(0);
        android.os.Bundle restored = parcel.readBundle(AppStart.class.getClassLoader());
        Intent intent = parcel.readParcelable(AppStart.class.getClassLoader());
        parcel.recycle();
        newProcess();
        ActivityController<T> next = Robolectric.buildActivity((Class<T>) old.getClass(), intent);
        org.robolectric.Shadows.shadowOf(next.get()).setCallingPackage(old.getCallingPackage());
        org.robolectric.Shadows.shadowOf(next.get()).setCallingActivity(old.getCallingActivity());
        next.setup(restored);
        settle();
        return next;
    }

    /** Android ends the app's process and starts it again: the application's component and its singletons start anew, on the same files. */
    public static void newProcess() throws Exception {
        unnamed.InjectingApplication application = (unnamed.InjectingApplication) org.robolectric.RuntimeEnvironment.getApplication();
        java.lang.reflect.Field manager = unnamed.InjectingApplication.class.getDeclaredField("componentManager");
        manager.setAccessible(true);
        manager.set(application, new unnamed.ComponentManager(new unnamed.AppComponentSupplier(application)));
        java.lang.reflect.Field injected = unnamed.InjectingApplication.class.getDeclaredField("injected");
        injected.setAccessible(true);
        injected.set(application, false);
        application.onCreate();
    }

    /** The value of a future that may need the main thread: the main looper runs while it waits. */
    public static Object await(java.util.concurrent.Future<?> future) throws Exception {
        for (int i = 0; i < 400 && !future.isDone(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return future.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
