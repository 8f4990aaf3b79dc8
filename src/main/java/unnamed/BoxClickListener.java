package unnamed;

import android.widget.CheckBox;

import java.util.function.Supplier;

/**
 * The event of a dialog button next to a check box: made when the button is clicked, it carries
 * whether the box is ticked then.
 */
public final class BoxClickListener implements Supplier<BooleanParameter> {
    private final CheckBox checkBox;

    /** The int only picks this kind of event; there is one kind. */
    public BoxClickListener(CheckBox checkBox, int kind) {
        this.checkBox = checkBox;
    }

    @Override
    public BooleanParameter get() {
        return new BooleanParameter(checkBox.isChecked());
    }
}
