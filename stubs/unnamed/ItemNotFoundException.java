// Stand-in for a library's failure of a fetch that found no item: only the members this app calls.
package unnamed;

public class ItemNotFoundException extends Exception {
    public ItemNotFoundException(String message) {
        super(message);
    }
}
