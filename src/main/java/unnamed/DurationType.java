package unnamed;

/** A data type measured over a duration, by name. */
public final class DurationType {
    public final String name;

    public DurationType(String name) {
        this.name = name;
    }
}
