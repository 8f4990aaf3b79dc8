// Stand-in for protobuf-lite's ExtensionDescriptor: an extension's field number and kind.
package unnamed;

public final class ExtensionDescriptor {
    public final int number;
    public final FieldType type;

    public ExtensionDescriptor(int number, FieldType type) {
        this.number = number;
        this.type = type;
    }

    public int getNumber() {
        return number;
    }
}
