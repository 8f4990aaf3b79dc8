package unnamed;

/** Trace keys and trace contexts for application lifecycle events. */
public final class LifecycleTracing {
  public static final Preconditions2<Boolean> enabledKey = new Preconditions2<>();

  /**
   * Holds only enabledKey set to true, built once when the class loads.
   */
  public static final TraceContext enabledTag;

  static {
    final TraceContextBuilder builder = TraceContext.newBuilder();
    builder.put(enabledKey, true);
    enabledTag = builder.build();
  }

  public static final Preconditions2<?> pageKey = new Preconditions2<>();

  public static final Preconditions2<LifecycleEvent> eventKey = new Preconditions2<>();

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
