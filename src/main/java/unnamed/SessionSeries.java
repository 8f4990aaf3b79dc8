/*
 * Immutable parcelable series of SessionRecord segments that belong to one data type over an
 * instant and local time range. It is built from a SessionSeriesBuilder's segments, or from the
 * name, times and a ParcelCursor that SessionRecord.CREATOR reads back. writeToParcel writes the
 * same values in order, with the sessions sent as a cursor in field 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Objects;

import java.util.Iterator;
import java.util.List;

/** Series Data Samples for Session Timed Data */
public final class SessionSeries extends ParcelableBase implements HasSegments {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);

    private final ApplicationInfo2 applicationInfo;
    private final Instant startTime;
    private final Instant endTime;
    private final LocalDateTime startLocalDateTime;
    private final LocalDateTime endLocalDateTime;
    public final List<SessionRecord> sessions;

    @Override
    public final List<SessionRecord> getSegments() {
        return sessions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SessionSeries)) {
            return false;
        }

        // Sessions are compared with List.equals, which applies SessionRecord.equals element by
        // element in order.
        SessionSeries othersss = (SessionSeries) obj;

        return Objects.equals(startTime, othersss.startTime)
                && Objects.equals(endTime, othersss.endTime)
                && Objects.equals(applicationInfo, othersss.applicationInfo)
                && Objects.equals(startLocalDateTime, othersss.startLocalDateTime)
                && Objects.equals(endLocalDateTime, othersss.endLocalDateTime)
                && Objects.equals(sessions, othersss.sessions);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{applicationInfo, startTime, endTime, startLocalDateTime, endLocalDateTime, sessions});
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder(getClass().getSimpleName());
        stringbuilder.append(" ");

        Object value = startTime;
        // As in SessionRecord, the local times stand in when the instants are null.
        stringbuilder.append(value == null ? startLocalDateTime : value);

        stringbuilder.append(" - ");

        value = endTime;
        stringbuilder.append(value == null ? endLocalDateTime : value);

        stringbuilder.append(" [");

        // Each session is appended through its own toString, so the summary nests one full record
        // description per segment.
        for (Iterator iterator = sessions.iterator(); iterator.hasNext(); stringbuilder.append(", ")) {
            SessionRecord sessionrec = (SessionRecord) iterator.next();
            stringbuilder.append(sessionrec);
        }

        return stringbuilder.append("]").toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags){
        int idx = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 1, applicationInfo.getName());
        ParcelWriter.writeLong(out,2, HealthDataUtils.toEpochMillisOrNull(startTime));
        ParcelWriter.writeLong(out,3, HealthDataUtils.toEpochMillisOrNull(endTime));

        ParcelWriter.writeString(out, 4, startLocalDateTime != null ? startLocalDateTime.toString() : null);

        ParcelWriter.writeString(out, 5, endLocalDateTime != null ? endLocalDateTime.toString() : null);

        // The sessions travel as a cursor parcelable, and the second constructor turns it back
        // into a list with SessionRecord.CREATOR.
        ParcelWriter.writeParcelable(out, 6, ParcelCursors.toCursor(sessions), flags | 1);

        ParcelWriter.endHeader(out, idx);
    }

    public SessionSeries(SessionSeriesBuilder sssbuilder) {

        applicationInfo = (ApplicationInfo2) sssbuilder.dataType;
        TimeInterval tintrvl = sssbuilder.interval;
        startTime = tintrvl.startTime;
        endTime = tintrvl.endTime;
        startLocalDateTime = tintrvl.startLocalDateTime;

        endLocalDateTime = tintrvl.endLocalDateTime;

        // The builder's segment list is wrapped read-only, so sessions can't be changed through
        // getSegments.
        sessions = Collections.unmodifiableList(sssbuilder.segments.build());
    }

    public SessionSeries(String name, Long startTime, Long endTime,
                         String startLocalDateTime, String endLocalDateTime, ParcelCursor parcelcursor) {
        // The cast throws ClassCastException if the registry returns a definition that is not an
        // ApplicationInfo2.
        applicationInfo = (ApplicationInfo2) DataTypeRegistry.forName(name);
        this.startTime = HealthDataUtils.toInstant(startTime);
        this.endTime = HealthDataUtils.toInstant(endTime);
        this.startLocalDateTime = HealthDataUtils.parseLocalDateTime(startLocalDateTime);
        this.endLocalDateTime = HealthDataUtils.parseLocalDateTime(endLocalDateTime);
        sessions = ParcelCursors.fromCursor(parcelcursor, SessionRecord.CREATOR);
    }
}
