/*
 * Immutable parcelable record of one session: its data type, instant and local start and end,
 * duration, zone offset, application IDs and title. It is built either from a SessionRecordBuilder
 * or from raw values whose order matches the parcel field numbers 1 to 9 that writeToParcel uses.
 * toString prints a readable summary that falls back to local times when instants are absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Objects;

import java.util.List;
import java.util.Set;

/** Defines a {@link TimedRecord} for session data */
public final class SessionRecord extends ParcelableBase implements AggregateRecord {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(11);

    public final ApplicationInfo2 applicationInfo;
    public final List applicationIds;
    public final Duration duration;
    public final Instant startTime;
    private final LocalDateTime startLocalDateTime;
    public final Instant endTime;
    private final LocalDateTime endLocalDateTime;
    private final ZoneOffset zoneOffset;
    public final String title;

    /**
     * Create {@link SessionRecord} with sessions data.
     *
     * @param applicationInfo name of the data type, looked up via {@link DataTypeRegistry}
     * @param startTime start of sessions
     * @param endTime end of sessions
     * @param startLocalDateTime local start time of sessions
     * @param endLocalDateTime local end time of sessions
     * @param duration duration of sessions
     * @param utcOffset timezone offset of sessions time (UTC offset in seconds)
     * @param applicationIds IDs of applications included in sessions
     * @param title title of sessions
     */
    public SessionRecord(String applicationInfo, Long startTime, Long endTime, String startLocalDateTime,
                         String endLocalDateTime, Long duration, Integer utcOffset, List applicationIds,
                         String title) {
        // The cast throws ClassCastException if the registry returns a definition that is not an
        // ApplicationInfo2.
        this.applicationInfo = (ApplicationInfo2) DataTypeRegistry.forName(applicationInfo);
        this.startTime = HealthDataUtils.toInstant(startTime);
        this.endTime = HealthDataUtils.toInstant(endTime);
        this.startLocalDateTime = HealthDataUtils.parseLocalDateTime(startLocalDateTime);
        this.endLocalDateTime = HealthDataUtils.parseLocalDateTime(endLocalDateTime);
        this.duration = HealthDataUtils.toDuration(duration);
        zoneOffset = HealthDataUtils.toZoneOffset(utcOffset);
        // Collections.unmodifiableList returns a read-only view, so changes the caller later makes
        // to its list are visible here.
        this.applicationIds = Collections.unmodifiableList(applicationIds);
        this.title = title;
    }

    @Override
    public final Instant getEndTime() {
        return endTime;
    }

    @Override
    public final Instant getStartTime() {
        return startTime;
    }

    @Override
    public final LocalDateTime getLocalEndTime() {
        return endLocalDateTime;
    }

    @Override
    public final LocalDateTime getLocalStartTime() {
        return startLocalDateTime;
    }

