/*
 * Sleep session interval type that registers the inherited title and notes, then a stages field
 * built with SessionUpdateEvent.
 */
package unnamed;

public final class SleepSessionType extends SessionBase implements IntervalDataType {

    public final NamedField2 stages;

    public SleepSessionType() {
        super("SleepSession");
        this.stages = new NamedField2("stages", SessionUpdateEvent.class);
        addParameters(this.title, this.notes, this.stages);
    }
}
