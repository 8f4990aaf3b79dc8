package unnamed;

/** The connectivity source an image-request manager watches (see the first CardBinder constructor). */
public final class DataSource2 {
    public final Object state;

    public DataSource2(Object state) {
        this.state = state;
    }
}
