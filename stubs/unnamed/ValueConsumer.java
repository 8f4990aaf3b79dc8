// Stand-in for a one-argument consumer: only the members this app calls.
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
