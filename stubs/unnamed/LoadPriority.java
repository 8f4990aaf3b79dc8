// Stand-in for the image loading library's Priority: only the members this app calls.
package unnamed;

/** How urgently a load should run. */
public enum LoadPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
