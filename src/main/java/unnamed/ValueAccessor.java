/*
 * Read access to a record's stored values: a presence check by descriptor, the long and double
 * maps, and typed single-field getters.
 */
package unnamed;

import java.util.Map;

public interface ValueAccessor {
    public abstract boolean hasValue(ParameterDescriptor parameterDescriptor);
    public abstract Map getDoubleValues();
    public abstract Map getLongValues();
    public abstract Long getLong(RangedField rangedField);
    public abstract Double getDouble(LabeledRange labeledRange);
}
