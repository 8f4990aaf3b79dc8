package unnamed;

/**
 * A span of a concrete record kind that one of the merged mapping functions narrows a
 * TimeSpanSource to; no record kind built in this version implements it.
 */
public interface TimeSpanRecord extends TimeSpanSource {
}
