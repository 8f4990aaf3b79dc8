// Stand-in for a background service the startup code keeps alive: only the members this app calls.
package unnamed;

/** Marker of a service whose creation is the point (it starts itself when made). */
public interface BackgroundService {
}
