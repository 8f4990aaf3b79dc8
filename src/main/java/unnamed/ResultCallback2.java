/*
 * Receiver for one outcome: either a success object or a TypedValue error.
 */
package unnamed;

public interface ResultCallback2 {
    void onSuccess(Object object);

    void onResult(TypedValue errorInfo);
}
