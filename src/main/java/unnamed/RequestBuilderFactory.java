/*
 * Hands out a fresh ChannelRequestBuilder on each call; the class itself cannot be instantiated.
 */
package unnamed;

public final class RequestBuilderFactory {
    private RequestBuilderFactory() {
    }

    public static ChannelRequestBuilder newBuilder() {
        return new ChannelRequestBuilder();
    }
}
