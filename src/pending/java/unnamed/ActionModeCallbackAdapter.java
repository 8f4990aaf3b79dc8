/*
 * Adapts compat action mode callbacks to a framework ActionMode.Callback held in a
 * WrappedCallback, converting modes, menus and menu items through its wrap methods before
 * forwarding each event. On destroy it also undoes the activity delegate's action mode UI: it
 * cancels a pending popup show, fades the action mode view out, tells the listener and clears the
 * delegate's current mode. Both destroy and prepare ask the sub-decor view to apply insets again.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

final class ActionModeCallbackAdapter implements ModeCallback {
  /**
   * Not private, so code holding this adapter, such as the DismissCallback created in onDestroy,
   * can reach the delegate.
   */
  final ActivityDelegate delegate;

  /**
   * Each method casts it to WrappedCallback, so only that type works here.
   */
  private final ModeCallback wrappedCallback;

  public ActionModeCallbackAdapter(ActivityDelegate delegate, ModeCallback callback) {
    this.delegate = delegate;
    this.wrappedCallback = callback;
  }

  @Override
  public final void onDestroy(CompatActionMode mode) {
    WrappedCallback callback = (WrappedCallback) this.wrappedCallback;
    // The framework callback hears about the destroy first, before any of the delegate's UI is
    // changed.
    callback.frameworkCallback.onDestroyActionMode(callback.wrapActionMode(mode));
    ActivityDelegate delegate = this.delegate;
    if (delegate.actionModePopup != null) {
      // Removes the queued showActionModePopup runnable so the popup is not shown after the mode
      // has ended.
      delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
    }

    if (delegate.actionModeView != null) {
      // Any running fade is ended first so the new fade-out replaces it, and the new animator is
      // saved in fadeAnimation so a later call can end it too.
      delegate.endFadeAnimation();
      SharedStateHolder viewPropertyAnimatorCompat = ViewHelper.animate(delegate.actionModeView);
      viewPropertyAnimatorCompat.fadeTo(0.0f);
      delegate.fadeAnimation = viewPropertyAnimatorCompat;
      delegate.fadeAnimation.setAnimationListener(
          new DismissCallback(this));
    }

    Listener actionModeListener = delegate.actionModeListener;
    if (actionModeListener != null) {
      // The listener receives the mode before the field is cleared below.
      actionModeListener.onActionModeFinished(delegate.actionMode);
    }

    delegate.actionMode = null;
    View view = delegate.subDecor;
    int[] viewIds = ViewHelper.VIEW_IDS;
    // Insets are applied again now that the action mode is gone.
    view.requestApplyInsets();
    delegate.updateState();
  }

  @Override
  public final boolean onItemClicked(CompatActionMode mode, MenuItem item) {
    WrappedCallback callback = (WrappedCallback) this.wrappedCallback;
    // item must be a CompatMenuItem; it is wrapped with the callback's context so the framework
    // callback receives a framework MenuItem.
    ActionMode e = callback.wrapActionMode(mode);
    MenuItemWrapper actionModeWrapper =
        new MenuItemWrapper(callback.context, (CompatMenuItem) item);
    return callback.frameworkCallback.onActionItemClicked(e, actionModeWrapper);
  }

  @Override
  public final boolean onCreate(CompatActionMode mode, Menu menu) {
    WrappedCallback callback = (WrappedCallback) this.wrappedCallback;
    return callback.frameworkCallback.onCreateActionMode(
        callback.wrapActionMode(mode), callback.wrapMenu(menu));
  }

  @Override
  public final void onPrepare(CompatActionMode mode, Menu menu) {
    View view = this.delegate.subDecor;
    int[] viewIds = ViewHelper.VIEW_IDS;
    // Insets are requested again before the framework callback prepares the menu.
    view.requestApplyInsets();
    WrappedCallback callback = (WrappedCallback) this.wrappedCallback;
    callback.frameworkCallback.onPrepareActionMode(
        callback.wrapActionMode(mode), callback.wrapMenu(menu));
  }
}
