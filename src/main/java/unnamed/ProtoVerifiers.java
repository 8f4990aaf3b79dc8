package unnamed;

/**
 * The enum verifier in the message info of the permission config. The message info keeps no enum
 * ranges, so it accepts every non-negative number (as FieldConstants' verifiers do).
 */
public final class ProtoVerifiers {
    public static final EnumVerifier enumVerifier = number -> number >= 0;

    private ProtoVerifiers() {
    }
}
