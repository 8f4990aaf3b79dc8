/*
 * Holds two Object slots, subscribers and errorListener, with source and executor as aliases of
 * errorListener and subscribers; three constructors fill them with header views, arbitrary
 * objects, or a Dispatcher and an Executor. The methods read subscribers as a Set of
 * ActionsController and errorListener as an ErrorListener, so they work only when the constructor
 * put such objects there. dispatchEvent stamps, filters and notifies once per subscriber,
 * flushEvents flushes the event once per subscriber, and checkState routes failures to
 * reportError.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.AdditionalPermissionsHeaderView;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SubscriptionHolder {

    public final Object errorListener;
    public final Object subscribers;
    /**
     * For a store and its executor (see the Dispatcher constructor): the store, the same object
     * as errorListener.
     */
    public final Object source;
    /** For a store and its executor: the executor updates of the store run on (subscribers). */
    public final Object executor;

    public SubscriptionHolder(AdditionalPermissionsHeaderView additionalPermissionsHeaderView) {
        this.subscribers = (TextView) additionalPermissionsHeaderView.findViewById(2131362715);
        this.errorListener = (TextView) additionalPermissionsHeaderView.findViewById(2131362667);
        this.source = this.errorListener;
        this.executor = this.subscribers;
    }

    public SubscriptionHolder(Object subscribers, Object errorListener) {
        this.subscribers = subscribers;
        this.errorListener = errorListener;
        this.source = errorListener;
        this.executor = subscribers;
    }

    public SubscriptionHolder(Dispatcher dispatcher, Executor executor) {
        this.errorListener = dispatcher;
        this.subscribers = executor;
        this.source = dispatcher;
        this.executor = executor;
    }

    public static EventWrapper createEventWithType(int type) {
        EventWrapper e = new EventWrapper();
        e.type = type;
        // The holder of the event's visual element builder, made for the same type.
        e.holder = new SharedStateHolder(type);
        return e;
    }

    public final void checkState(boolean condition) {
        if (!condition) {
            // A false condition becomes a new IllegalStateException handed to reportError instead
            // of being thrown directly.
            this.reportError(new IllegalStateException());
        }

    }

    public final void dispatchEvent(Object event) {
        Object subscriberSet = this.subscribers;
        if (!((Set) subscriberSet).isEmpty()) {
            for (Object o : ((Set) subscriberSet)) {
                Object listener = ((ActionsController) o).delegate;
                // The time is written into the shared event builder on every pass, so with several
                // subscribers the last stamp stays; a clock value of -1 skips stamping. For 1500
                // ms the field becomes 1,500,000 microseconds and bit 4 of bitField0 is set.
                long nowMillis = Clock.currentMillis();
                if (nowMillis != -1L) {
                    ExtendableBuilder builder = ((Event) event).builder;
                    long timeMicros = 1000L * nowMillis;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }

                    EventData data = (EventData) builder.instance;
                    EventData defaultInstance = EventData.DEFAULT_INSTANCE;
                    data.bitField0 |= 4;
                    data.timeMicros = timeMicros;
                }

                EventPayload payload = ((Event) event).payload;
                // The static type is already EventPayload, so this only rules out a null payload;
                // the payload ends enabled exactly when the builder has the span-name extension.
                if (payload instanceof EventPayload) {
                    if (((Event) event).builder.hasExtension(SpanNameExtensions.EXTENSION)) {
                        if (!payload.isEnabled()) {
                            payload.setEnabled(true);
                        }
                    } else {
                        payload.setEnabled(false);
                    }
                }

                EventSubscriber eventSubscriber = (EventSubscriber) listener;
                EventFilter eventFilter = eventSubscriber.filter;
                ExtendableBuilder eventBuilder = ((Event) event).builder;
                EventPayload currentPayload = ((Event) event).payload;
                DataSourceInfo dataSource = ((EventData) eventBuilder.instance).dataSource;

                if (dataSource == null) {
                    dataSource = DataSourceInfo.DEFAULT_INSTANCE;
                }

                // Bit 2048 of the data source flags picks the path: when set, the subscriber is
                // skipped if the event's mode, with 0 read as 1, equals the payload mode or the
                // filter rejects the event; when clear, the event is queued on the filter's
                // pending list and the subscriber is always notified.
                if ((dataSource.bitField0 & 2048) != 0) {
                    int payloadMode = ((EventPayload) currentPayload).getMode();
                    int mode = DateFormatter.parseMode(((EventData) eventBuilder.instance).mode);
                    if (mode == 0) {
                        mode = 1;
                    }
                    if (mode == payloadMode || !eventFilter.accept((Event) event, payloadMode)) {
                        continue;
                    }
                } else {
                    eventFilter.pending.add(event);
                }

                eventSubscriber.notifyChanged();
            }
        }

    }

    public final void flushEvents(Object event) {
        Object subscriberSet = this.subscribers;
        if (!((Set) subscriberSet).isEmpty()) {
            // With n subscribers the event is flushed n times; an empty set flushes nothing.
            for (Object o : ((Set) subscriberSet)) {
                ActionsController subscriber = (ActionsController) o;
                ((Event) event).flush();
            }
        }

    }

    public final void reportError(RuntimeException error) {
        ((ErrorListener) this.errorListener).onError(error);
    }

    public final boolean isEmpty() {
        return !hasSubscribers();
    }

    public final boolean hasSubscribers() {
        return !((Set) this.subscribers).isEmpty();
    }
}
