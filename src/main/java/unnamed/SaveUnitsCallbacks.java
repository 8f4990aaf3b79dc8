/*
 * Callback for saving a unit choice. A failure is logged at severe level together with its cause;
 * success and cancellation do nothing, so a failed save is reported only in the log.
 */
package unnamed;

public final class SaveUnitsCallbacks implements FutureCallback {
    @Override
    public final void onFailure(Object obj, Throwable th) {
        Void result = (Void) obj;
        LogApi f = UnitSettingFragmentPeer.logger.atSevere();
        final String NAME = "com/google/android/apps/healthdata/data/ui/shared/units/UnitSettingFragmentPeer$SaveUnitsCallbacks";
        final String PROTO_FILE = "UnitSettingFragmentPeer.java";
        LogSupport.logWithCause(f, "Error updating units.", NAME, "onFailure", '\u0166', PROTO_FILE, th);
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onSuccess(Object obj, Object obj2) {
        Void request = (Void) obj;
        Object result = obj2;
    }
}
