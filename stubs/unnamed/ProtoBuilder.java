// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: copy-on-write building of a message.
package unnamed;

/**
 * Writes go straight to {@link #instance} once {@link #copyOnWrite} has made it a private
 * mutable copy; {@link #build} freezes it and hands it out.
 */
public class ProtoBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("A builder needs a frozen default instance.");
        }
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Replaces a frozen instance by a mutable copy of it. */
    public final void copyOnWrite() {
        if (!instance.isMutable()) {
            GeneratedMessageLite copy = defaultInstance.newMutableInstance();
            ProtoCodec.merge(copy, instance);
            instance = copy;
        }
    }

    public GeneratedMessageLite buildPartial() {
        instance.makeImmutable();
        return instance;
    }

    public GeneratedMessageLite build() {
        return GeneratedMessageLite.checkInitialized(buildPartial());
    }

    /** Merges other in: set scalars replace, messages merge, lists append, maps put. */
    public ProtoBuilder mergeFrom(GeneratedMessageLite other) {
        if (other != defaultInstance) {
            copyOnWrite();
            ProtoCodec.merge(instance, other);
        }
        return this;
    }
}
