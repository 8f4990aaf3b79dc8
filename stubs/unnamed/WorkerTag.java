// Stand-in for the work library's worker key: the name under which a worker is registered.
package unnamed;

public final class WorkerTag {
    public final String name;

    public WorkerTag(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorkerTag other && other.name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
