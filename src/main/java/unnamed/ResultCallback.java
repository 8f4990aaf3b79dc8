/*
 * Callback that also works as a Consumer: accept forwards to onResult.
 */
package unnamed;

public interface ResultCallback extends java.util.function.Consumer<Object> {
    void onResult(Object result);

    @Override
    default void accept(Object result) {
        onResult(result);
    }
}
