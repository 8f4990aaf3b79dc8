// Stand-in for the support library's ToolbarActionBar: an action bar shown by a toolbar in the activity's layout.
package unnamed;

import android.view.Window;
import android.widget.Toolbar;

public final class ToolbarBar extends SupportActionBar {
    public final Toolbar toolbar;
    /** Where the window's menu panels go while this bar is installed. */
    public final Window.Callback menuCallback;

    public ToolbarBar(Toolbar toolbar, CharSequence title, CompatDelegateImpl.WindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.menuCallback = windowCallback.window.getCallback();
        if (title != null && toolbar.getTitle() == null) {
            toolbar.setTitle(title);
        }
    }
}
