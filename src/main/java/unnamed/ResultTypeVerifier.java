package unnamed;

/**
 * The verifier of ResultMessage's type field. The message info keeps no enum ranges, so it
 * accepts every non-negative number (as FieldConstants' verifiers do).
 */
public final class ResultTypeVerifier implements EnumVerifier {
    public static final ResultTypeVerifier INSTANCE = new ResultTypeVerifier();

    private ResultTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 0;
    }
}
