// Stand-in for the account library's account id: only the members this app calls.
package unnamed;

/** The id that identifies an account; {@link SessionQuery} is the key form the app builds. */
public abstract class AccountRef {
    public final int id;

    protected AccountRef(int id) {
        this.id = id;
    }
}
