package unnamed;

import java.io.Closeable;

/** A closeable scope whose close does not throw checked exceptions. */
public interface TraceScope extends Closeable {
    /**
     * Redeclared without a throws clause, so try-with-resources callers need no IOException
     * handling.
     */
    public void close();
}
