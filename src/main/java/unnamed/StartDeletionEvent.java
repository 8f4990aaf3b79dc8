/*
 * Immutable value pairing a deletion log event with a flag for showing the time-range picker; the
 * event must not be null.
 */
package unnamed;

public final class StartDeletionEvent extends EventBuilder {
    private final boolean showTimeRangePickerDialog;
    private final LogEvent deletionType;

    public StartDeletionEvent(LogEvent deletionType, boolean z) {
        if (deletionType != null) {
            this.deletionType = deletionType;
            this.showTimeRangePickerDialog = z;
            return;
        }
        throw new NullPointerException("Null deletionType");
    }

    @Override
    public final LogEvent deletionType() {
        return this.deletionType;
    }

    @Override
    public final boolean showTimeRangePickerDialog() {
        return this.showTimeRangePickerDialog;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any EventBuilder and compares through its accessors, so another
        // subclass with the same two values counts as equal.
        if (obj instanceof EventBuilder) {
            EventBuilder startDeletionEvent = (EventBuilder) obj;
            if (this.deletionType.equals(startDeletionEvent.deletionType()) && this.showTimeRangePickerDialog == startDeletionEvent.showTimeRangePickerDialog()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        GeneratedMessageLite message = this.deletionType;
        int messageHash;
        // Mutable messages are hashed each time; immutable ones memoize their hash.
        if (message.isMutable()) {
            messageHash = message.computeHashCode();
        } else {
            messageHash = message.memoizedHashCode;
            // A stored hash of 0 counts as not yet computed, so a message whose real hash is 0 is
            // recomputed on each call.
            if (messageHash == 0) {
                messageHash = message.computeHashCode();
                message.memoizedHashCode = messageHash;
            }
        }
        // 1231 and 1237 match Boolean.hashCode for the picker flag, mixed with the message hash as
        // in generated value classes.
        return ((messageHash ^ 1000003) * 1000003) ^ (true != this.showTimeRangePickerDialog ? 1237 : 1231);
    }

    public final String toString() {
        String logEvent = this.deletionType.toString();
        boolean isEnabled = this.showTimeRangePickerDialog;
        StringBuilder sb = new StringBuilder(logEvent.length() + 94);
        sb.append("StartDeletionEvent{deletionType=");
        sb.append(logEvent);
        sb.append(", showTimeRangePickerDialog=");
        sb.append(isEnabled);
        sb.append("}");
        return sb.toString();
    }
}
