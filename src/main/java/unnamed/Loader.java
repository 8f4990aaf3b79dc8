package unnamed;

/** Restarts an image-request manager's requests when its {@link DataSource2} reconnects. */
public final class Loader {
    public final DataSource2 source;

    public Loader(DataSource2 source) {
        this.source = source;
    }
}
