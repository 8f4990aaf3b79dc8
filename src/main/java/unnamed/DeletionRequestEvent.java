package unnamed;

/** Asks the screens above the sender to delete one stored entry, named by its data type and uid. */
public abstract class DeletionRequestEvent implements Loggable {
    public abstract String getDeletionDataTypeName();

    public abstract String getDeletionUid();
}
