/*
 * A single BiConsumer class whose behavior is fixed by the case index given at construction.
 * switching_field holds the target that the chosen case casts to: a StringBuilder, an id/value
 * accumulator, an AtomicInteger counter, a List, an interval builder or a prefix value. Each case
 * casts both the target and its arguments without checking, so callers must pair the index with
 * matching types, or accept throws ClassCastException.
 */
package unnamed;

import java.util.Collections;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

public final class SwitchBiConsumer implements BiConsumer {
    private final int caseIndex;
    public final Object switching_field;

    public SwitchBiConsumer(Object obj, int i) {
        this.caseIndex = i;
        this.switching_field = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.caseIndex) {
            // Case 0 appends the label, " = ", the value and ", ". For example, a range labeled
            // weight with 70.5 appends "weight = 70.5, ", so every entry, the last included, ends
            // with the separator.
            case 0:
                ((StringBuilder) this.switching_field).append(((LabeledRange) obj).label).append(" = ").append((Double) obj2).append(", ");
                return;
            case 1:
                ((StringBuilder) this.switching_field).append(((RangedField) obj).name).append(" = ").append((Long) obj2).append(", ");
                return;
            case 2:
                ((StringBuilder) this.switching_field).append((SeriesStatistics) obj2).append(", ");
                return;
            case 3:
                // Adds the id and the boolean as the string true or false in step, so the ids and
                // values lists keep the same length and matching positions.
                IdValueLists accumulator = (IdValueLists) this.switching_field;
                accumulator.ids.add((Integer) obj);
                accumulator.values.add(Boolean.toString(((Boolean) obj2).booleanValue()));
                return;
            // Cases 4 and 5 count the entries whose flag is true or false, respectively, and
            // ignore the key.
            case 4:
                if (((Boolean) obj2).booleanValue()) {
                    ((AtomicInteger) this.switching_field).getAndIncrement();
                    return;
                }
                return;
            case 5:
                if (!((Boolean) obj2).booleanValue()) {
                    ((AtomicInteger) this.switching_field).getAndIncrement();
                    return;
                }
                return;
            // Adds the type for the integer code only when the flag is true. requireNonNull throws
            // NullPointerException if fromCode returns null.
            case 6:
                if (((Boolean) obj2).booleanValue()) {
                    ((List) this.switching_field).add(Objects.requireNonNull(HealthDataType.fromCode(((Integer) obj).intValue())));
                    return;
                }
                return;
            case 7:
                ((IntervalDataBuilder) this.switching_field).putSubtypes((NamedField2) obj, (List) obj2);
                return;
            // switching_field is a prefix here. Every count key that starts with the prefix
            // followed by "%" is removed from the builder. With prefix steps, "steps%read" is
            // removed but "stepsTotal" is kept.
            default:
                PermissionCountsMessage permissionCountsMessage = (PermissionCountsMessage) obj;
                ProtoBuilder protoBuilder = (ProtoBuilder) obj2;
                for (Object key : Collections.unmodifiableMap(permissionCountsMessage.counts).keySet()) {
                    String str = (String) key;
                    if (str.startsWith(String.valueOf(this.switching_field).concat("%"))) {
                        protoBuilder.removeKey(str);
                    }
                }
                return;
        }
    }
}
