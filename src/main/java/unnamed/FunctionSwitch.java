/*
 * One Function class holding twenty-one mappings, picked by the caseIndex given at construction: 0
 * to 19 each have a case, and any other value, negatives included, takes the default branch.
 * apply() casts its input to the type its branch expects, so an input of the wrong type throws
 * ClassCastException. Some branches map a Stream lazily, and two of them (2 and 5) nest
 * FunctionSwitch itself, using cases 4 and 3 as the per-element mapping. andThen() and compose()
 * ignore caseIndex.
 */
package unnamed;

import java.time.Duration;
import java.util.function.Function;
import java.util.stream.Stream;

import java.util.function.Function;

public final class FunctionSwitch implements Function {

    // Selects the mapping that apply() performs.
    private final int caseIndex;

    public FunctionSwitch(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Function andThen(Function function) {
        // Every branch, default included, calls the interface's default andThen, so for any
        // caseIndex the result applies this function and then the given one.
        switch (caseIndex) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (caseIndex) {
            case 0:
                // Cases 0 and 4 are identical: the input is cast through ParcelableBase to
                // SourceHolder, and its type is returned.
                return ((SourceHolder) (ParcelableBase) o).getType();
            case 1:
                // Stream.map is lazy: a new Stream is returned, and MappingFunction3 runs only
                // when the caller applies a terminal operation.
                return ((Stream) o).map(new MappingFunction3(18));
            case 2:
                // Each element is mapped by case 4 of this class, so it is replaced by its
                // SourceHolder getType() result.
                return ((Stream) o).map(new FunctionSwitch(4));
            case 3:
                return ((SubtypeInfo) o).getType();
            case 4:
                return ((SourceHolder) (ParcelableBase) o).getType();
            case 5:
                // Per-element mapping uses case 3, so every element must be a SubtypeInfo; a
                // mismatch shows up as ClassCastException only when the stream is consumed.
                return ((Stream) o).map(new FunctionSwitch(3));
            case 6:
                return DataTypeIdMap.getDataType((Integer) o);
            case 7:
                // The int field is widened to long and autoboxed, so callers receive a Long; for
                // example, number 5 becomes 5L.
                return (long) ((DataType) o).number;
            case 8:
                return WorkerUtils.toHealthDataType((DataTypeDefinition) o);
            case 9:
                // Cases 9 and 10 both return the string input unchanged; the cast only checks the
                // type, and null passes through.
                return (String) o;
            case 10:
                {
                    String value = (String) o;
                    Duration duration = ApplicationInfoTable.historicAccessDuration;
                    return value;
                }
            case 11:
                // Cases 11 and 12 read the same-named field from two row types, so deleted and
                // upserted rows can be keyed the same way.
                return ((DeletedRow) o).dataTypeId;
            case 12:
                return ((UpsertRow) o).dataTypeId;
            case 13:
                return ((SeriesStatistics) o).timestamp;
            case 14:
                // Case 14 returns the same object, cast through ParameterDescriptor to
                // NamedField2, so it only checks types.
                return (NamedField2) (ParameterDescriptor) o;
            case 15:
                return ((RowRef) o).tableName;
            case 16:
                return ((RowRef) o).rowId;
            case 17:
                return ((SubtypeContainer) o).getType();
            case 18:
                {
                    // Cases 18, 19 and default differ only in the KindPredicate case (5, 6 or 7)
                    // used to filter the list before the kept elements are collected into a new
                    // ImmutableList.
                    Stream stream = ((ImmutableList) o).stream().filter(new KindPredicate(5));
                    int flags = ImmutableList.INIT_FLAG;
                    return (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
                }
            case 19:
                {
                    Stream stream = ((ImmutableList) o).stream().filter(new KindPredicate(6));
                    int flags = ImmutableList.INIT_FLAG;
                    return (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
                }
            default:
                {
                    Stream stream = ((ImmutableList) o).stream().filter(new KindPredicate(7));
                    int flags = ImmutableList.INIT_FLAG;
                    return (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
                }
        }
    }

    public final Function compose(Function function) {
        // As with andThen, every branch falls through to the interface's default compose, so the
        // given function runs first and then apply().
        switch (caseIndex) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
