package unnamed;

/**
 * The loaded content of an app's entries screen, as its peer keeps it; nothing in this version
 * stores one yet, so the peer's field stays null.
 */
public final class ScreenModel {
    private ScreenModel() {}
}
