package unnamed;

/**
 * Event carrying the priority list as it stands after an edit.
 */
public abstract class PriorityListEvent implements Loggable {
    public abstract ImmutableList getEditedPriorityList();
}
