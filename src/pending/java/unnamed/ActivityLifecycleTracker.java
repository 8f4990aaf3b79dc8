/*
 * Lifecycle callbacks that record, for each activity, its class name and values from epk.a() when
 * it is created, started and resumed, into the ActivityState slots held by stateHolder. Each
 * resume also attaches one-shot draw and pre-draw listeners to the activity's content view.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
   public final eta stateHolder;
   public final Application application;

   public ActivityLifecycleTracker(eta stateHolder, Application application) {
      this.stateHolder = stateHolder;
      this.application = application;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      eta trackerHolder = this.stateHolder;
      ActivityState state = trackerHolder.n;
      // The first created activity fills slot n, and any later one fills o. A third activity
      // therefore overwrites o.
      if (state.createdAt != null) {
         state = trackerHolder.o;
      }

      state.activityName = activity.getClass().getSimpleName();
      state.createdAt = epk.a();
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      eta trackerHolder = this.stateHolder;
      // Start and resume write to o once its createdAt is set, and to n otherwise.
      ActivityState state = trackerHolder.o;
      if (state.createdAt == null) {
         state = trackerHolder.n;
      }

      // Only the first resume for a slot is recorded; later resumes keep the earlier value.
      if (state.resumedAt == null) {
         state.resumedAt = epk.a();
      }

      // Listeners are attached on every resume, but each acts only once because it clears its view
      // reference. A RuntimeException, for example from a null content view, is swallowed so
      // lifecycle dispatch goes on.
      try {
         View view = activity.findViewById(android.R.id.content);
         ViewTreeObserver treeObserver = view.getViewTreeObserver();
         treeObserver.addOnDrawListener(new DrawListener(this, view));
         treeObserver.addOnPreDrawListener(new PreDrawListener(this, view));
      } catch (RuntimeException e) {
      }

   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      eta trackerHolder = this.stateHolder;
      ActivityState state = trackerHolder.o;
      if (state.createdAt == null) {
         state = trackerHolder.n;
      }

      // As with resume, only the first start for a slot is kept.
      if (state.startedAt == null) {
         state.startedAt = epk.a();
      }

   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }
}
