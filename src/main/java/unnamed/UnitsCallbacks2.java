/*
 * Receives the units preferences for the data sources screen, stores them on the peer and applies
 * them; errors are logged with their cause.
 */
package unnamed;

public final class UnitsCallbacks2 implements ResultCallback3 {
    final DataSourcesPeer peer;

    public UnitsCallbacks2(final DataSourcesPeer peer) {
        this.peer = peer;
    }

    @Override
    public final void onSuccess(final Object o) {
        final DataSourcesPeer peer = this.peer;
        // The field is set first, so applyUnits runs after peer.units already holds the new value.
        peer.units = (UnitsPreferences)o;
        peer.applyUnits();
    }

    @Override
    public final void onError(final Throwable t) {
        LogSupport.logWithCause(DataSourcesPeer.logger.f(), "Error retrieving units.", "com/google/android/apps/healthdata/managedata/datasources/DataSourcesFragmentPeer$UnitsCallbacks", "onError", '\u0251', "DataSourcesFragmentPeer.java", t);
    }

    @Override
    public final void onPending() {
    }
}
