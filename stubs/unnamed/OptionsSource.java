// Stand-in for the encoder library's options source: only the members this app calls.
package unnamed;

/** Builds the encoder options from the builder it was given, each time they are asked for. */
public final class OptionsSource {
    private final ProtoBuilder builder;

    public OptionsSource(ProtoBuilder builder) {
        this.builder = builder;
    }

    public EncoderOptions options() {
        return (EncoderOptions) builder.build();
    }
}
