/*
 * Base for session interval types. It builds title and notes text fields but leaves their
 * registration to subclasses. Its maxDuration is final, so every subclass inherits
 * HealthDataUtils.getForeverDuration.
 */
package unnamed;

import java.time.Duration;

class SessionBase extends DataTypeBase implements IntervalDataType {

    public final StringField title;

    public final StringField notes;

    public SessionBase(String className) {
        super(className);
        this.title = new StringField("title", "name");
        this.notes = new StringField("notes", "description");
    }

    @Override
    public final Duration maxDuration() {
        return HealthDataUtils.getForeverDuration();
    }
}
