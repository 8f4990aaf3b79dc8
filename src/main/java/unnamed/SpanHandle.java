/*
 * Closeable handle that ties a span message to its TimeoutSpanRecord. Closing completes the
 * record's settable future once, however often close is called and from whichever threads. If the
 * handle is garbage-collected while still open, finalize logs a leak, records a status range in
 * the record's trace builder, and then closes the handle.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SpanHandle implements Closeable {
    public final TimeoutSpanRecord record;
    private final AtomicBoolean closed = new AtomicBoolean();
    public final SpanEventProto proto;

    public SpanHandle(SpanEventProto spanEventProto, TimeoutSpanRecord timeoutSpanRecord) {
        this.proto = spanEventProto;
        this.record = timeoutSpanRecord;
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first close reach the record; with a null record, close only
        // marks the handle closed.
        if (this.closed.compareAndSet(false, true)) {
            TimeoutSpanRecord timeoutSpanRecord = this.record;
            if (timeoutSpanRecord != null) {
                ImmediateFuture managePermissionsEvent = ImmediateFuture.NULL;
                timeoutSpanRecord.settable.set(managePermissionsEvent);
            }
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        if (!this.closed.get()) {
            Log.e("", "VeSloSpan leaked");
            // Builds a Range with presence bit 1 and end 4, making the builder's instance mutable
            // before its fields are written.
            ProtoBuilder protoBuilder = Range.DEFAULT_INSTANCE.newBuilder();
            if (!protoBuilder.instance.isMutable()) {
                protoBuilder.ensureMutable();
            }
            Range builderRange = (Range) protoBuilder.instance;
            builderRange.bitField0_ |= 1;
            builderRange.end = 4;
            Range range = (Range) protoBuilder.build();
            TimeoutSpanRecord timeoutSpanRecord = this.record;
            if (timeoutSpanRecord != null) {
                ExtendableBuilder extendableBuilder = timeoutSpanRecord.traceBuilder;
                // Writes under the builder's monitor, making it mutable first; setting bit 2 marks
                // the range as present on the status record.
                synchronized (extendableBuilder) {
                    if (!extendableBuilder.instance.isMutable()) {
                        extendableBuilder.ensureMutable();
                    }
                    StatusRecord statusRecord = (StatusRecord) extendableBuilder.instance;
                    StatusRecord statusRecord2 = StatusRecord.DEFAULT_INSTANCE;
                    range.getClass();
                    statusRecord.range = range;
                    statusRecord.bitField0_ |= 2;
                }
            }
            // Runs after the status is stored, so the range is already in the builder when the
            // settable future completes.
            close();
        }
        super.finalize();
    }
}
