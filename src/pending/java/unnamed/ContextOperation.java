package unnamed;

import android.database.Cursor;

import java.util.Collections;

import java.util.List;
import java.util.Map;

// Each variant is a different two-argument operation.
public final class ContextOperation implements BinaryFunction {
    /**
     * Selects which case invoke runs; any value outside 0 to 10 falls through to the default case.
     */
    private final int variant;

    public ContextOperation(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.variant;
        boolean z = false;
        Object result = first;
        switch (i) {
            case 0:
                ProtoFieldWriter writer = (ProtoFieldWriter) first;
                Cursor cursor = (Cursor) second;
                DatabaseDefinition definition = ListenerRunsDatabase.DEFINITION;
                writer.getClass();
                List keys = new GrowableList(null);
                // Collects listener_key from every remaining row, in cursor order. An empty cursor
                // gives an empty list, and a missing column throws.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("listener_key"));
                    // A null key throws here instead of entering the list.
                    string.getClass();
                    keys.add(string);
                }
                return ListUtils.build(keys);
            case 1:
                EventBuilder target = (EventBuilder) first;
                EventBuilder source = (EventBuilder) second;
                target.getClass();
                source.getClass();
                // Copies the source's extras and values maps into target. Keys already in target
                // are overwritten by the source's entries.
                MapsMessage sourceMessage = (MapsMessage) source.build();
                Map unmodifiableMap = Collections.unmodifiableMap(sourceMessage.extrasMap);
                if (!target.instance.isMutable()) {
                    target.copyOnWrite();
                }
                Map targetExtras = ((MapsMessage) target.instance).mutableExtrasMap();
                targetExtras.putAll(unmodifiableMap);
                Map unmodifiableMap2 = Collections.unmodifiableMap(sourceMessage.valuesMap);
                // Ensures the instance is mutable before each mutable map is fetched.
                if (!target.instance.isMutable()) {
                    target.copyOnWrite();
                }
                Map targetValues = ((MapsMessage) target.instance).mutableValuesMap();
                targetValues.putAll(unmodifiableMap2);
                return target;
            case 2:
                ProtoFieldWriter writer2 = (ProtoFieldWriter) first;
                Cursor cursor2 = (Cursor) second;
                DatabaseDefinition definition2 = ListenerRunsDatabase.DEFINITION;
                writer2.getClass();
                // True when the cursor has at least one row. The cursor position is left
                // unchanged.
                if (cursor2.getCount() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                String text = (String) first;
                TaskContextElement element = (TaskContextElement) second;
                text.getClass();
                // An empty accumulator means this is the first element, so no separator is added:
                // "" then A gives "A", and then B gives "A, B".
                if (text.length() == 0) {
                    return element.toString();
                }
                return text + ", " + element;
            case 4:
                TaskContext context = (TaskContext) first;
                TaskContextElement element2 = (TaskContextElement) second;
                context.getClass();
                // Drops any element with the same key before re-adding it, and keeps the
                // interceptor outermost. For example, {X, I} plus Y gives Combined(Combined(X, Y),
                // I).
                TaskContext remaining = context.minusKey(element2.getKey());
                EmptyTaskContext empty = EmptyTaskContext.INSTANCE;
                if (remaining == empty) {
                    return element2;
                }
                TaskContextKey interceptorKey = TaskInterceptor.KEY;
                TaskInterceptor interceptor = (TaskInterceptor) remaining.get(interceptorKey);
                if (interceptor == null) {
                    return new CombinedTaskContext(remaining, element2);
                }
                TaskContext rest = remaining.minusKey(interceptorKey);
                if (rest == empty) {
                    return new CombinedTaskContext(element2, interceptor);
                }
                return new CombinedTaskContext(new CombinedTaskContext(rest, element2), interceptor);
            case 5:
                boolean booleanValue = ((Boolean) first).booleanValue();
                TaskContextElement element3 = (TaskContextElement) second;
                // Becomes true once any wrapped element is seen and then stays true.
                if (booleanValue || (element3 instanceof WrappedContextElement)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 6:
                TaskContext context2 = (TaskContext) first;
                TaskContextElement element4 = (TaskContextElement) second;
                // Wrapped elements are added in their unwrapped form.
                if (!(element4 instanceof WrappedContextElement)) {
                    return context2.plus(element4);
                }
                WrappedContextElement wrapped = (WrappedContextElement) element4;
                return context2.plus(wrapped.unwrap());
            case 7:
                return OptionalUtils.combine(first, second);
            case 8:
                int count = (Integer) first;
                TaskContextElement countedElement = (TaskContextElement) second;
                // Counts elements; the element itself is ignored.
                return Integer.valueOf(count + 1);
            case 9:
                TaskContextElement element5 = (TaskContextElement) second;
                // Non-stateful elements leave the accumulator untouched.
                if (!(element5 instanceof StatefulContextElement)) {
                    return first;
                }
                // Starting from 0, stateful S1 and S2 give S1 and then 2. A single stateful
                // element returns itself, and two or more return the count.
                Integer num = first instanceof Integer ? (Integer) first : null;
                int value = num != null ? num.intValue() : 1;
                if (value == 0) {
                    return element5;
                }
                return Integer.valueOf(value + 1);
            case 10:
                StatefulContextElement found = (StatefulContextElement) first;
                TaskContextElement element6 = (TaskContextElement) second;
                // Keeps the first stateful element found and ignores later ones.
                if (found == null) {
                    if (element6 instanceof StatefulContextElement) {
                        return (StatefulContextElement) element6;
                    }
                    found = null;
                }
                return found;
            default:
                ContextStateHolder holder = (ContextStateHolder) first;
                TaskContextElement element7 = (TaskContextElement) second;
                // Stores each stateful element and its updated state at holder.index, then
                // advances the index. The arrays need a slot for every stateful element.
                // Non-stateful elements return the holder unchanged.
                if (element7 instanceof StatefulContextElement) {
                    StatefulContextElement stateful = (StatefulContextElement) element7;
                    Object state = stateful.updateState(holder.context);
                    Object[] values = holder.values;
                    int index = holder.index;
                    values[index] = state;
                    holder.elements[index] = stateful;
                    holder.index = index + 1;
                    result = holder;
                }
                return result;
        }
    }
}
