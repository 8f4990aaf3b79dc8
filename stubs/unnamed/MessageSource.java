// Stand-in for a source of a message snapshot: only the members this app calls.
package unnamed;

public interface MessageSource {
    Object toSnapshot();
}
