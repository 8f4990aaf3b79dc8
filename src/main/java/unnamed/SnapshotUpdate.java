package unnamed;

/**
 * The config and state snapshots to store together; a null one is stored as its default
 * instance.
 */
public final class SnapshotUpdate {
    public final ConfigSnapshot config;
    public final StateSnapshot state;

    public SnapshotUpdate(ConfigSnapshot config, StateSnapshot state) {
        this.config = config;
        this.state = state;
    }
}
