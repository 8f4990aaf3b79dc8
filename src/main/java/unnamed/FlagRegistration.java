package unnamed;

/** A config package's flag registration: where its flags come from and the settings they are read with. */
public final class FlagRegistration {
    public final Holder source;
    public final ViewFlags settings;

    public FlagRegistration(Holder source, ViewFlags settings) {
        this.source = source;
        this.settings = settings;
    }
}
