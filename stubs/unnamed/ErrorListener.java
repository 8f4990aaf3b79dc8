// Stand-in for the visual-element logging error handler interface: only the member this app calls.
package unnamed;

public interface ErrorListener {
    void onError(RuntimeException error);
}
