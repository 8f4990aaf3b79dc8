/*
 * A one-shot OnPreDrawListener: on the first pre-draw it removes itself from the view's tree
 * observer and posts two tasks for the tracker to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   private final AtomicReference viewRef;
   final ActivityLifecycleTracker owner;

   public PreDrawListener(ActivityLifecycleTracker tracker, View view) {
      this.owner = tracker;
      this.viewRef = new AtomicReference<>(view);
   }

   @Override
   public final boolean onPreDraw() {
      // getAndSet(null) lets only the first caller through, even if removal races with another
      // pre-draw pass.
      View view = (View)this.viewRef.getAndSet(null);
      if (view != null) {
         try {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            Handler handler = Preconditions2.mainThreadHandler();
            ActivityLifecycleTracker tracker = this.owner;
            enu task = new enu(tracker, 8);
            // Task 8 is placed at the front of the main queue, and task 9 is posted normally after
            // it.
            handler.postAtFrontOfQueue(task);
            task = new enu(tracker, 9);
            Preconditions2.postOnMainThread(task);
         } catch (RuntimeException e) {
         }
      }

      // Always returning true lets the pending draw go ahead.
      return true;
   }
}
