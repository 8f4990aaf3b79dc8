package unnamed;

/**
 * Keeps the migration-info deep-link activity enabled exactly while migrating is possible; the
 * app's implementation is {@link DefaultMigrationInfoActivityController}.
 */
public interface MigrationInfoActivityController {
    ClassLookup logger = DefaultMigrationInfoActivityController.logger;

    /** Decides whether migration is ready, enabling or disabling the activity to match. */
    FluentFuture updateComponentState();

    void setMigrationInfoActivityEnabled(boolean enabled);

    // Spellings some callers use.
    default FluentFuture ensureEnabled() {
        return updateComponentState();
    }

    default void setActivityEnabled(boolean enabled) {
        setMigrationInfoActivityEnabled(enabled);
    }
}
