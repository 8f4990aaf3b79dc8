package unnamed;

/** A class for possible options for opening spans. */
public final class SpanOptions {
  boolean detached = false;
  public ActiveSpan parentSpan = null;
  public ActiveSpan followsFrom = null;
  public TraceContext attributes = null;
  /**
   * sampled is fixed at construction; the other options stay mutable.
   */
  final boolean sampled;
  int depth = 0;
  /** Constructs the SpanOptions. */
  public SpanOptions(final boolean sampled) {
    this.sampled = sampled;
  }
}
