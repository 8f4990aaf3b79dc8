package unnamed;

/**
 * Loggable event; subclasses supply the items through getItems.
 */
public abstract class ReorderEvent implements Loggable {

    public abstract ImmutableList getItems();

    // Spelling some callers use.
    public final ImmutableList getEditedPriorityList() {
        return getItems();
    }

    // Spelling some callers use.
    public final ImmutableList getOrderedSources() {
        return getItems();
    }
}
