/*
 * Defines the action bar contract. Subclasses must report display options and implement
 * home-as-up, title, hide and show. The other hooks, for action modes, menus, key events, content
 * changes and teardown, come with default bodies that a subclass overrides as needed.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

public abstract class ActionBarBase {
    public Context getThemedContext() {
        throw null;
    }

    /**
     * By default no action mode is started and null is returned, so callers must be ready for a
     * null mode.
     */
    public ActionModeBase startActionMode(ModeCallback callback) {
        return null;
    }

    public void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
        throw null;
    }

    public void onDestroy() {
    }

    public void setShowHideAnimationEnabled(boolean enabled) {
        throw null;
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        throw null;
    }

    public void setHomeButtonEnabled(boolean enabled) {
        throw null;
    }

    public void setWindowTitle(CharSequence title) {
        throw null;
    }

    /**
     * This false default, like those of collapseActionView, onMenuKeyEvent and
     * invalidateOptionsMenu, tells the caller the bar did not handle the request.
     */
    public boolean closeOptionsMenu() {
        return false;
    }

    public boolean isShowing() {
        throw null;
    }

    public boolean collapseActionView() {
        return false;
    }

    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        throw null;
    }

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean invalidateOptionsMenu() {
        return false;
    }

    public void onContentChanged() {
    }

    public abstract int getDisplayOptions();

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setTitle(CharSequence title);

    public abstract void hide();

    public abstract void show();
}
