package unnamed;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds one SleepSessionRecord from a stored sleep session and its stages; the sleep counterpart
 * of {@link ExerciseSessionMapper}.
 */
public final class SleepSessionMapper implements RecordConverter {
    public final IntervalData session;
    public final List<SessionUpdateEvent> stages;

    /** The list may not be null; pass an empty list for a session without stages. */
    public SleepSessionMapper(IntervalData session, List<SessionUpdateEvent> stages) {
        this.session = session;
        this.stages = stages;
    }

    @Override
    public final Object convert() {
        Metadata metadata = HealthRecordHelpers.toMetadata(session);
        SleepSessionRecord.Builder builder =
                new SleepSessionRecord.Builder(metadata, session.startTime, session.endTime);
        ZoneOffset startOffset = session.startOffset;
        if (startOffset != null) {
            builder.setStartZoneOffset(startOffset);
        }
        ZoneOffset endOffset = session.endOffset;
        if (endOffset != null) {
            builder.setEndZoneOffset(endOffset);
        }
        Map stringFields = session.stringFields;
        builder.setNotes((CharSequence) stringFields.get(IntervalDataTypes.SLEEP_SESSION.notes));
        builder.setTitle((CharSequence) stringFields.get(IntervalDataTypes.SLEEP_SESSION.title));
        // As for exercise laps: no stages are set when there are none.
        if (!stages.isEmpty()) {
            List<SleepSessionRecord.Stage> stageList = new ArrayList<>(stages.size());
            for (SessionUpdateEvent stage : stages) {
                // A stage name the table does not know is stored as unknown (0).
                Integer type = (Integer) HealthConnectMappings.sleepStages.get(stage.stage);
                stageList.add(new SleepSessionRecord.Stage(
                        stage.startTime, stage.endTime, type == null ? 0 : type.intValue()));
            }
            builder.setStages(stageList);
        }
        return builder.build();
    }
}
