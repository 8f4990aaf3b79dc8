package unnamed;

/** Where a list adapter's data comes from: each call starts a load of it. */
public interface AdapterDataProvider {
    FutureResult load();
}
