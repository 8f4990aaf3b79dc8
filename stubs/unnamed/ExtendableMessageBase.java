// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableMessage: a message with extensions.
package unnamed;

public abstract class ExtendableMessageBase extends GeneratedMessageLite {
    /** The extension values; the shared empty set until the first one is written. */
    public ExtensionFieldSet fields = ExtensionFieldSet.EMPTY;

    /** Checks that extension belongs to this message type. */
    public final void initExtension(GeneratedExtension extension) {
        if (extension.containingDefault.getClass() != getClass()) {
            throw new IllegalArgumentException("Extension " + extension.getNumber() + " does not extend " + getClass().getName());
        }
    }

    final ExtensionFieldSet mutableFields() {
        if (fields.isImmutable()) {
            fields = fields.copy();
        }
        return fields;
    }
}
