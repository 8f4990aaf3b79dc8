/*
 * Interval data type for MindfulnessSession with three parameters registered in order: a
 * sessionType value tied to MindfulnessType, then title and notes text fields. maxDuration defers
 * to HealthDataUtils.getForeverDuration.
 */
package unnamed;

import java.time.Duration;

public final class MindfulnessSessionType extends DataTypeBase implements IntervalDataType {

    public final StringDefParameter sessionType;

    public final StringField title;

    public final StringField notes;

    public MindfulnessSessionType() {
        super("MindfulnessSession");
        this.sessionType = new StringDefParameter("sessionType", MindfulnessType.class, true);
        this.title = new StringField("title", "name");
        this.notes = new StringField("notes", "description");
        addParameters(this.sessionType, this.title, this.notes);
    }

    @Override
    public final Duration maxDuration() {
        return HealthDataUtils.getForeverDuration();
    }
}