    @Override
    public final ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SessionRecord)) {
            return false;
        }

        SessionRecord ettrec = (SessionRecord) obj;

        // duration is compared with its own equals, so it must not be null; the builder starts it
        // at Duration.ZERO.
        return duration.equals(ettrec.duration)
                && Objects.equals(startTime, ettrec.startTime)
                && Objects.equals(endTime, ettrec.endTime)
                && Objects.equals(applicationInfo, ettrec.applicationInfo)
                && Objects.equals(startLocalDateTime, ettrec.startLocalDateTime)
                && Objects.equals(endLocalDateTime, ettrec.endLocalDateTime)
                && Objects.equals(zoneOffset, ettrec.zoneOffset)
                && Objects.equals(applicationIds, ettrec.applicationIds)
                && Objects.equals(title, ettrec.title);
    }

    @Override
    public final Set getApplicationIds() {
        // Builds a new set from the list on each call, so callers can't change the stored list
        // through it.
        return ImmutableIntSet.copyOf(applicationIds);
    }

    @Override
    public final DataTypeDefinition getDataType() {
        return applicationInfo;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{applicationInfo, startTime, endTime, startLocalDateTime, endLocalDateTime, duration, zoneOffset, applicationIds, title});
    }

    @Override
    public final String toString() {
        // Produces text such as "<name> Duration <start> - <end> +02:00 (Run: 1h30m) application
        // IDs: [...]".
        StringBuilder stringbuilder = new StringBuilder(applicationInfo.getName());
        stringbuilder.append(" Duration ");

        Object value = startTime;
        // Falls back to the local start time when there is no start instant.
        stringbuilder.append(value == null ? startLocalDateTime : value);

        stringbuilder.append(" - ");

        value = endTime;
        stringbuilder.append(value == null ? endLocalDateTime : value);

        value = zoneOffset;
        // The offset and its leading space appear only when an offset is set.
        stringbuilder.append(((String) (value == null ? "" : " ".concat(value.toString()))));
        stringbuilder.append(" (");

        value = title;
        // A null title prints as the word duration.
        stringbuilder.append(((String) (value == null ? "duration" : value)));
        stringbuilder.append(": ");

        String substring;
        // Duration.toString gives ISO-8601 text such as PT1H30M, and substring(2) removes the PT
        // prefix, leaving 1H30M.
        substring = duration.toString().substring(2);

        // toggle the case of matching characters, starting at the first match
        int stringLength = substring.length();

        // In 1H30M the first letter is at index 1, and XOR 0x20 then flips the case of every later
        // ASCII letter, giving 1h30m; text with no letters is left unchanged.
        for (int i = 0; i < stringLength; i++) {
            if (!Preconditions2.isAsciiLetter(substring.charAt(i))) {
                continue;
            }

            char[] charArray = substring.toCharArray();

            for (; i < stringLength; i++) {
                char ch = charArray[i];

                if (Preconditions2.isAsciiLetter(ch)) {
                    charArray[i] = (char) (ch ^ 0x20);
                }
            }

            substring = String.valueOf(charArray);

            break;
        }

        stringbuilder.append(substring);
        stringbuilder.append(") application IDs: [");

        applicationIds.stream().forEach(new ForEachConsumer(stringbuilder, 8));

        return stringbuilder.append("]").toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags){
        int idx = ParcelWriter.beginHeader(out);

        // Fields 1 to 9 follow the parameter order of the (String, Long, ...) constructor, from
        // the type's name to the title.
        ParcelWriter.writeString(out, 1, applicationInfo.getName());

        ParcelWriter.writeLong(out,2, HealthDataUtils.toEpochMillisOrNull(startTime));

        ParcelWriter.writeLong(out,3, HealthDataUtils.toEpochMillisOrNull(endTime));

        ParcelWriter.writeString(out, 4, startLocalDateTime != null ? startLocalDateTime.toString() : null);

        ParcelWriter.writeString(out, 5, endLocalDateTime != null ? endLocalDateTime.toString() : null);

        ParcelWriter.writeLong(out, 6, HealthDataUtils.toMillisOrNull(duration));

        // Field 7 carries the offset as total seconds, or null when no offset is set.
        ParcelWriter.writeInt(out, 7, zoneOffset != null ? zoneOffset.getTotalSeconds() : null);

        ParcelWriter.writeTypedList(out, 8, applicationIds);

        ParcelWriter.writeString(out, 9, title);

        ParcelWriter.endHeader(out, idx);
    }

    /**
     * The four time fields come from the builder's TimeInterval, and the application IDs are taken
     * through ImmutableList.copyOf.
     */
    public SessionRecord(SessionRecordBuilder sessionRecBuilder) {
        applicationInfo = (ApplicationInfo2) sessionRecBuilder.dataType;
        TimeInterval tintrvl = sessionRecBuilder.interval;
        startTime = tintrvl.startTime;
        endTime = tintrvl.endTime;
        startLocalDateTime = tintrvl.startLocalDateTime;
        endLocalDateTime = tintrvl.endLocalDateTime;
        duration = sessionRecBuilder.duration;
        zoneOffset = sessionRecBuilder.zoneOffset;
        applicationIds = ImmutableList.copyOf(sessionRecBuilder.appIds);
        title = sessionRecBuilder.title;
    }

    // Spelling some callers use.
    public final Set getAppIds() { return getApplicationIds(); }
}
