// Stand-in for the activity-result library's ActivityResult: an activity's result code and data.
package unnamed;

import android.content.Intent;

public final class LaunchResult {
    public final int resultCode;
    public final Intent data;

    public LaunchResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        return "LaunchResult{resultCode=" + resultCode + ", data=" + data + "}";
    }
}
