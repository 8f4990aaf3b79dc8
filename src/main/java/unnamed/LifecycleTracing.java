package unnamed;

/** Trace keys and trace contexts for application lifecycle events. */
public final class LifecycleTracing {
  public static final TraceKey<Boolean> enabledKey = new TraceKey<>();

  /**
   * Holds only enabledKey set to true, built once when the class loads.
   */
  public static final TraceContext enabledTag;

  static {
    final TraceContextBuilder builder = TraceContext.newBuilder();
    builder.put(enabledKey, true);
    enabledTag = builder.build();
  }

  public static final TraceKey<?> pageKey = new TraceKey<>();

  public static final TraceKey<LifecycleEvent> eventKey = new TraceKey<>();

  /**
   * Builds a trace context tagged with a {@link LifecycleEvent}.
   *
   * @param event the event to tag the context with.
   */
  public static TraceContext forEvent(final LifecycleEvent event) {
    // Each call builds a fresh context holding only the event key.
    final TraceContextBuilder builder = TraceContext.newBuilder();
    builder.put(eventKey, event);
    return builder.build();
  }
}
