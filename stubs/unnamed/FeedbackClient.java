// Stand-in for the feedback client: only the members this app calls.
package unnamed;

import android.content.Context;

public final class FeedbackClient {
    public final Context context;

    public FeedbackClient(Context context) {
        this.context = context;
    }
}
