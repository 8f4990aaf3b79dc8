/*
 * Immutable event that carries a non-null app filter, with equality and hashing based only on that
 * filter.
 */
package unnamed;

public final class AppFilterSelectedEvent extends AppFilterEvent {

  private final AppFilter appInfo;

  public AppFilterSelectedEvent(AppFilter appInfo) {
    // A null filter is refused at once, so equals, hashCode and toString can use it without
    // further checks.
    if (appInfo == null) {
      throw new NullPointerException("Null appInfo");
    }
    this.appInfo = appInfo;
  }

  @Override
  public AppFilter getAppInfo() {
    return appInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AppFilterEvent with an equal filter counts as equal, not only another instance of this
    // class.
    if (o instanceof AppFilterEvent) {
      AppFilterEvent that = (AppFilterEvent) o;
      return this.appInfo.equals(that.getAppInfo());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= appInfo.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AppFilterSelectedEvent{"
        + "appInfo=" + appInfo.toString()
        + "}";
  }
}
