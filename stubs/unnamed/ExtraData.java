// Stand-in for the extras passed with a queued client: only the members this app calls.
package unnamed;

import android.os.Bundle;

public final class ExtraData {
    public final Bundle extras;

    public ExtraData(Bundle extras) {
        this.extras = extras;
    }
}
