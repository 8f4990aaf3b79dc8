// Stand-in for something shown that can be dismissed (a dialog, a snackbar): only the members this app calls.
package unnamed;

public interface Dismissable {
    void dismiss();
}
