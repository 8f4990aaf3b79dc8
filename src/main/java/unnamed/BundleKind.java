package unnamed;

/**
 * The enum verifier in the message info of SettingsBundle. The message info keeps no enum
 * ranges, so it accepts every non-negative number (as FieldConstants' verifiers do).
 */
public final class BundleKind {
    public static final EnumVerifier VERIFIER = number -> number >= 0;

    private BundleKind() {
    }
}
