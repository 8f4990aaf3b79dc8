package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.apps.healthdata.shared.error.ErrorView;

/** Shows and hides an {@link ErrorView}, with the general error message or a specific one. */
public final class ErrorViewPeer {
    private final ErrorView view;
    private final TextView message;

    public ErrorViewPeer(ErrorView view, TextView message) {
        this.view = view;
        this.message = message;
    }

    /** Shows the general error message. */
    public void show() {
        showMessage(R.string.error_view_message);
    }

    // Spelling some callers use.
    public void showError() {
        show();
    }

    /** Shows the string {@code messageId} as the error. */
    public void showMessage(int messageId) {
        message.setText(messageId);
        view.setVisibility(View.VISIBLE);
    }

    // Spelling some callers use.
    public void showState(int messageId) {
        showMessage(messageId);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    // Spelling some callers use.
    public void showContent() {
        hide();
    }
}
