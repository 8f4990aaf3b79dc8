package unnamed;

/**
 * Identifies one account session by its integer id; two keys with the same id are equal.
 */
public final class SessionQuery extends AccountRef {

    private SessionQuery(int id) {
        super(id);
    }

    public static SessionQuery forId(int id) {
        return new SessionQuery(id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SessionQuery && ((SessionQuery) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "SessionQuery{id=" + id + "}";
    }
}
