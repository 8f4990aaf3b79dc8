// Stand-in for the functions library's constant function: only the members this app calls.
package unnamed;

/** Maps every input to the same value. */
public final class ConstantFunction implements Mapper {
    private final Object value;

    public ConstantFunction(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        return value;
    }
}
