// Stand-in for the event-logging library's selector of one token list of an ExperimentTokens: only the members this app calls.
package unnamed;

import java.util.function.Function;

/** Picks one of the four token lists of an {@link ExperimentTokens} (kind 0 to 3). */
public final class TokenKind implements Function<ExperimentTokens, byte[][]> {
    private final int kind;

    public TokenKind(int kind) {
        if (kind < 0 || kind > 3) {
            throw new IllegalArgumentException("No token list of kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public byte[][] apply(ExperimentTokens tokens) {
        switch (kind) {
            case 0:
                return tokens.tokens0;
            case 1:
                return tokens.tokens1;
            case 2:
                return tokens.tokens2;
            default:
                return tokens.tokens3;
        }
    }
}
