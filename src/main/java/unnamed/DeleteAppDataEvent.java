/*
 * Immutable event carrying an app's package name and app name; the dialog's positive button
 * publishes it when the delete checkbox is checked.
 */
package unnamed;

final class DeleteAppDataEvent extends AppIdentity {

  private final String packageName;
  private final String appName;

  public DeleteAppDataEvent(String packageName, String appName) {
    // Both names are required: a null for either one throws NullPointerException during
    // construction.
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    if (appName == null) {
      throw new NullPointerException("Null appName");
    }
    this.appName = appName;
  }

  @Override
  public final String getAppName() {
    return appName;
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
    // Any AppIdentity with equal package and app names counts as equal, whatever its concrete
    // class.
    if (o instanceof AppIdentity) {
      AppIdentity that = (AppIdentity) o;
      return packageName.equals(that.getPackageName()) && appName.equals(that.getAppName());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash starts at 1 and is multiplied by 1000003 before each field's hash is XORed in; the
    // products wrap on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= packageName.hashCode();
    h *= 1000003;
    h ^= appName.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "DeleteAppDataEvent{"
        + "packageName=" + packageName + ", "
        + "appName=" + appName
        + "}";
  }
}
