// Stand-in for the help center library: only the members this app calls. Opens help pages in the browser.
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class HelpCenterLauncher {
    /** The help page configured for the screen; empty where none is, and then callers use a general one. */
    public final String helpUrl;
    private final Activity activity;

    public HelpCenterLauncher(Activity activity, String helpUrl) {
        this.activity = activity;
        this.helpUrl = helpUrl;
    }

    /** Opens {@code url}; without an app that shows web pages nothing opens. */
    public void launch(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("HelpCenterLauncher", "No app opens " + url, e);
        }
    }
}
