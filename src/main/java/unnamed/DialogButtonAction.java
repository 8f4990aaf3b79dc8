package unnamed;

import java.util.function.Supplier;

/**
 * The event a dialog button sends up to the handlers above the dialog's fragment: kind 11 is the
 * confirm button of the disconnect dialog ({@link ConfirmationEvent}: the connected-apps list
 * revokes every app's grants), kind 12 the cancel button of the disconnect-and-delete dialog
 * ({@link CancelEvent}: the app's permission screen restores its toggles).
 */
public final class DialogButtonAction implements Supplier {
    private final int kind;

    public DialogButtonAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 11 ? new ConfirmationEvent() : new CancelEvent();
    }
}
