/*
 * IntConsumer that logs the given event id on one AlertDialog button: the negative button (-2) in
 * mode 0 and the positive button (-1) in any other mode. Logging goes through the presenter's
 * interactionLogger.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Button;

import java.util.function.IntConsumer;

import java.util.function.IntConsumer;

public final class DialogButtonConsumer implements IntConsumer {

    private final int mode;
    public final DialogPresenter presenter;
    public final AlertDialog dialog;

    public DialogButtonConsumer(DialogPresenter presenter, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void accept(int i) {
        if (mode != 0) {
            Button button = this.dialog.getButton(-1);
            VisualElementBuilder createEvent = SharedStateHolder.createEvent(i);
            presenter.interactionLogger.log(button, createEvent);

        } else {
            Button button2 = this.dialog.getButton(-2);
            VisualElementBuilder createEvent2 = SharedStateHolder.createEvent(i);
            presenter.interactionLogger.log(button2, createEvent2);
        }
    }

    /**
     * Both modes use IntConsumer's default composition, which runs this consumer and then the
     * given one.
     */
    public final IntConsumer andThen(IntConsumer intConsumer) {
        if (mode != 0) {
            return IntConsumer.super.andThen(intConsumer);
        } else {
            return IntConsumer.super.andThen(intConsumer);
        }
    }
}
