package unnamed;

/**
 * Keeps the migration-info deep-link activity enabled exactly while migrating is possible; the
 * app's implementation is {@link DefaultMigrationInfoActivityController}.
 */
public interface MigrationInfoActivityController {
    // Its own lookup of the implementation's logger: reading the implementation's field here would
    // see it unset while the implementation's class is initialized.
    ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/migration/DefaultMigrationInfoActivityController");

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
