// Stand-in for the proto data store's control message: only the members this app calls.
package unnamed;

/** A message to a store's message loop; {@link #CLOSE} asks it to stop taking updates. */
public final class Message {
    public static final int CLOSE = 4;
    public final int code;

    public Message(int code) {
        this.code = code;
    }
}
