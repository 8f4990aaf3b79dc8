// Stand-in for a two-value pair: only the members this app calls.
package unnamed;

import java.util.Objects;

/** Two values compared by value. */
public final class Pair2 {
    public Object first;
    public Object second;

    public Pair2() {
    }

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pair2 && Objects.equals(((Pair2) o).first, first) && Objects.equals(((Pair2) o).second, second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
