/*
 * Success listener that records a migration event once a status result arrives, and only if that
 * result reports active. Kind 0 records the payload message as is to the owner's remoteStore. Any
 * other kind builds the payload builder and records it to localStore. Both use the owner's
 * cacheSupplier as modifier and commit at once.
 */
package unnamed;

public final class ResultHandler implements SuccessListener {

    private final int kind;
    public final DataSyncManager owner;
    public final Object payload;

    public ResultHandler(DataSyncManager owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(Object obj) {
        if (this.kind != 0) {
            PackageVersionCache data = (PackageVersionCache) obj;
            if (data.isActive()) {
                ProtoBuilder builder = (ProtoBuilder) this.payload;
                DataSyncManager manager = this.owner;
                // Building happens only on the active path, so an inactive result leaves the
                // builder unbuilt.
                GeneratedMessageLite invoke = builder.build();
                ((EventStore) manager.localStore).record(invoke, (EventModifier) manager.cacheSupplier).commit();
            }
        } else if (((PackageVersionCache) obj).isActive()) {
            ((EventStore) this.owner.remoteStore).record((GeneratedMessageLite) this.payload, (EventModifier) this.owner.cacheSupplier).commit();
        }
    }

    /**
     * The shared step of the consumers (CallbackConsumer kinds 0-2, 4, 6-8, 10, 13-15, 18) whose
     * value needs no handling beyond being received: the value is dropped.
     */
    public static void handleResult(Object value) {
    }
}
