package unnamed;

/**
 * Single-method callback that receives an Activity2 result.
 */
public interface ResultCallback {
    void onResult(Activity2 result);
}
