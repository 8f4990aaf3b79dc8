/*
 * Receives the result of the recent entries fetch and puts it into the peer's adapter; failures
 * are only logged at severe level, and completion does nothing.
 */
package unnamed;

class RecentEntriesCallback implements ResultCallback3 {

    final RecentDataAccessHomeFragmentPeer peer;

    public RecentEntriesCallback(RecentDataAccessHomeFragmentPeer peer) {
        this.peer = peer;
    }

    @Override
    public final void onFailure(Throwable th) {
        LogSupport.logWithCause(RecentDataAccessHomeFragmentPeer.LOGGER.atSevere(), "Error while loading recent data access entries in Home", "com/google/android/apps/healthdata/recentdataaccess/ui/RecentDataAccessHomeFragmentPeer$1", "onError", 'C', "RecentDataAccessHomeFragmentPeer.java", th);
    }

    @Override
    public final void onSuccess(Object obj) {
        ImmutableList entries = (ImmutableList) obj;
        MixedItemAdapter adapter2 = this.peer.adapter;
        // getClass acts as a null check on the adapter.
        adapter2.getClass();
        ImmutableList entries2;
        // An empty result shows only the placeholder row; otherwise the action row follows the entries.
        if (entries.isEmpty()) {
            entries2 = ImmutableList.of(2);
        } else {
            // Sized one larger for the trailing action marker; for example, three entries give a
            // four-item list ending in 1.
            ImmListBuilder builder = ImmutableList.builderWithExpectedSize(entries.size() + 1);
            builder.addAll(entries);
            builder.add(1);
            entries2 = builder.build();
        }
        adapter2.setItems(entries2);
    }

    @Override
    public final void onComplete() {
    }
}
