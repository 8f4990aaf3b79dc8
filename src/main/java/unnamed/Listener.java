/*
 * Callbacks for when an action mode starts and finishes.
 */
package unnamed;

public interface Listener {
    public void onStarted(ActionModeBase mode);
    public void onFinished();
}
