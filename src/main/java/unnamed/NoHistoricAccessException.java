/*
 * Thrown by the historic-access lookups when no limit is stored; its error code is a TypedValue
 * built from 4 and the fixed message.
 */
package unnamed;

final class NoHistoricAccessException extends HealthDataException {
    public NoHistoricAccessException() {
        super("Calling app has no permissions granted and therefore no historic access.");
    }

    @Override
    public final TypedValue getErrorCode() {
        String message = getMessage();
        return new TypedValue(4, message, null);
    }
}
