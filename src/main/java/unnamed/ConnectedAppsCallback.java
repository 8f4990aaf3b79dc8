/*
 * Receives the connected-apps result for a HomeFragmentPeer and writes a count line into a text
 * view nested inside a home item view of the fragment's view. A failure is logged at severe level
 * with its cause, and a cancellation does nothing. A success picks one of three string resources
 * from the two counts.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.healthdata.home.phone.HomeItemView;

final class ConnectedAppsCallback implements ResultCallback3
{
    /**
     * Its fragment must have a view when a result arrives, since requireView throws otherwise.
     */
    final HomeFragmentPeer peer;

    public ConnectedAppsCallback(HomeFragmentPeer peer)
    {
        this.peer = peer;
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onFailure(Throwable th)
    {
        // Only logs; the text view keeps whatever it showed before.
        LogSupport.logWithCause(HomeFragmentPeer.logger.atSevere(), "Load connected apps failed!",
                "com/google/android/apps/healthdata/home/phone/HomeFragmentPeer$GetConnectedAppsCallback",
                "onError", '\u012d', "HomeFragmentPeer.java", th);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        HomeConnectedAppData homeConnectedAppData = (HomeConnectedAppData) obj;
        int allAppCount = homeConnectedAppData.allAppCount;
        // With zero total apps no count text is shown (nor one left from a load before).
        if (allAppCount == 0)
        {
            ((TextView) this.peer.fragment.requireView().findViewById(2131362624).findViewById(2131362156)).setText(null);
            return;
        }
        View root = this.peer.fragment.requireView();
        HomeItemView homeItemView =
                (HomeItemView) root.findViewById(2131362624);
        TextView textView = (TextView) homeItemView.findViewById(
                2131362156);
        int connectedAppCount = homeConnectedAppData.connectedAppCount;
        // All apps connected: one string with a single count argument, e.g. 3 of 3 formats string
        // 2132017393 with "3".
        if (connectedAppCount == allAppCount)
        {
            // Exactly one of one app has its own string, passed "1".
            if (connectedAppCount == 1)
            {
                String String2 = Integer.toString(1);
                Context context = textView.getContext();
                textView.setText(context.getString(2132017397,
                                                   String2));
                return;
            }
            String String = Integer.toString(connectedAppCount);
            Context context = textView.getContext();
            textView.setText(context.getString(2132017393,
                                               String));
            return;
        }
        // Partial connection passes both counts, connected first; e.g. 2 of 5 formats string
        // 2132017395 with "2" and "5".
        Object[] objArr = new Object[2];
        objArr[0] = Integer.toString(connectedAppCount);
        objArr[1] = Integer.toString(allAppCount);
        Context context = textView.getContext();
        textView.setText(context.getString(2132017395,
                                           objArr));
    }
}
