// Stand-in for the Play services task library's OnSuccessListener.
package unnamed;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
