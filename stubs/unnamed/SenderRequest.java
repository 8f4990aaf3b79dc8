// Stand-in for the activity-result library's IntentSenderRequest: what IntentSenderContract starts.
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Not Parcelable, unlike the library's IntentSenderRequest.
 */
public final class SenderRequest {
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public SenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}
