// Stand-in for the first-draw listener: only the members this app calls.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

/** Runs the waiting runnables once the view draws, then stops listening. */
public final class DrawListenerOwner implements ViewTreeObserver.OnDrawListener {
    public final DrawState state = new DrawState();
    private final View view;

    public DrawListenerOwner(View view) {
        this.view = view;
    }

    @Override
    public void onDraw() {
        if (state.done) {
            return;
        }
        state.done = true;
        FirstDrawTracker.getInstance().drawn.set(true);
        // Removing the listener inside onDraw is not allowed; post it.
        new Handler(Looper.getMainLooper()).post(() -> {
            view.getViewTreeObserver().removeOnDrawListener(this);
            for (Runnable runnable : state.pending) {
                runnable.run();
            }
            state.pending.clear();
        });
    }
}
