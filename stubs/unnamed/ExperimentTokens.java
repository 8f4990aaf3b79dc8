// Stand-in for the event-logging library's experiment tokens of a log event: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * The experiment tokens a log event carries: a package's own token (data), four token lists
 * (picked by {@link TokenKind} 0 to 3) and two pairs of id and token lists.
 */
public final class ExperimentTokens {
    public static final byte[][] EMPTY_BYTES = new byte[0][];
    public static final ExperimentTokens EMPTY =
            new ExperimentTokens("", null, EMPTY_BYTES, EMPTY_BYTES, EMPTY_BYTES, EMPTY_BYTES, null, null, null, null);

    public final String packageName;
    public final byte[] data;
    public final byte[][] tokens0;
    public final byte[][] tokens1;
    public final byte[][] tokens2;
    public final byte[][] tokens3;
    public final int[] ints1;
    public final byte[][] bytes1;
    public final int[] ints2;
    public final byte[][] bytes2;

    /** The four lists come in the order of kinds 1, 0, 2, 3. */
    public ExperimentTokens(String packageName, byte[] data, byte[][] tokens1, byte[][] tokens0, byte[][] tokens2,
            byte[][] tokens3, int[] ints1, byte[][] bytes1, int[] ints2, byte[][] bytes2) {
        this.packageName = packageName;
        this.data = data;
        this.tokens0 = tokens0;
        this.tokens1 = tokens1;
        this.tokens2 = tokens2;
        this.tokens3 = tokens3;
        this.ints1 = ints1;
        this.bytes1 = bytes1;
        this.ints2 = ints2;
        this.bytes2 = bytes2;
    }

    /** The picked list of every token, concatenated in order; null tokens and null lists are skipped. */
    public static byte[][] collect(List<?> tokens, Function<ExperimentTokens, byte[][]> kind) {
        List<byte[]> all = new ArrayList<>();
        for (Object token : tokens) {
            if (token != null) {
                byte[][] list = kind.apply((ExperimentTokens) token);
                if (list != null) {
                    all.addAll(Arrays.asList(list));
                }
            }
        }
        return all.toArray(new byte[0][]);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExperimentTokens)) {
            return false;
        }
        ExperimentTokens that = (ExperimentTokens) other;
        return Objects.equals(packageName, that.packageName) && Arrays.equals(data, that.data)
                && Arrays.deepEquals(tokens0, that.tokens0) && Arrays.deepEquals(tokens1, that.tokens1)
                && Arrays.deepEquals(tokens2, that.tokens2) && Arrays.deepEquals(tokens3, that.tokens3)
                && Arrays.equals(ints1, that.ints1) && Arrays.deepEquals(bytes1, that.bytes1)
                && Arrays.equals(ints2, that.ints2) && Arrays.deepEquals(bytes2, that.bytes2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, Arrays.hashCode(data), Arrays.deepHashCode(tokens0), Arrays.deepHashCode(tokens1),
                Arrays.deepHashCode(tokens2), Arrays.deepHashCode(tokens3), Arrays.hashCode(ints1),
                Arrays.deepHashCode(bytes1), Arrays.hashCode(ints2), Arrays.deepHashCode(bytes2));
    }

    @Override
    public String toString() {
        return "ExperimentTokens(" + packageName + ")";
    }
}
