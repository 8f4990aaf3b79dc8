package unnamed;

/** Names one mapping step of the data source lists (see AppListMapper). */
public final class MapperKey {
    public final String name;

    public MapperKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
