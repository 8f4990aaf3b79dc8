/*
 * Builds a name-to-type lookup once, when the class loads, that merges interval, sample and series
 * data types; forName then queries it. The static block fills seriesTypes first and uses its keys
 * to drop matching interval types. It then adds each sample type, adds each series type under its
 * name without the Series suffix, and finally adds five fixed aliases.
 */
package unnamed;

public final class DataTypeRegistry
{
    /**
     * Only its keys are read in this class: interval types found among them are left out of
     * typesByName.
     */
    static final ImmutableMap seriesTypes;
    public static final ImmutableMap typesByName;

    /**
     * Cuts the name at the last "Series", so "StepsSeries" gives "Steps"; other types keep their
     * full name. A series type whose name lacks "Series" makes lastIndexOf return -1, and
     * substring then throws.
     */
    public static String stripSeriesSuffix(final DataTypeDefinition dataTypeDefinition) {
        final boolean b = dataTypeDefinition instanceof SeriesDataType;
        final String name = dataTypeDefinition.getName();
        if (b) {
            return name.substring(0, name.lastIndexOf("Series"));
        }
        return name;
    }

    static {
        ImmutableMapBuilder immutableMapBuilderWithExpectedSize = new ImmutableMapBuilder();
        immutableMapBuilderWithExpectedSize.put(IntervalDataTypes.ACTIVE_TIME, IntervalDataTypes.ACTIVITY_SESSION);
        immutableMapBuilderWithExpectedSize.put(IntervalDataTypes.BASAL_CALORIES_BURNED, SampleDataTypes.BYTE_ARRAY_TYPE);
        seriesTypes = immutableMapBuilderWithExpectedSize.build();
        immutableMapBuilderWithExpectedSize = new ImmutableMapBuilder();
        for (final IntervalDataType values : (Iterable<IntervalDataType>)ImmutableIntSet.copyOf(IntervalDataTypes.TYPES_BY_NAME.values())) {
            if (!seriesTypes.containsKey(values)) {
                immutableMapBuilderWithExpectedSize.put(values.getName(), (Object)values);
            }
        }
        for (final SampleDataType key : (Iterable<SampleDataType>)ImmutableIntSet.copyOf(SampleDataTypes.TYPES_BY_NAME.values())) {
            immutableMapBuilderWithExpectedSize.put(key.getName(), (Object)key);
        }
        for (final SeriesDataType values2 : (Iterable<SeriesDataType>)ImmutableIntSet.copyOf(SeriesDataTypes.typesByName.values())) {
            immutableMapBuilderWithExpectedSize.put((Object)stripSeriesSuffix(values2), (Object)values2);
        }
        // These aliases point extra names at existing interval and sample types, and forName
        // resolves them like any other key.
        immutableMapBuilderWithExpectedSize.put("ExerciseSession", IntervalDataTypes.ACTIVITY_SESSION);
        immutableMapBuilderWithExpectedSize.put("ExerciseEvent", IntervalDataTypes.ACTIVITY_EVENT);
        immutableMapBuilderWithExpectedSize.put("ExerciseRepetitions", IntervalDataTypes.REPETITIONS);
        immutableMapBuilderWithExpectedSize.put("ExerciseLaps", IntervalDataTypes.ACTIVITY_LAP);
        immutableMapBuilderWithExpectedSize.put("MenstruationFlow", SampleDataTypes.CHAR_ARRAY_TYPE);
        typesByName = immutableMapBuilderWithExpectedSize.build();
    }

    /**
     * The type registered under the name: interval and sample types by their own name, series
     * types without the "Series" suffix, plus the four Exercise* names. Throws
     * IllegalArgumentException for any other name.
     */
    public static DataTypeDefinition forName(final String name) {
        final DataTypeDefinition dataType = (DataTypeDefinition) typesByName.get(name);
        if (dataType == null) {
            throw new IllegalArgumentException("No data type named " + name);
        }
        return dataType;
    }
}
