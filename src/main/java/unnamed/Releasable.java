package unnamed;

/** Something a retained component holds until it is released (see ComponentReleaser). */
public interface Releasable {
    void release();
}
