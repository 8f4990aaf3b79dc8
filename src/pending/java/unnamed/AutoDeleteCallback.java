package unnamed;

public interface AutoDeleteCallback {
    void onStart();

    void onResult(Activity2 activity, boolean flag);

    void onUpdate(Activity2 activity, boolean flag);

    void onFinish();

    void onError();
}
