// Stand-in for an auth token: only the members this app calls.
package unnamed;

public class Token {
    public final String value;

    public Token(String value) {
        this.value = value;
    }
}
