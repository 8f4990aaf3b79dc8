// Stand-in for protobuf-lite's MessageLiteOrBuilder marker interface (declares nothing, so
// implementers keep whatever dispatch spelling their base class has).
package unnamed;

public interface MessageLiteOrBuilder {
}
