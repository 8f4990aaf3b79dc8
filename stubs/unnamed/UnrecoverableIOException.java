// Stand-in for the file library's fatal I/O failure: only the members this app calls.
package unnamed;

import java.io.IOException;

public class UnrecoverableIOException extends IOException {
    public UnrecoverableIOException(String message) {
        super(message);
    }
}
