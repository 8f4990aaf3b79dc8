// Stand-in for the encoder library's encoder factory: only the members this app calls.
package unnamed;

/** Makes encoders configured from its source (an encoder registry or an options source). */
public final class EncoderFactory {
    public final Object source;

    public EncoderFactory(Object source) {
        this.source = source;
    }
}
