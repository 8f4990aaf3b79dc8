/*
 * A value object that pairs the permissions read for an app with a flag. PermissionReaderImpl sets
 * the flag to false only when the permissions came from the metadata resource fallback. Equality
 * and hashing use both fields.
 */
package unnamed;

public final class ReadPermissionResult {
  public final ImmutableIntSet declaredPermissions;
  public final boolean newFormatDeclared;

  public ReadPermissionResult(ImmutableIntSet permissions, boolean isNewFormatDeclared) {
    // Rejecting null here means equals, hashCode and toString can use declaredPermissions without
    // their own checks.
    if (permissions == null) {
      throw new NullPointerException("Null declaredPermissions");
    }
    declaredPermissions = permissions;
    newFormatDeclared = isNewFormatDeclared;
  }

  @Override
	public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ReadPermissionResult) {
      ReadPermissionResult result = (ReadPermissionResult) obj;
      if (declaredPermissions.equals(result.declaredPermissions) && newFormatDeclared == result.newFormatDeclared) {
        return true;
      }
    }
    return false;
  }

  @Override
	public final int hashCode() {
    // The flag adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    return (declaredPermissions.hashCode() ^ 1000003) * 1000003 ^ (true != newFormatDeclared ? 1237 : 1231);
  }

  @Override
	public final String toString() {
    return "ReadPermissionResult{declaredPermissions=" + declaredPermissions.toString() + ", isNewFormatDeclared=" + newFormatDeclared + "}";
  }

  /**
   * Always throws NullPointerException, so every instance comes from the two-argument constructor.
   */
  public ReadPermissionResult() {
    throw null;
  }
}
