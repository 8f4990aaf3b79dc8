// Stand-in for protobuf's InvalidProtocolBufferException: malformed or truncated wire data.
package unnamed;

import java.io.IOException;

public class ProtoIoException extends IOException {
    public ProtoIoException(String message) {
        super(message);
    }
}
