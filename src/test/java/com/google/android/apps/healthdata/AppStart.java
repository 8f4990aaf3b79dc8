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
