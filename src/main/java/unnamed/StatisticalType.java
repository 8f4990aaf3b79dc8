package unnamed;

/** A data type that is summarised statistically (min, max, average), by name. */
public final class StatisticalType {
    public final String name;

    public StatisticalType(String name) {
        this.name = name;
    }
}
