// Stand-in for the appcompat list popup's expand task: only the members this app calls.
package unnamed;

import android.widget.PopupWindow;

/**
 * Lets a showing popup list take the room of the input method: a press held in the list means the
 * user is working with the list rather than typing, so the list no longer makes room for the
 * keyboard.
 */
public final class PopupExpander implements Runnable {
    private final DropDownPopup popup;

    public PopupExpander(DropDownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        PopupWindow window = popup.q;
        if (window != null && window.isShowing()) {
            window.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            window.update();
        }
    }
}
