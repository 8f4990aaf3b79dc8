package unnamed;

/**
 * Finds the last day on which a permission group has data, as a future of an Optional of that
 * LocalDate (empty when the group has none). The flag is false when the data type is the sleep
 * session, whose reads continue differently.
 */
public interface RecordReader {
    FutureResult read(HealthDataType group, boolean notSleepSession);
}
