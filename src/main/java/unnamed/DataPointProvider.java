package unnamed;

/** A source of migrated data points, named by the uid of the app that wrote them. */
public interface DataPointProvider {
    String getUid();
}
