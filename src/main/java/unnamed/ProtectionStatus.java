package unnamed;

/**
 * The protective coverage around the body site.
 */
public @interface ProtectionStatus {
  /**
   * Plain lowercase string constants. The annotation only groups the allowed values.
   */
  public static final String PROTECTED = "protected";
  public static final String UNPROTECTED = "unprotected";
}
