package unnamed;

/**
 * What a build flavor adds to the home screen. The home fragment's peer keeps it; this build's
 * flavor adds nothing, so nothing is called on it.
 */
public final class FlavorSpecificHomeBindings {
    public FlavorSpecificHomeBindings() {
    }
}
