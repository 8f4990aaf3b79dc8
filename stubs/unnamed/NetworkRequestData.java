// Stand-in for the work library's stored network request: only the members this app calls.
package unnamed;

import java.util.Arrays;

/** The capabilities and transports a work request's network must have. */
public final class NetworkRequestData {
    public final int[] capabilities;
    public final int[] transports;

    public NetworkRequestData(int[] capabilities, int[] transports) {
        this.capabilities = capabilities;
        this.transports = transports;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkRequestData
                && Arrays.equals(((NetworkRequestData) o).capabilities, capabilities)
                && Arrays.equals(((NetworkRequestData) o).transports, transports);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(capabilities) + Arrays.hashCode(transports);
    }
}
