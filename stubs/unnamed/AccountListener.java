// Stand-in for the account library's account-change listener: only the member this app calls.
package unnamed;

public interface AccountListener {
    void onAccountChanged();
}
