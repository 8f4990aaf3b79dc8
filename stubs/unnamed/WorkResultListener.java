// Stand-in for the work framework's result listener: only the members this app calls.
package unnamed;

public interface WorkResultListener {
    void onResult(Object result, Throwable failure);
}
