/*
 * Exception for an outdated changes token that reports its fixed message under error code 10008
 * through getErrorCode().
 */
package unnamed;

public final class ChangesTokenOutdatedException extends HealthDataException {
        public ChangesTokenOutdatedException() {
            super("Changes token is outdated. Request a new changes token.");
        }

        @Override
        public final TypedValue getErrorCode() {
            String message = getMessage();
            return new TypedValue(10008, message, null);
        }
    }
