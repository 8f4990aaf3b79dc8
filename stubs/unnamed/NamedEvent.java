// Stand-in for the metrics library's named event: only the members this app calls.
package unnamed;

public final class NamedEvent {
    public final String name;

    public NamedEvent(String name) {
        this.name = name;
    }
}
