package unnamed;

/** Builds the request a channel sends: the outer proto request. */
public final class ChannelRequestBuilder {
    private ProtoRequest proto = ProtoRequest.DEFAULT_INSTANCE;

    public ChannelRequestBuilder setProto(ProtoRequest proto) {
        this.proto = proto;
        return this;
    }

    public ProtoRequest build() {
        return proto;
    }
}
