// Stand-in for the activity-result library's ActivityResultLauncher: starts a contract's request and hands its result to a callback.
package unnamed;

import android.content.Intent;

import java.util.function.Consumer;

public final class ResultLauncher {
    private final BaseFragment3 fragment;
    private final ResultContract contract;
    private final Consumer<Object> callback;
    private final int requestCode;

    ResultLauncher(BaseFragment3 fragment, ResultContract contract, Consumer<Object> callback, int requestCode) {
        this.fragment = fragment;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Unlike the library's launcher, this skips any ActivityResultRegistry: the contract here
     * always requests permissions from the fragment.
     */
    public void launch(Object input) {
        contract.launch(fragment, input, requestCode);
    }

    void deliver(int resultCode, Intent data) {
        callback.accept(contract.parseResult(resultCode, data));
    }

    void deliverPermissions(int[] grantResults) {
        callback.accept(contract.parsePermissions(grantResults));
    }
}
