// Stand-in for a logging level: only the members this app calls.
package unnamed;

public enum Level2 {
    DEBUG, INFO, WARNING, ERROR
}
