// Stand-in for the UI toolkit's view-controller callback that a view helper is paired with: only what this app names.
package unnamed;

/** The owner a {@link ViewTransformPeer} built for a single view keeps. */
public interface ViewController {
}
