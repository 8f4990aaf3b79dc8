// Stand-in for protobuf's InvalidProtocolBufferException as this app catches it: unchecked, since
// the parse calls here declare nothing; the wire-level ProtoIoException is its cause.
package unnamed;

public class ProtoParseException extends RuntimeException {
    public ProtoParseException(ProtoIoException cause) {
        super(cause.getMessage(), cause);
    }
}
