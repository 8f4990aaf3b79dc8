// Stand-in for protobuf-lite's Internal.EnumLite: a proto enum value with its wire number.
package unnamed;

public interface EnumLite {
    int getNumber();
}
