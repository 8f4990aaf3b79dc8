// Stand-in for protobuf-lite's GeneratedExtension: one extension field of an extendable message.
package unnamed;

public final class GeneratedExtension {
    public final GeneratedMessageLite containingDefault;
    public final Object defaultValue;
    /** For MESSAGE extensions, the default instance of the value's type. */
    public final GeneratedMessageLite messageDefault;
    public final ExtensionDescriptor descriptor;

    public GeneratedExtension(GeneratedMessageLite containingDefault, Object defaultValue, GeneratedMessageLite messageDefault, ExtensionDescriptor descriptor) {
        if (containingDefault == null) {
            throw new IllegalArgumentException("An extension needs the default instance of the message it extends.");
        }
        this.containingDefault = containingDefault;
        this.defaultValue = defaultValue;
        this.messageDefault = messageDefault;
        this.descriptor = descriptor;
    }

    public int getNumber() {
        return descriptor.number;
    }

    /** Checks that a stored value fits this extension and returns it. */
    public Object validate(Object value) {
        if (messageDefault != null && !messageDefault.getClass().isInstance(value)) {
            throw new IllegalArgumentException("Extension " + getNumber() + " holds " + messageDefault.getClass().getName() + ", not " + value.getClass().getName());
        }
        return value;
    }
}
