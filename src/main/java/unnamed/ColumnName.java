package unnamed;

/**
 * The name of one column, used where a query builder needs to know which column it filters.
 */
public final class ColumnName {
    public final String name;

    public ColumnName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
