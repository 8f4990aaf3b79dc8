package unnamed;

import android.content.Intent;

/** The outcome of a permission request that ended in an error: why, and the result to return. */
public final class ErrorResults {
    public final String message;
    /** The result intent handed back to the calling app. */
    public final Intent resultIntent;

    private ErrorResults(String message, Intent resultIntent) {
        this.message = message;
        this.resultIntent = resultIntent;
    }

    public static ErrorResults create(String message, Intent resultIntent) {
        return new ErrorResults(message, resultIntent);
    }
}
