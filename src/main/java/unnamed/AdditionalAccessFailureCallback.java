/*
 * Handles the outcome of changing a permission on the additional-access screen. Success does
 * nothing. Failure logs the error at severe level, shows a snackbar through the peer's
 * AppDataHelper, and tells the peer's adapter its rows changed so they are redrawn from adapter
 * data.
 */
package unnamed;

class AdditionalAccessFailureCallback implements FutureCallback {
    final AdditionalAccessFragmentPeer peer;

    public AdditionalAccessFailureCallback(AdditionalAccessFragmentPeer peer) {
        this.peer = peer;
    }

    @Override
    public final void onSuccess(Object obj, Object v1) {
        Void unused = (Void) obj;
        Void unused2 = (Void) v1;
    }

    @Override
    public final void onFailure(Object obj, Throwable th) {
        Void unused = (Void) obj;
        ClassLookup classLookup = AdditionalAccessFragmentPeer.LOGGER;
        LogSupport.logWithCause(classLookup.atSevere(), "Failed to modify permission!", "com/google/android/apps/healthdata/permissions/ui/additionalaccess/AdditionalAccessFragmentPeer$1", "onFailure", 'Y', "AdditionalAccessFragmentPeer.java", th);
        AdditionalAccessFragmentPeer peer2 = this.peer;
        AppDataHelper appDataHelper = peer2.appDataHelper;
        // Calling getClass() throws NullPointerException when the peer field is null, so a missing
        // helper or adapter fails here and not partway through the refresh.
        appDataHelper.getClass();
        appDataHelper.showSnackbar();
        MixedItemAdapter adapter = peer2.adapter;
        adapter.getClass();
        adapter.getClass();
        adapter.notifyItemRangeChanged(adapter.getItemCount());
    }

    @Override
    public final void onComplete() {
    }
}
