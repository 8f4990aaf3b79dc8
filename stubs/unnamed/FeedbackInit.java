// Stand-in for the feedback library's initialiser: only the members this app calls.
package unnamed;

import android.content.Context;

public final class FeedbackInit {
    private static volatile Context appContext;

    private FeedbackInit() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context context() {
        return appContext;
    }
}
