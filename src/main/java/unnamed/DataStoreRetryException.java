package unnamed;

/** Data store exception reported with error code 10006. */
public final class DataStoreRetryException extends HealthDataException {

  public DataStoreRetryException(String message) {
    super(message);
  }

  /**
   * Always reports code 10006, carrying this exception's message.
   */
  @Override
  public final TypedValue getErrorCode() {
    return new TypedValue(10006, getMessage(), null);
  }
}
