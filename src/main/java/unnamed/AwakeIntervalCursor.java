/*
 * Turns a cursor of sleep-session records into the sleep periods that lie between each session's
 * awake stages. moveNext pulls a session from the source, reads its stage subtype data through the
 * database session, and keeps stages whose stage is "awake", "out_of_bed" or "awake_in_bed". It
 * then queues one SLEEP_SESSION record for each gap before, between and after those stages.
 * getRecord returns the head of that queue, and the next moveNext drops the head before looking
 * further. Sessions that leave no gap are skipped.
 */
package unnamed;

import java.time.Instant;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;

public final class AwakeIntervalCursor implements RecordCursor
{
    /**
     * Built records not yet consumed; the head is the current record. The queue is empty before
     * the first successful moveNext, so getRecord then throws from element().
     */
    private final Queue pendingIntervals = new ArrayDeque();
    private boolean closed = false;
    private final RecordCursor source;
    private final SqlDatabaseSession dataStore;

    public AwakeIntervalCursor(RecordCursor source, SqlDatabaseSession dataStore)
    {
        this.source = source;
        this.dataStore = dataStore;
    }

    public final DataRecord getRecord()
    {
        if (closed)
        {
            throw new IllegalStateException("Cursor is already closed.");
        }
        return (IntervalRecord) pendingIntervals.element();
    }

    public final boolean moveNext() throws IOException
    {
        if (closed)
        {
            return false;
        }
        // The head was already handed out by getRecord, so it is removed first. A new session is
        // read only when that leaves the queue empty.
        if (!pendingIntervals.isEmpty())
        {
            pendingIntervals.poll();
        }
        if (!pendingIntervals.isEmpty())
        {
            return true;
        }
        boolean hasNext = source.moveNext();
        if (!hasNext)
        {
            close();
            return false;
        }
        // The source must also be a DataCursor, because the session record is read through that
        // view.
        DataCursor cursor = (DataCursor) source;
        IntervalRecord sleepSession = cursor.getRecord();
        // Split each session around its awake stages until something is produced
        while (pendingIntervals.isEmpty() && hasNext)
        {
            ImmListBuilder b = new ImmListBuilder();
            SleepSessionType sessionType = IntervalDataTypes.SLEEP_SESSION;
            // The awake stages are taken in time order (stages a client sent apart are read in the
            // order they were stored). Gaps are only taken between consecutive awake stages.
            for (TimeSpanSource stage : (List<TimeSpanSource>) (List) SubtypeDataUtils.readSubtypeDataByType(
                    sessionType, dataStore,
                    ((IntervalData2) sleepSession).rowId
            ).getOrDefault(
                    sessionType.stages,
                    EmptyList.EMPTY
            ))
            {
                if (stage instanceof SessionUpdateEvent)
                {
                    String stageType = ((SessionUpdateEvent) stage).stage;
                    if (stageType.equals("awake") || stageType.equals("out_of_bed") || stageType.equals("awake_in_bed"))
                    {
                        b.add(new TimeInterval2(stage.getStartTime(), stage.getEndTime()));
                    }
                }
            }

            // Sorting by start lets the loop below walk the gaps from left to right.
            List awakeIntervals = ImmutableList.sortedCopyOf(Comparator.comparing((TimeInterval2 awake) -> awake.startTime), b.build());
            // Marks the end of the span covered so far. It starts at the session start and moves
            // past each awake stage.
            Instant firstStageEndTime = ((IntervalData2) sleepSession).startTime;
            int n = ((EmptyList) awakeIntervals).size;
            for (int i = 0; i < n; i++)
            {
                TimeInterval2 awake = (TimeInterval2) awakeIntervals.get(i);
                // The stages are the stored session's: a session cut by priority or by the range
                // keeps only the stages' parts inside it.
                Instant sleepStart = TimeUtils.min(awake.startTime, ((IntervalData2) sleepSession).endTime);
                // A gap is queued only when it has positive length. Example in minutes: session
                // 0–480, awake 60–90 and 75–120. The first gap is 0–60 and the marker moves to 90.
                // Start 75 is not after 90, so no gap is queued, and the marker moves to max(90,
                // 120) = 120.
                if (firstStageEndTime.isBefore(sleepStart))
                {
                    IntervalRecordBuilder sleepIntervalBuilder = IntervalRecord.createRecord(
                            sessionType,
                            ((IntervalData2) sleepSession).dataOrigin, firstStageEndTime, sleepStart
                    );
                    sleepIntervalBuilder.startZoneOffset = ((IntervalData2) sleepSession).startZoneOffset;
                    sleepIntervalBuilder.endZoneOffset = ((IntervalData2) sleepSession).endZoneOffset;
                    pendingIntervals.add(sleepIntervalBuilder.build());
                }
                // Taking the max keeps an overlapping or nested awake stage from moving the marker
                // backwards.
                firstStageEndTime = TimeUtils.max(firstStageEndTime, awake.endTime);
            }

            Instant lastStageEndTime = ((IntervalData2) sleepSession).endTime;
            // This is the tail after the last awake stage. In the example above it is 120–480. No
            // tail is queued when the stages reach the session end.
            if (firstStageEndTime.isBefore(lastStageEndTime))
            {
                IntervalRecordBuilder sleepIntervalBuilder = IntervalRecord.createRecord(
                        sessionType,
                        ((IntervalData2) sleepSession).dataOrigin, firstStageEndTime, lastStageEndTime
                );
                sleepIntervalBuilder.startZoneOffset = ((IntervalData2) sleepSession).startZoneOffset;
                sleepIntervalBuilder.endZoneOffset = ((IntervalData2) sleepSession).endZoneOffset;
                pendingIntervals.add(sleepIntervalBuilder.build());
            }

            // A session that produced nothing is replaced by the next one and the loop runs again.
            // When the source has no more sessions, the loop exits with an empty queue and false
            // is returned.
            if (pendingIntervals.isEmpty())
            {
                hasNext = source.moveNext();
                sleepSession = hasNext ? cursor.getRecord() : sleepSession;
            } else
            {
                hasNext = true;
            }
        }
        return !pendingIntervals.isEmpty();
    }

    public final void close() throws IOException
    {
        // Guarded, so the source is closed only once however often close is called.
        if (!closed)
        {
            source.close();
            closed = true;
        }
    }
}
