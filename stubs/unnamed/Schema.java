// Stand-in for protobuf-lite's Schema interface: only the members this app calls.
package unnamed;

import java.io.IOException;

/** Writes one message's fields to a field writer; the writer is passed through untyped. */
public interface Schema {
    void writeTo(Object message, Object writer) throws IOException;

    int getSerializedSize(Object message);
}
