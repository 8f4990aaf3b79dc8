/*
 * Abstract base for LogEvent builders: create puts two names into a details message, sets that
 * message on a new event and wraps the built event in a StartDeletionEvent, and forApp forwards to
 * create. Subclasses supply the event and a flag through the two abstract methods, and getScope
 * and isTimeRangeNeeded forward to those methods.
 */
package unnamed;

public abstract class EventBuilder implements Loggable {
    // The log-event role (AppInfoViews.addExperimentTokens): where the event goes, the config
    // packages it names, its logger, and the experiment tokens added to it.
    public final java.util.List destinations = new java.util.ArrayList();
    public java.util.List configKeys;
    public EventLoggerClient client;
    public java.util.Set experimentTokenKeys;
    public java.util.List experimentTokens;

    // Spelling some callers use.
    public static EventBuilder forApp(String packageName, String appName) {
        return create(packageName, appName);
    }

    public static EventBuilder create(String causeType, String entityType) {
        ProtoBuilder eventBuilder = LogEvent.DEFAULT_INSTANCE.newBuilder();
        ProtoBuilder detailsBuilder = LogEventDetails.DEFAULT_INSTANCE.newBuilder();
        // A protobuf-lite builder has to be made mutable with copyOnWrite before any field is
        // written, and each write below repeats that check.
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        GeneratedMessageLite detailsMessage = detailsBuilder.instance;
        LogEventDetails details = (LogEventDetails) detailsMessage;
        // Bits 1 and 2 of bitField0 mark packageName and appName as set.
        details.bitField0 |= 1;
        details.packageName = causeType;
        if (!detailsMessage.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        LogEventDetails updatedDetails = (LogEventDetails) detailsBuilder.instance;
        updatedDetails.bitField0 |= 2;
        updatedDetails.appName = entityType;
        if (!eventBuilder.instance.isMutable()) {
            eventBuilder.copyOnWrite();
        }
        LogEvent pendingEvent = (LogEvent) eventBuilder.instance;
        LogEventDetails built = (LogEventDetails) detailsBuilder.build();
        // getClass() throws NullPointerException if build() returned null, so details is never
        // assigned null.
        built.getClass();
        pendingEvent.details = built;
        pendingEvent.detailsCase = 5;

        LogEvent event = (LogEvent) eventBuilder.build();
        return new StartDeletionEvent(event, false);
    }

    public abstract LogEvent deletionType();

    public abstract boolean showTimeRangePickerDialog();

    // Spellings some callers use.
    public final LogEvent getScope() { return deletionType(); }
    public final boolean isTimeRangeNeeded() { return showTimeRangePickerDialog(); }
}
