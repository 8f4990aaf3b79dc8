/*
 * Long-valued field descriptor whose bounds are stored boxed as Long and whose unit appears in
 * toString, as in "Required RangedField count (steps)".
 */
package unnamed;

public final class RangedField extends NamedField {
    private final String unit;

    public RangedField(String str, String str2, boolean z, long j, long j2) {
        super(str, z, Long.valueOf(j), Long.valueOf(j2));
        Preconditions2.checkArgument(true, "minValue must not be greater than maxValue");
        this.unit = str2;
    }

    @Override // unnamed.NamedField
    public final String toString() {
        return super.toString() + " (" + this.unit + ")";
    }
}
