package unnamed;

/** The state of whether Migration should happen for a user. */
public enum MigrationReadiness {
    /**
     * The order matters: MigrationFunction2 branches on ordinal, where 0 means disabled.
     */
    MIGRATION_DISABLED,

    /** State when Migration is ready. */
    MIGRATION_READY,

    /** State when Migration has already been completed. */
    MIGRATION_ALREADY_COMPLETED
}
