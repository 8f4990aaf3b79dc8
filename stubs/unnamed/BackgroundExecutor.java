// Stand-in for the injection qualifier type of the app's background pool: a listening scheduled executor.
package unnamed;

/** The background pool as the metrics and security code take it. */
public interface BackgroundExecutor extends ListeningScheduledExecutor {
}
