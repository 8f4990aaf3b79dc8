// Stand-in for the support library's AppCompatDelegate: installs a toolbar as its activity's action bar, on the framework's Activity.setActionBar.
package unnamed;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public final class CompatDelegateImpl {
    /** The window of the host and the callback its menu panels go to while a toolbar bar is shown. */
    public static final class WindowCallback {
        final Window window;
        public Window.Callback barCallback;

        WindowCallback(Window window) {
            this.window = window;
        }
    }

    public final Object host;
    public final WindowCallback windowCallback;
    public MenuInflater menuInflater;
    public SupportActionBar actionBar;

    CompatDelegateImpl(Activity host) {
        this.host = host;
        this.windowCallback = new WindowCallback(host.getWindow());
    }

    /** The installed bar; the window decor's own bar when none was installed and the theme has one. */
    public SupportActionBar getSupportBar() {
        Activity activity = (Activity) host;
        if (actionBar == null && activity.getActionBar() != null) {
            actionBar = new DecorActionBar(activity.getActionBar());
        }
        return actionBar;
    }

    public CharSequence getTitle() {
        return ((Activity) host).getTitle();
    }

    /** Shows the installed bar and has the activity rebuild its options menu. */
    public void invalidateMenu() {
        Activity activity = (Activity) host;
        if (actionBar instanceof ToolbarBar) {
            activity.setActionBar(((ToolbarBar) actionBar).toolbar);
        } else if (actionBar == null) {
            activity.setActionBar(null);
        }
        activity.invalidateOptionsMenu();
    }

    /** Compat views are inflated by the framework inflater here: nothing to install. */
    public void installViewFactory() {}

    /** Called as the activity is created; the framework applies the theme itself. */
    public void onCreate() {}
}
