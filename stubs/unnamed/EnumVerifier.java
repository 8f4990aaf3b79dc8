// Stand-in for protobuf-lite's Internal.EnumVerifier: tells whether a number names a known value.
package unnamed;

public interface EnumVerifier {
    boolean isInRange(int number);
}
