package unnamed;

/** Lifecycle events emitted by components to be used for traces. */
public enum LifecycleEvent {
  /** Application created. */
  APPLICATION_CREATE,
  /** Activity created. */
  ACTIVITY_CREATE,
  /** Activity started. */
  ACTIVITY_START,
  /** Activity resumed. */
  ACTIVITY_RESUME,
  /** Activity paused. */
  ACTIVITY_PAUSE,
  /** Activity stopped. */
  ACTIVITY_STOP,
  /** Activity destroyed. */
  ACTIVITY_DESTROY,
  /** Intent being sent to the activity. */
  INTENT_TO_ACTIVITY,
}
