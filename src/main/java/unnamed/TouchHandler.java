/*
 * Serves as one touch listener for several targets; the selector fixed at construction chooses how
 * target is cast and handled. Selectors 0 and 2 start a drag of a priority row holder through its
 * controller. Selector 1 delays a DropDownPopup action while a press stays inside the popup, 3
 * acts on an foi target, and any other selector acts on an frc target when the touch is released.
 * Only a started drag returns true and consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class TouchHandler implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int selector = this.selector;
        if (selector == 0) {
            // Actions 0 and 1 are ACTION_DOWN and ACTION_UP, so both pressing and releasing the
            // row start the drag.
            if (event.getAction() == 0 || event.getAction() == 1) {
                Object holder = this.target;
                ActionsController listener = ((PriorityViewHolder) holder).listener;
                if (listener != null) {
                    ((ItemTouchHelper) listener.handler).startDrag((ViewHolderBase) holder);
                    return true;
                }
            }
            return false;
        } else if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (event.getAction() == 1) {
                        frc controller = (frc) this.target;
                        if (controller.p()) {
                            controller.c = false;
                        }
                        controller.m();
                        controller.n();
                    }
                    return false;
                }
                foi overlay = (foi) this.target;
                if (overlay.k()) {
                    overlay.c();
                }
                return false;
            } else if (event.getAction() == 0 || event.getAction() == 1) {
                Object holder = this.target;
                ActionsController listener = ((PriorityViewHolder2) holder).priorityListener;
                if (listener != null) {
                    ((ItemTouchHelper) listener.handler).startDrag((ViewHolderBase) holder);
                    return true;
                }
            }
            return false;
        } else {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (action == 0) {
                DropDownPopup popupHost = (DropDownPopup) this.target;
                PopupWindow popupWindow = popupHost.q;
                // Coordinates are truncated to int and checked against the popup size; with a 300
                // by 200 popup, a press at (310, 50) fails x < 300 and posts nothing.
                if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupHost.q.getWidth() && y >= 0 && y < popupHost.q.getHeight()) {
                    PopupExpander aqVar = popupHost.r;
                    // Posted 250 ms ahead; a release before then removes it below, so only a press
                    // held that long runs it.
                    popupHost.o.postDelayed(aqVar, 250L);
                }
            } else if (action == 1) {
                DropDownPopup popupHost = (DropDownPopup) this.target;
                popupHost.o.removeCallbacks(popupHost.r);
            }
            return false;
        }
    }

    public TouchHandler(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    public TouchHandler(DropDownPopup target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Its type must match the selector, or the cast in onTouch throws ClassCastException.
     */
    public final Object target;
    private final int selector;
}
