package unnamed;

public abstract class EventBuilder implements Loggable {
    public static EventBuilder create(String causeType, String entityType) {
        ProtoBuilder eventBuilder = LogEvent.defaultInstance.newBuilder();
        ProtoBuilder detailsBuilder = LogEventDetails.defaultInstance.newBuilder();
        // Each write goes through copyOnWrite first when the instance is not mutable, so
        // previously built messages are not changed.
        if (!detailsBuilder.instance.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        GeneratedMessageLite detailsMessage = detailsBuilder.instance;
        LogEventDetails details = (LogEventDetails) detailsMessage;
        // presenceBits records which fields were set: bit 1 for causeType, bit 2 for entityType.
        details.presenceBits |= 1;
        details.causeType = causeType;
        if (!detailsMessage.isMutable()) {
            detailsBuilder.copyOnWrite();
        }
        LogEventDetails updatedDetails = (LogEventDetails) detailsBuilder.instance;
        updatedDetails.presenceBits |= 2;
        updatedDetails.entityType = entityType;
        if (!eventBuilder.instance.isMutable()) {
            eventBuilder.copyOnWrite();
        }
        LogEvent pendingEvent = (LogEvent) eventBuilder.instance;
        LogEventDetails built = (LogEventDetails) detailsBuilder.build();
        built.getClass();
        pendingEvent.details = built;
        pendingEvent.detailType = 5;

        LogEvent event = (LogEvent) eventBuilder.build();
        return new StartDeletionEvent(event, false);
    }

    public abstract LogEvent getEvent();

    public abstract boolean isEnabled();
}
