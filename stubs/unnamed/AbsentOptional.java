// Stand-in for Guava's Absent: the empty OptionalValue.
package unnamed;

public final class AbsentOptional<T> extends OptionalValue<T> {

    @SuppressWarnings("rawtypes")
    public static final AbsentOptional INSTANCE = new AbsentOptional<>();

    private AbsentOptional() {
        super(false, null);
    }
}
