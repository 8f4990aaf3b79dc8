package unnamed;

/** A key known by its number (the counter keys); equal when the numbers are. */
public final class KeyHolder {
    public final int id;

    public KeyHolder(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyHolder && ((KeyHolder) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "KeyHolder{id=" + id + "}";
    }
}
