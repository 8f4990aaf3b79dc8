// Stand-in for the one-argument future callback interface.
package unnamed;

public interface FutureCallback2<V> {

    void onSuccess(V result);

    void onFailure(Throwable t);
}
