/*
 * Declares callbacks for start, finish and error, plus result and update calls that carry an
 * activity and a flag.
 */
package unnamed;

public interface AutoDeleteCallback {
    void onStart();

    void onResult(BaseFragment3 activity, boolean flag);

    void onUpdate(BaseFragment3 activity, boolean flag);

    void onFinish();

    void onError();
}
