/*
 * Base type for events that carry an app filter, read through getAppInfo.
 */
package unnamed;

public abstract class AppFilterEvent implements Loggable {

    public abstract AppFilter getAppInfo();
}
