package unnamed;

/** A report of events that a migration step hands on with the data it migrates. */
public interface EventReport {
}
