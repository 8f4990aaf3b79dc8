package unnamed;

/** Names where a data point came from: the writing app's package. */
public final class DataOrigin2 {
    public final String packageName;

    public DataOrigin2(String packageName) {
        this.packageName = packageName;
    }
}
