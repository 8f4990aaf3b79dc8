// Stand-in for the account library's listener of account-loading stages: only the members this app calls.
package unnamed;

public interface AccountListener2 extends AccountListener {
    void onBeforeActivityAccountReady();

    void onBeforeNoAccountAvailable();

    void onBeforeAccountLoading();
}
