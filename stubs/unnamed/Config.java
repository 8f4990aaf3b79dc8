// Stand-in for the visual-element config built from a ConfigProto: only the members this app calls.
package unnamed;

/** A frozen visual-element config; see {@link ConfigProto}. */
public final class Config {
    public final ConfigProto proto;

    public Config(ConfigProto proto) {
        this.proto = proto;
    }

    /** The element type the config was made for. */
    public int type() {
        return proto.type + 1;
    }

    @Override
    public String toString() {
        return "Config(type=" + type() + ")";
    }
}
