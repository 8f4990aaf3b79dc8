package unnamed;

/**
 * A dependency that DataTypeTitleHolderProvider and AnalyticsLoggerProvider obtain from their
 * provider; the classes they build keep no reference to it and no code calls a member of it.
 */
public interface DataSessionLoader {
}
