package unnamed;

import android.text.BidiFormatter;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * The account id picker's text field: its helper text explains which account the data is saved
 * to and when that was last checked.
 */
public final class AccountIdField {
    public final TextInputLayout inputLayout;
    public final DateFormat dateFormat;

    public AccountIdField(TextInputLayout inputLayout, DateFormat dateFormat) {
        this.inputLayout = inputLayout;
        this.dateFormat = dateFormat;
    }

    /** Wraps a value for display inside right-to-left or left-to-right text alike. */
    public static String formatValue(String value) {
        return BidiFormatter.getInstance().unicodeWrap(value);
    }

    /** Lays the field out again after its helper text changed. */
    public void update() {
        inputLayout.requestLayout();
        inputLayout.invalidate();
    }
}
