/*
 * Deprecated repetition interval type that registers the inherited count range (1 to 1,000,000)
 * and then a type value tied to RepetitionsKind.
 */
package unnamed;

@Deprecated
public final class RepetitionsType extends StepCountBase implements IntervalDataType {

    public final StringDefParameter type;

    public RepetitionsType() {
        super("Repetitions");
        this.type = new StringDefParameter("type", RepetitionsKind.class, true);
        addParameters(this.count, this.type);
    }
}
