/*
 * Implements a family of two-argument functions chosen by an integer variant. Most are fold steps
 * over coroutine context elements: an accumulator comes first, an element second, and the returned
 * value feeds the next step. Other variants read database cursors or merge two map-holding
 * builders. The variant is final, so one instance always runs the same branch. Each branch casts
 * both arguments to the types it expects and throws ClassCastException on others.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collections;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.ThreadContextElement;

// Each variant is a different two-argument operation.
public final class ContextOperation implements Function2 {
    /**
     * Values 0 through 10 each have their own case; every other value falls to the default branch.
     */
    private final int variant;

    public ContextOperation(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.variant;
        boolean z = false;
        // Starts as the first argument so the default branch can hand the holder back unchanged
        // when the element is not a ThreadContextElement.
        Object result = first;
        switch (i) {
            case 0:
                // Collects the listener_key column of every remaining row in cursor order; the
                // writer is only null-checked, and a cursor with no rows yields an empty list.
                ProtoFieldWriter writer = (ProtoFieldWriter) first;
                Cursor cursor = (Cursor) second;
                DatabaseDefinition definition = ListenerRunsDatabase.DEFINITION;
                writer.getClass();
                List keys = new GrowableList(null);
                while (cursor.moveToNext()) {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("listener_key"));
                    // A null key in any row throws NullPointerException here, before the list is
                    // copied.
                    string.getClass();
                    keys.add(string);
                }
                return ImmutableList.copyOf(keys);
            case 1:
                // Copies every entry of the source's extras map, then of its values map, into the
                // target; a key present in both ends up with the source's value because putAll
                // overwrites.
                ProtoBuilder target = (ProtoBuilder) first;
                ProtoBuilder source = (ProtoBuilder) second;
                target.getClass();
                source.getClass();
                MapsMessage sourceMessage = (MapsMessage) source.build();
                Map unmodifiableMap = Collections.unmodifiableMap(sourceMessage.extrasMap);
                // Copy-on-write runs only when the instance is frozen, so a target that is already
                // mutable is edited in place.
                if (!target.instance.isMutable()) {
                    target.copyOnWrite();
                }
                Map targetExtras = ((MapsMessage) target.instance).mutableExtrasMap();
                targetExtras.putAll(unmodifiableMap);
                Map unmodifiableMap2 = Collections.unmodifiableMap(sourceMessage.valuesMap);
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
                // True when the cursor holds at least one row; the rows themselves are never read.
                if (cursor2.getCount() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                String text = (String) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                text.getClass();
                // Builds a comma-separated listing: "" then A gives "A", and "A" then B gives "A,
                // B".
                if (text.length() == 0) {
                    return element.toString();
                }
                return text + ", " + element;
            case 4:
                CoroutineContext context = (CoroutineContext) first;
                CoroutineContext.Element element2 = (CoroutineContext.Element) second;
                context.getClass();
                // Removing the element's key first makes a new element replace an old one with the
                // same key.
                CoroutineContext remaining = context.minusKey(element2.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If only that key was present, the element alone is the result.
                if (remaining == empty) {
                    return element2;
                }
                // Keeps any ContinuationInterceptor outermost: with context (X, I) plus Y, rest is
                // X and the result is ((X, Y), I); with an empty rest it is (Y, I).
                CoroutineContext.Key interceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                if (interceptor == null) {
                    return new CombinedContext(remaining, element2);
                }
                CoroutineContext rest = remaining.minusKey(interceptorKey);
                if (rest == empty) {
                    return new CombinedContext(element2, interceptor);
                }
                return new CombinedContext(new CombinedContext(rest, element2), interceptor);
            case 5:
                boolean booleanValue = ((Boolean) first).booleanValue();
                CoroutineContext.Element element3 = (CoroutineContext.Element) second;
                // Once any element has been copyable the accumulator stays true, so the fold tells
                // whether the context holds a CopyableThreadContextElement.
                if (booleanValue || (element3 instanceof CopyableThreadContextElement)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 6:
                CoroutineContext context2 = (CoroutineContext) first;
                CoroutineContext.Element element4 = (CoroutineContext.Element) second;
                // Rebuilds the context element by element, putting a child copy in place of each
                // copyable element.
                if (!(element4 instanceof CopyableThreadContextElement)) {
                    return context2.plus(element4);
                }
                CopyableThreadContextElement wrapped = (CopyableThreadContextElement) element4;
                return context2.plus(wrapped.copyForChild());
            case 7:
                return OptionalUtils.combine(first, second);
            case 8:
                // Counts elements: the element is ignored and the accumulator rises by one, so 2
                // becomes 3.
                int count = (Integer) first;
                CoroutineContext.Element countedElement = (CoroutineContext.Element) second;
                return Integer.valueOf(count + 1);
            case 9:
                CoroutineContext.Element element5 = (CoroutineContext.Element) second;
                // Counts ThreadContextElements, other elements passing the accumulator through,
                // but returns the element itself when it is the only one. Starting from 0, E1
                // gives E1; E1 then E2 gives 2, since a non-Integer accumulator counts as 1; 2
                // then E3 gives 3.
                if (!(element5 instanceof ThreadContextElement)) {
                    return first;
                }
                Integer num = first instanceof Integer ? (Integer) first : null;
                int value = num != null ? num.intValue() : 1;
                if (value == 0) {
                    return element5;
                }
                return Integer.valueOf(value + 1);
            case 10:
                ThreadContextElement found = (ThreadContextElement) first;
                CoroutineContext.Element element6 = (CoroutineContext.Element) second;
                // Keeps the first ThreadContextElement met; later elements leave it unchanged, and
                // the result stays null when there is none.
                if (found == null) {
                    if (element6 instanceof ThreadContextElement) {
                        return (ThreadContextElement) element6;
                    }
                    found = null;
                }
                return found;
            default:
                ContextStateHolder holder = (ContextStateHolder) first;
                CoroutineContext.Element element7 = (CoroutineContext.Element) second;
                // Applies each ThreadContextElement to the holder's context and records the state
                // it returns. The holder's arrays must have room for every such element, or the
                // store throws ArrayIndexOutOfBoundsException.
                if (element7 instanceof ThreadContextElement) {
                    ThreadContextElement stateful = (ThreadContextElement) element7;
                    Object state = stateful.updateThreadContext(holder.context);
                    Object[] values = holder.values;
                    int index = holder.index;
                    // State and element share one slot, so values[k] is the state returned by
                    // elements[k]; the index then moves to the next free slot.
                    values[index] = state;
                    holder.elements[index] = stateful;
                    holder.index = index + 1;
                    result = holder;
                }
                return result;
        }
    }
}
