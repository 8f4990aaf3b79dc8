// Stand-in for protobuf-lite's RawMessageInfo: what a message hands out as its message info.
package unnamed;

/**
 * Holds the info string and objects a message passes; in this app they are blank, so the codec
 * (ProtoCodec) reads the message's own fields instead.
 */
public final class MessageInfoFactory {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoFactory(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
