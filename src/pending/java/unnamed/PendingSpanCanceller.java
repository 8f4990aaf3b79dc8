/*
 * Cancels a pending span by removing its TimeoutSpanRecord from the shared entries map. It returns
 * that record's future, passed through ProtoTransformer(16) on the given executor.
 */
package unnamed;

import java.util.Map;

public final class PendingSpanCanceller implements SpanCanceller {
    public final PermissionRowViews state;
    public final ListeningExecutor executor;

    public PendingSpanCanceller(PermissionRowViews permissionRowViews, ListeningExecutor executor) {
        this.state = permissionRowViews;
        this.executor = executor;
    }

    @Override
    public final FutureResult cancel(MessageLite messageLite) {
        TimeoutSpanRecord timeoutSpanRecord;
        SpanEventProto spanEventProto = (SpanEventProto) messageLite;
        FutureResult futureResult = null;
        // Only spans with bit 1 of bitField0_ set are looked up. Removal happens under the map's
        // lock, so when two cancels race for one span, only the first gets the record.
        if ((spanEventProto.bitField0_ & 1) != 0) {
            synchronized (this.state.entries) {
                Map<SpanEventProto, TimeoutSpanRecord> map = (Map) this.state.entries;
                timeoutSpanRecord = map.remove(spanEventProto);
            }
            if (timeoutSpanRecord != null) {
                futureResult = timeoutSpanRecord.future;
            }
        }
        // Covers both a clear bit and a missing entry: in either case the caller gets the shared
        // no-op result.
        if (futureResult == null) {
            int value = Constants.VALUE;
            return SpanCanceller.NO_OP;
        }
        return Futures.transform(futureResult, new ProtoTransformer(16), this.executor);
    }
}
