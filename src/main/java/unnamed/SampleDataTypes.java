/*
 * Registry of the sample data types: one shared instance per type, built once when the class
 * initializes, an alias constant for each under its data type's name, and TYPES_BY_NAME, which
 * maps each instance's name to it. forName is the lookup used when a sample or series is rebuilt
 * from a type name, as in the Sample and SampleSeries parcel constructors, and it throws for a
 * name that is not registered.
 */
package unnamed;

public final class SampleDataTypes {
    /**
     * The casts on the null arguments only select which constructor overload of the type class
     * runs; keep them exact when adding or editing a constant, since an uncast null would make the
     * call ambiguous where several overloads each take one array.
     */
    public static final BodyMeasurementType BYTE_ARRAY_TYPE = new BodyMeasurementType((byte[]) null);
    public static final BodyTemperatureType BYTE_SCALAR_TYPE = new BodyTemperatureType((byte[]) null);
    /**
     * NULL_INTERVAL_TYPE passes a plain null while INTERVAL_TYPE uses the no-argument constructor,
     * so the two BloodPressureType constants come from different constructors.
     */
    public static final BloodPressureType NULL_INTERVAL_TYPE = new BloodPressureType(null);
    public static final BloodPressureType INTERVAL_TYPE = new BloodPressureType();
    public static final BodyMeasurementType BOOLEAN_GRID_TYPE = new BodyMeasurementType((boolean[][]) null);
    public static final BodyTemperatureType SCALAR_TYPE = new BodyTemperatureType();
    public static final BodyMeasurementType INT_GRID_TYPE = new BodyMeasurementType((int[][]) null);
    public static final BodyMeasurementType BYTE_SHORT_TYPE = new BodyMeasurementType((byte[]) null, (short[]) null);
    public static final BodyTemperatureType CHAR_SCALAR_TYPE = new BodyTemperatureType((char[]) null);
    public static final BodyMeasurementType EMPTY_ARRAY_TYPE = new BodyMeasurementType();
    public static final BodyMeasurementType SHORT_GRID_TYPE = new BodyMeasurementType((short[][]) null);
    public static final BodyMeasurementType BYTE_GRID_TYPE = new BodyMeasurementType((byte[][]) null);
    public static final BodyMeasurementType BYTE_PAIR_TYPE = new BodyMeasurementType((byte[]) null, (byte[]) null);
    public static final BodyMeasurementType CHAR_BYTE_TYPE = new BodyMeasurementType((char[]) null, (byte[]) null);
    public static final BodyMeasurementType FLOAT_BYTE_TYPE = new BodyMeasurementType((float[]) null, (byte[]) null);
    public static final BodyMeasurementType INT_BYTE_TYPE = new BodyMeasurementType((int[]) null, (byte[]) null);
    public static final BodyMeasurementType BOOLEAN_BYTE_TYPE =
            new BodyMeasurementType((boolean[]) null, (byte[]) null);
    public static final BodyMeasurementType SHORT_BYTE_TYPE = new BodyMeasurementType((short[]) null, (byte[]) null);
    public static final BodyMeasurementType BYTE_GRID_BYTE_TYPE =
            new BodyMeasurementType((byte[][]) null, (byte[]) null);
    public static final BodyMeasurementType CHAR_GRID_TYPE = new BodyMeasurementType((char[][]) null);
    public static final BodyMeasurementType CHAR_PAIR_TYPE = new BodyMeasurementType((char[]) null, (char[]) null);
    public static final BodyMeasurementType CHAR_ARRAY_TYPE = new BodyMeasurementType((char[]) null);
    public static final BodyMeasurementType SHORT_ARRAY_TYPE = new BodyMeasurementType((short[]) null);
    public static final BodyMeasurementType BYTE_INT_TYPE = new BodyMeasurementType((byte[]) null, (int[]) null);
    public static final BodyMeasurementType INT_ARRAY_TYPE = new BodyMeasurementType((int[]) null);
    /**
     * RestingHeartRateType and IntermenstrualBleedingType each get a single instance here, built
     * with no arguments.
     */
    public static final RestingHeartRateType DEFAULT_LIST_TYPE = new RestingHeartRateType();
    public static final IntermenstrualBleedingType DEFAULT_MAP_TYPE = new IntermenstrualBleedingType();
    public static final BodyMeasurementType BOOLEAN_ARRAY_TYPE = new BodyMeasurementType((boolean[]) null);
    public static final BodyTemperatureType SHORT_SCALAR_TYPE = new BodyTemperatureType((short[]) null);
    public static final BodyMeasurementType BYTE_CHAR_TYPE = new BodyMeasurementType((byte[]) null, (char[]) null);
    public static final BodyMeasurementType FLOAT_ARRAY_TYPE = new BodyMeasurementType((float[]) null);
    // Spelling some callers use: the weight type.
    public static final BodyMeasurementType WEIGHT_TYPE = FLOAT_ARRAY_TYPE;
    // Spellings some callers use: each type under its data type's name.
    public static final BodyMeasurementType BASAL_METABOLIC_RATE = BYTE_ARRAY_TYPE;
    public static final BodyTemperatureType BASAL_BODY_TEMPERATURE = BYTE_SCALAR_TYPE;
    public static final BloodPressureType BLOOD_GLUCOSE = NULL_INTERVAL_TYPE;
    public static final BloodPressureType BLOOD_PRESSURE = INTERVAL_TYPE;
    public static final BodyMeasurementType BODY_FAT = BOOLEAN_GRID_TYPE;
    public static final BodyTemperatureType BODY_TEMPERATURE = SCALAR_TYPE;
    public static final BodyMeasurementType BODY_WATER_MASS = INT_GRID_TYPE;
    public static final BodyMeasurementType BONE_MASS = BYTE_SHORT_TYPE;
    public static final BodyTemperatureType CERVICAL_MUCUS = CHAR_SCALAR_TYPE;
    public static final BodyMeasurementType HEIGHT = EMPTY_ARRAY_TYPE;
    public static final BodyMeasurementType HIP_CIRCUMFERENCE = SHORT_GRID_TYPE;
    public static final BodyMeasurementType HRV_DIFFERENTIAL_INDEX = BYTE_GRID_TYPE;
    public static final BodyMeasurementType HRV_RMSSD = BYTE_PAIR_TYPE;
    public static final BodyMeasurementType HRV_S = CHAR_BYTE_TYPE;
    public static final BodyMeasurementType HRV_SD2 = FLOAT_BYTE_TYPE;
    public static final BodyMeasurementType HRV_SDANN = INT_BYTE_TYPE;
    public static final BodyMeasurementType HRV_SDNN = SHORT_BYTE_TYPE;
    public static final BodyMeasurementType HRV_SDNN_INDEX = BOOLEAN_BYTE_TYPE;
    public static final BodyMeasurementType HRV_SDSD = BYTE_GRID_BYTE_TYPE;
    public static final BodyMeasurementType HRV_TINN = CHAR_GRID_TYPE;
    public static final BodyMeasurementType LEAN_BODY_MASS = CHAR_PAIR_TYPE;
    public static final BodyMeasurementType MENSTRUATION = CHAR_ARRAY_TYPE;
    public static final BodyMeasurementType OVULATION_TEST = SHORT_ARRAY_TYPE;
    public static final BodyMeasurementType OXYGEN_SATURATION = BYTE_INT_TYPE;
    public static final BodyMeasurementType RESPIRATORY_RATE = INT_ARRAY_TYPE;
    public static final RestingHeartRateType RESTING_HEART_RATE = DEFAULT_LIST_TYPE;
    public static final BodyMeasurementType SEXUAL_ACTIVITY = BOOLEAN_ARRAY_TYPE;
    public static final IntermenstrualBleedingType SPOTTING = DEFAULT_MAP_TYPE;
    public static final BodyTemperatureType VO2_MAX = SHORT_SCALAR_TYPE;
    public static final BodyMeasurementType WAIST_CIRCUMFERENCE = BYTE_CHAR_TYPE;
    /**
     * WEIGHT and WEIGHT_TYPE both refer to FLOAT_ARRAY_TYPE.
     */
    public static final BodyMeasurementType WEIGHT = FLOAT_ARRAY_TYPE;
    /**
     * Keyed by each type's name field and filled in the static block below.
     */
    public static final ImmutableMap TYPES_BY_NAME;

