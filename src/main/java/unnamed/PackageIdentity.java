/*
 * Abstract base for loggable events identified only by a package name.
 */
package unnamed;

public abstract class PackageIdentity implements Loggable {
  public abstract String getPackageName();
}
