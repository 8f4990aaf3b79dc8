// Stand-in for a library holder of one long value: only what this app names.
package unnamed;

public final class LongValue {
    public long value;

    public LongValue(long value) {
        this.value = value;
    }
}