    static {
        // Static fields initialize in textual order, so every constant above exists when this
        // block runs; an alias declared before its target would hold null, and a constant declared
        // after this block would be missing from the map. Each of the 31 primary constants is put
        // once, the aliases not at all.
        ImmutableMapBuilder typesByNameBuilder = new ImmutableMapBuilder();
        typesByNameBuilder.put(BYTE_SCALAR_TYPE.name, BYTE_SCALAR_TYPE);
        typesByNameBuilder.put(BYTE_ARRAY_TYPE.name, BYTE_ARRAY_TYPE);
        typesByNameBuilder.put(NULL_INTERVAL_TYPE.name, NULL_INTERVAL_TYPE);
        typesByNameBuilder.put(INTERVAL_TYPE.name, INTERVAL_TYPE);
        typesByNameBuilder.put(BOOLEAN_GRID_TYPE.name, BOOLEAN_GRID_TYPE);
        typesByNameBuilder.put(SCALAR_TYPE.name, SCALAR_TYPE);
        typesByNameBuilder.put(INT_GRID_TYPE.name, INT_GRID_TYPE);
        typesByNameBuilder.put(BYTE_SHORT_TYPE.name, BYTE_SHORT_TYPE);
        typesByNameBuilder.put(CHAR_SCALAR_TYPE.name, CHAR_SCALAR_TYPE);
        typesByNameBuilder.put(EMPTY_ARRAY_TYPE.name, EMPTY_ARRAY_TYPE);
        typesByNameBuilder.put(SHORT_GRID_TYPE.name, SHORT_GRID_TYPE);
        typesByNameBuilder.put(BYTE_GRID_TYPE.name, BYTE_GRID_TYPE);
        typesByNameBuilder.put(BYTE_PAIR_TYPE.name, BYTE_PAIR_TYPE);
        typesByNameBuilder.put(CHAR_BYTE_TYPE.name, CHAR_BYTE_TYPE);
        typesByNameBuilder.put(FLOAT_BYTE_TYPE.name, FLOAT_BYTE_TYPE);
        typesByNameBuilder.put(INT_BYTE_TYPE.name, INT_BYTE_TYPE);
        typesByNameBuilder.put(BOOLEAN_BYTE_TYPE.name, BOOLEAN_BYTE_TYPE);
        typesByNameBuilder.put(SHORT_BYTE_TYPE.name, SHORT_BYTE_TYPE);
        typesByNameBuilder.put(BYTE_GRID_BYTE_TYPE.name, BYTE_GRID_BYTE_TYPE);
        typesByNameBuilder.put(CHAR_GRID_TYPE.name, CHAR_GRID_TYPE);
        typesByNameBuilder.put(CHAR_PAIR_TYPE.name, CHAR_PAIR_TYPE);
        typesByNameBuilder.put(CHAR_ARRAY_TYPE.name, CHAR_ARRAY_TYPE);
        typesByNameBuilder.put(DEFAULT_MAP_TYPE.name, DEFAULT_MAP_TYPE);
        typesByNameBuilder.put(SHORT_ARRAY_TYPE.name, SHORT_ARRAY_TYPE);
        typesByNameBuilder.put(BYTE_INT_TYPE.name, BYTE_INT_TYPE);
        typesByNameBuilder.put(INT_ARRAY_TYPE.name, INT_ARRAY_TYPE);
        typesByNameBuilder.put(DEFAULT_LIST_TYPE.name, DEFAULT_LIST_TYPE);
        typesByNameBuilder.put(BOOLEAN_ARRAY_TYPE.name, BOOLEAN_ARRAY_TYPE);
        typesByNameBuilder.put(SHORT_SCALAR_TYPE.name, SHORT_SCALAR_TYPE);
        typesByNameBuilder.put(BYTE_CHAR_TYPE.name, BYTE_CHAR_TYPE);
        typesByNameBuilder.put(FLOAT_ARRAY_TYPE.name, FLOAT_ARRAY_TYPE);
        // Once built, this map is the only thing forName consults.
        TYPES_BY_NAME = typesByNameBuilder.build();
    }

    /**
     * Looks the name up in TYPES_BY_NAME and returns the shared instance, so repeated calls with
     * one name give the same object; an absent name throws IllegalArgumentException, e.g.
     * forName("x") fails with "No SampleDataType named x".
     */
    public static SampleDataType forName(String name) {
        SampleDataType typeInstance = (SampleDataType) TYPES_BY_NAME.get(name);
        if (typeInstance == null) {
            // String.valueOf keeps the message buildable even for a null name, which prints as
            // "null".
            String valueOf = String.valueOf(name);
            throw new IllegalArgumentException("No SampleDataType named ".concat(valueOf));
        }
        return typeInstance;
    }
}
