/*
 * Base field descriptor with a name, a required flag and optional numeric bounds. The constructor
 * rejects a null or empty name with IllegalArgumentException but does not check the bounds, which
 * are kept as given. toString reads "Required " or "Optional ", then the runtime class's simple
 * name and the field name, for example "Optional RangedField count".
 */
package unnamed;

public class NamedField implements Aggregation {
    public final String name;
    private final boolean required;
    public final Number minValue;
    public final Number maxValue;

    public NamedField(String str, boolean z, Number number, Number number2) {
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(str), "Field name can not be null or empty");
        this.name = str;
        this.required = z;
        this.minValue = number;
        this.maxValue = number2;
    }

    @Override // unnamed.ParameterDescriptor
    public final String getName() {
        return this.name;
    }

    @Override // unnamed.ParameterDescriptor
    public final boolean isRequired() {
        return this.required;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints "Optional " when required is false and "Required " when it is true.
        sb.append(true != this.required ? "Optional " : "Required ");
        sb.append(getClass().getSimpleName());
        sb.append(" ");
        sb.append(this.name);
        return sb.toString();
    }
}
