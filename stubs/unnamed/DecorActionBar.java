// Stand-in for the support library's WindowDecorActionBar: the bar the window decor supplies from the theme.
package unnamed;

import android.app.ActionBar;

public final class DecorActionBar extends SupportActionBar {
    public final ActionBar frameworkBar;

    DecorActionBar(ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }
}
