/*
 * Converts each string into a named record through Converters.toNamedRecord, using the name and
 * count fixed at construction.
 */
package unnamed;

import java.util.function.Function;

public final class NamedRecordMapper implements Function<String, Object> {
    public final String name;
    public final int count;

    public NamedRecordMapper(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public Object apply(String s) {
        return Converters.toNamedRecord(name, s, count);
    }
}
