package unnamed;

/**
 * Builds a visual element's proto: its type, the extensions added to it, and an identity mixed
 * from what was added, which becomes the element's instance id.
 */
public final class VisualElementBuilder {
    /** The element proto builder ({@link ConfigProto}). */
    public final ExtendableBuilder proto;
    /** The built proto; null until {@link #build}. */
    public Object built;
    private long identity = 17;

    public VisualElementBuilder(int type) {
        proto = (ExtendableBuilder) ConfigProto.defaultInstance.newBuilder();
        if (!proto.instance.isMutable()) {
            proto.copyOnWrite();
        }
        ConfigProto element = (ConfigProto) proto.instance;
        element.type = type - 1;
        element.bitField |= 1;
    }

    public void addIdentity(int value) {
        identity = identity * 31 + value;
    }

    public ConfigProto build(Object environment) {
        if (built == null) {
            if (!proto.instance.isMutable()) {
                proto.copyOnWrite();
            }
            ((ConfigProto) proto.instance).instanceId = identity;
            built = proto.build();
        }
        return (ConfigProto) built;
    }
}
