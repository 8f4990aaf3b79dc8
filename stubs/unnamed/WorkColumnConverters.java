// Stand-in for the work library's database column converters: only the members this app calls.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public final class WorkColumnConverters {
    private WorkColumnConverters() {
    }

    public static WorkInfoState toState(int value) {
        return WorkInfoState.values()[value];
    }

    public static BackoffPolicy toBackoffPolicy(int value) {
        return BackoffPolicy.values()[value];
    }

    public static OutOfQuotaPolicy toOutOfQuotaPolicy(int value) {
        return OutOfQuotaPolicy.values()[value];
    }

    /** Network types are stored as their ordinal: 0 not required, 1 connected, 2 unmetered ... */
    public static int toNetworkType(int value) {
        return value;
    }

    /** Two length-prefixed int arrays (capabilities, transports); empty bytes mean no request. */
    public static NetworkRequestData toNetworkRequest(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            return new NetworkRequestData(readInts(in), readInts(in));
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad stored network request", e);
        }
    }

    /** A count, then each trigger's URI and descendants flag. */
    public static Set<Constraints.UriTrigger> toContentUriTriggers(byte[] bytes) {
        Set<Constraints.UriTrigger> triggers = new LinkedHashSet<>();
        if (bytes == null || bytes.length == 0) {
            return triggers;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                triggers.add(new Constraints.UriTrigger(in.readUTF(), in.readBoolean()));
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad stored content URI triggers", e);
        }
        return triggers;
    }

    private static int[] readInts(DataInputStream in) throws IOException {
        int[] values = new int[in.readInt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readInt();
        }
        return values;
    }
}
