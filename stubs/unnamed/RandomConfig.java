// Stand-in for the settings object a generated factory hands over together with a Random.
package unnamed;

/** Only passed along and stored; the app reads nothing from it. */
public final class RandomConfig {
}
