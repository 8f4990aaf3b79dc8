/*
 * Receives the loading events for recent entries: it shows the loading view on start, hides it on
 * success or failure, and on success turns the entry list into adapter items with section headers
 * and separators. A failure is only logged and leaves the adapter's items as they were.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.apps.healthdata.recentdataaccess.ui.RecentDataAccessFragment;

class RecentDataAccessPeerCallback implements ResultCallback3 {
    final RecentDataAccessFragmentPeer peer;

    public RecentDataAccessPeerCallback(final RecentDataAccessFragmentPeer peer) {
        this.peer = peer;
    }

    @Override
    public final void onStart() {
        final RecentDataAccessFragment fragment = this.peer.fragment;
        fragment.getClass();
        RecentDataAccessFragmentPeer.getLoadingDetails(fragment).showViewImmediately();
    }

    @Override
    public final void onSuccess(final Object o) {
        final RecentDataAccessFragmentPeer peer = this.peer;
        final RecentDataAccessFragment fragment = peer.fragment;
        // The list comes from RecentEntriesCallable sorted newest first, so today's entries
        // precede earlier ones and each header is added once, before the first entry of its group.
        final ImmutableList immutableList = (ImmutableList)o;
        fragment.getClass();
        RecentDataAccessFragmentPeer.getLoadingDetails(fragment).hideViewImmediately();
        final MixedItemAdapter adapter = peer.adapter;
        adapter.getClass();
        fragment.getClass();
        final Drawable drawable = Converters.resolveDrawable(fragment.getContext(), 2130969843);
        // The expected size counts the entries plus the two headers, not the separators.
        final ImmListBuilder builder = ImmutableList.builderWithExpectedSize(immutableList.size() + 2);
        final int size = immutableList.size();
        int index = 0;
        int todayHeaderAdded = 0;
        int earlierHeaderAdded = 0;
        int position = 0;
        // View type 0 heads today's entries, 1 the earlier ones, 2 separates entries.
        while (index < size) {
            final RecentDataAccessEntry entry = (RecentDataAccessEntry)immutableList.get(index);
            if (todayHeaderAdded == 0 && entry.isToday) {
                builder.add(0);
                todayHeaderAdded = 1;
            }
            if (earlierHeaderAdded == 0 && !entry.isToday) {
                builder.add(1);
                earlierHeaderAdded = 1;
            }
            builder.add(entry);
            // A separator goes only between consecutive entries, never after the last one, and
            // only when the drawable lookup returned non-null; two entries from today and one
            // earlier give 0, A, 2, B, 2, 1, C.
            if (drawable != null && position < immutableList.size() - 1) {
                builder.add(2);
            }
            index++;
            position++;
        }
        adapter.setItems(builder.build());
    }

    @Override
    public final void onFailure(final Throwable t) {
        final RecentDataAccessFragment fragment = this.peer.fragment;
        fragment.getClass();
        RecentDataAccessFragmentPeer.getLoadingDetails(fragment).hideViewImmediately();
        // Logged at severe level with the throwable; nothing is shown to the user here.
        LogSupport.logWithCause(RecentDataAccessFragmentPeer.LOG.atSevere(), "Error while loading recent data access entries", "com/google/android/apps/healthdata/recentdataaccess/ui/RecentDataAccessFragmentPeer$1", "onError", '^', "RecentDataAccessFragmentPeer.java", t);
    }
}
