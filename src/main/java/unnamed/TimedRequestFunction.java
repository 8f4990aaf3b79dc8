/*
 * Transformer with two modes that together attach a timed span to an event. Mode 0 receives a
 * SharedStateHolder and wraps a mode-1 copy bound to that holder in a KindedConsumer. It then runs
 * that consumer on the CardBinder's Optional context, only if the Optional is present. Mode 1
 * receives SpanTimeouts and registers a new span record for the timeout. It then puts the span as
 * an extension on an event of type retries, registers the event with the holder, and links the
 * listener future to the span record.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Duration;
import java.util.Optional;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class TimedRequestFunction implements Transformer {

    private final int mode;
    public final int retries;
    public final FutureResult listener;
    public final Object listenerHolder;
    public final Duration timeout;

    /**
     * Used for mode 0: listenerHolder is a CardBinder.
     */
    public TimedRequestFunction(CardBinder binder, Duration duration, int retries, FutureResult
            future, int mode) {
        this.mode = mode;
        this.listenerHolder = binder;
        this.timeout = duration;
        this.retries = retries;
        this.listener = future;
    }

    /**
     * Used for mode 1: listenerHolder is the SharedStateHolder that receives the event.
     */
    public TimedRequestFunction(Duration duration, SharedStateHolder holder, int retries, FutureResult
            future, int mode) {
        this.mode = mode;
        this.timeout = duration;
        this.listenerHolder = holder;
        this.retries = retries;
        this.listener = future;
    }

    @Override
    public final Object apply(Object obj) {
        if (mode == 0) {
            SharedStateHolder holder = (SharedStateHolder) obj;
            holder.getClass();
            Duration duration = this.timeout;
            // The copy keeps the timeout, retries and listener but switches to mode 1 with the
            // holder, which the cast in mode 1 relies on.
            TimedRequestFunction next = new TimedRequestFunction(duration, holder,
                    this.retries, this.listener, 1);
            KindedConsumer consumer = new KindedConsumer(next, 18);
            ((Optional) ((CardBinder) this.listenerHolder).context).ifPresent(consumer);
            return Unit.INSTANCE;
        }
        SpanTimeouts views = (SpanTimeouts) obj;
        views.getClass();
        // getSeconds drops the fractional part, so a 1.5 s timeout is recorded as 1 second.
        long seconds = this.timeout.getSeconds();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ProtoBuilder builder = SpanEventProto.defaultInstance.createBuilder();
        // Each call takes a fresh id from the shared counter and stores it as durationMs, with
        // flag bit 1 set. This keeps span protos distinct as map keys.
        int andIncrement = ((AtomicInteger) views.nextId).getAndIncrement();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        SpanEventProto spanEvent = (SpanEventProto) builder.instance;
        spanEvent.flags = 1 | spanEvent.flags;
        spanEvent.durationMs = andIncrement;
        SpanEventProto builtSpan = (SpanEventProto) builder.build();
        TimeoutSpanRecord newRecord = new TimeoutSpanRecord(views, elapsedRealtime, seconds, timeUnit);
        synchronized (views.activeSpans) {
            // Fails if a record is already stored for an equal span.
            Preconditions2.checkState(((Map) views.activeSpans).put(builtSpan, newRecord) == null);
        }
        TimeoutSpanRecord record;
        synchronized (views.activeSpans) {
            // Read back under a separate lock, so the record may be null. The check below allows
            // for that.
            record = (TimeoutSpanRecord) ((Map) views.activeSpans).get(builtSpan);
        }
        SpanHandle handle = new SpanHandle(builtSpan, record);
        // The handle is closed whether or not the registration below succeeds.
        try {
            EventWrapper wrapper = SubscriptionHolder.createEventWithType(this.retries);
            GeneratedExtension extension = SpanEventExtensions.extension;
            SpanEventProto handleProto = handle.proto;
            ExtensionEntry extensionValue = new ExtensionEntry(extension, handleProto);
            Object state = ((SharedStateHolder) wrapper.holder).state;
            GeneratedExtension valueExtension = extensionValue.extension;
            // The extension must not already be on the event. Its number is appended to
            // extensionNumbers, after copying the list if it is immutable.
            Preconditions2.checkState(!((ExtendableBuilder) state).hasExtension(valueExtension));
            int number = valueExtension.getNumber();
            if (!((ProtoBuilder) state).instance.isMutable()) {
                ((ProtoBuilder) state).copyOnWrite();
            }
            ConfigProto details = (ConfigProto) ((ExtendableBuilder) state).instance;
            ConfigProto defaultDetails = ConfigProto.defaultInstance;
            IntList numbers = details.extensionNumbers;
            if (!numbers.isModifiable()) {
                details.extensionNumbers = GeneratedMessageLite.mutableCopy(numbers);
            }
            details.extensionNumbers.addInt(number);
            Object value = extensionValue.value;
            ((ExtendableBuilder) state).setExtension(valueExtension, value);
            SubscriptionHolder subscription = wrapper.build();
            ((SharedStateHolder) this.listenerHolder).registerListener(subscription);
            TimeoutSpanRecord handleRecord = handle.record;
            if (handleRecord != null) {
                // The record's settable is fed from the listener future.
                handleRecord.settable.setFuture(this.listener);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // closeFinally closes the handle and adds any exception from close as suppressed,
                // so the original throwable is the one rethrown.
                CloseableKt.closeFinally(handle, e);
            }
        }
        // On the normal path a failure in close propagates.
        CloseableKt.closeFinally(handle, null);
        return Unit.INSTANCE;
    }
}
