// Stand-in for the work library's periodic schedule: a repeat interval and an optional flex window.
package unnamed;

public final class Schedule implements java.io.Serializable {
    public final TimeSpan interval;
    /** When present, each run falls in the last {@code flex} of its interval. */
    public final OptionalValue<TimeSpan> flex;

    public Schedule(TimeSpan interval, OptionalValue<TimeSpan> flex) {
        this.interval = interval;
        this.flex = flex;
    }

    public static Schedule periodic(TimeSpan interval, TimeSpan flex) {
        return new Schedule(interval, OptionalValue.of(flex));
    }
}
