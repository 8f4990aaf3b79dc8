// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableBuilder: builds a message with extensions.
package unnamed;

public class ExtendableBuilder extends ProtoBuilder {
    public ExtendableBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final boolean hasExtension(GeneratedExtension extension) {
        ExtendableMessageBase message = (ExtendableMessageBase) instance;
        message.initExtension(extension);
        return message.fields.hasField(extension.descriptor);
    }

    public final ExtendableBuilder setExtension(GeneratedExtension extension, Object value) {
        copyOnWrite();
        ExtendableMessageBase message = (ExtendableMessageBase) instance;
        message.initExtension(extension);
        message.mutableFields().setField(extension.descriptor, extension.validate(value));
        return this;
    }
}
