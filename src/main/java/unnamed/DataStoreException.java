/*
 * Data store failure that reports error code 10005, together with the exception message, through
 * getErrorCode; the second constructor can attach a cause.
 */
package unnamed;

/** Exception for data store errors. */
public final class DataStoreException extends HealthDataException {

  public DataStoreException(String message) {
    super(message);
  }

  @Override
  public final TypedValue getErrorCode() {
    return new TypedValue(10005, getMessage(), null);
  }

  public DataStoreException(String message, Throwable cause) {
    super(message, cause);
  }
}
