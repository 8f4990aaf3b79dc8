/*
 * Per-activity fields written by ActivityLifecycleTracker; volatile makes each write visible to
 * other threads.
 */
package unnamed;

public final class ActivityState {
   volatile String activityName;
   volatile public epk createdAt;
   volatile epk startedAt;
   volatile epk resumedAt;
}
