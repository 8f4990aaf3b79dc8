/*
 * A checked exception that PermissionReaderImpl throws and catches internally, so that one
 * unparseable permission string is skipped.
 */
package unnamed;

final class InvalidPermissionException extends Exception {
	public InvalidPermissionException(String message) {
		super(message);
	}

  public InvalidPermissionException(String message, Throwable cause) {
		super(message, cause);
	}
}
