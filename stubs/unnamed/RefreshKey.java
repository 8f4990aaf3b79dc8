// Stand-in for the subscription framework's refresh key: only the members this app calls.
package unnamed;

/** A data key whose change only means "refresh", carried by its name. */
public final class RefreshKey {
    public final String name;

    public RefreshKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RefreshKey && ((RefreshKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
