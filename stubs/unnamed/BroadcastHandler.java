// Stand-in for the async broadcast-receiver handler interface: only the member this app calls.
package unnamed;

import android.content.Intent;

/** Handles one received broadcast; the receiver stays alive until the returned future completes. */
public interface BroadcastHandler {
    FutureResult onReceive(Intent intent);
}
