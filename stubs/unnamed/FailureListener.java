// Stand-in for the Play services task library's OnFailureListener.
package unnamed;

public interface FailureListener {
    void onFailure(Exception e);
}
