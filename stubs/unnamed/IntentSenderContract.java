// Stand-in for the activity-result library's StartIntentSenderForResult contract: input a SenderRequest, result a LaunchResult.
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public class IntentSenderContract extends ResultContract {
    @Override
    void launch(BaseFragment3 fragment, Object input, int requestCode) {
        SenderRequest request = (SenderRequest) input;
        try {
            // The library starts it from the activity, which hands the result back to the fragment.
            if (fragment.getActivity() instanceof HostActivity) {
                ((HostActivity) fragment.getActivity()).startIntentSenderFor(fragment, request.intentSender, requestCode,
                        request.fillInIntent, request.flagsMask, request.flagsValues);
            } else {
                fragment.startIntentSenderForResult(request.intentSender, requestCode, request.fillInIntent,
                        request.flagsMask, request.flagsValues, 0, null);
            }
        } catch (IntentSender.SendIntentException e) {
            // Reported like a cancelled activity, as the caller only gets a result.
            fragment.onActivityResult(requestCode, android.app.Activity.RESULT_CANCELED,
                    new Intent().putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
        }
    }

    @Override
    Object parseResult(int resultCode, Intent data) {
        return new LaunchResult(resultCode, data);
    }
}
