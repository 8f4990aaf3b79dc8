/*
 * An OnDrawListener that acts on its first draw only: it takes the view out of viewRef and posts
 * follow-up tasks for the tracker and the view to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
   private final AtomicReference viewRef;
   final ActivityLifecycleTracker owner;
   public static final int NO_FLAGS = 0;

   public DrawListener(ActivityLifecycleTracker tracker, View view) {
      this.owner = tracker;
      this.viewRef = new AtomicReference<>(view);
   }

   @Override
   public final void onDraw() {
      // getAndSet(null) lets exactly one onDraw call see the view, even when calls race, so later
      // draws do nothing.
      View view = (View)this.viewRef.getAndSet(null);
      if (view != null) {
         try {
            Handler handler = Preconditions2.mainThreadHandler();
            ActivityLifecycleTracker tracker = this.owner;
            // Task 6 goes ahead of messages already queued, while task 7 and the eek task are
            // queued normally behind it.
            handler.postAtFrontOfQueue(new enu(tracker, 6));
            Preconditions2.postOnMainThread(new enu(tracker, 7));
            Preconditions2.postOnMainThread(new eek(this, view, 7, null));
         } catch (RuntimeException e) {
         }
      }
   }
}
