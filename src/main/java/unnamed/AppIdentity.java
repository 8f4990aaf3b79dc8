/*
 * Abstract base for loggable events that identify an app by package name and app name.
 */
package unnamed;

public abstract class AppIdentity implements Loggable {
  public abstract String getPackageName();

  public abstract String getAppName();
}
