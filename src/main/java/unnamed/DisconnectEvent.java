/*
 * Immutable event carrying the package name of the app to disconnect; the disconnect-and-delete
 * dialog's positive button publishes it.
 */
package unnamed;

final class DisconnectEvent extends PackageIdentity {

  private final String packageName;

  public DisconnectEvent(String packageName) {
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
  }

  @Override
  public final String getPackageName() {
    return packageName;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PackageIdentity with an equal package name counts as equal.
    if (o instanceof PackageIdentity) {
      PackageIdentity that = (PackageIdentity) o;
      return packageName.equals(that.getPackageName());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For a package name whose hashCode is 1, h becomes 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= packageName.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "DisconnectEvent{"
        + "packageName=" + packageName
        + "}";
  }
}
