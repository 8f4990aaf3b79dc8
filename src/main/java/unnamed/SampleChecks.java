package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Checks and lookups shared by the data model: data types by name, range checks of field values,
 * building aggregated values from checked fields, and the storage preferences.
 */
public final class SampleChecks {
    private static final String PREFERENCES_NAME = "healthdata_storage";

    private SampleChecks() {}

    /** The data type with this name; unknown names are rejected. */
    public static DataTypeDefinition fromName(String name) {
        for (DataTypeDefinition dataType : DataTypeIdMap.DATA_TYPE_IDS.keySet()) {
            if (dataType.getName().equals(name)) {
                return dataType;
            }
        }
        throw new IllegalArgumentException("Unknown data type: " + name);
    }

    // Spelling some callers use.
    public static DataTypeDefinition resolve(String name) { return fromName(name); }

    // Spelling some callers use.
    public static DataTypeDefinition toKey(String name) { return fromName(name); }

    // Spelling some callers use.
    public static DataTypeDefinition check(String name) { return fromName(name); }

    /** The type must have exactly one value field, of the given field class. */
    public static void checkType(DataTypeDefinition dataType, Class fieldClass) {
        FieldValueStore.getSingleRequiredField(dataType, fieldClass);
    }

    // Spelling some callers use.
    public static void checkFieldType(DataTypeDefinition dataType, Class fieldClass) { checkType(dataType, fieldClass); }

    /** Rejects a value outside the field's [min, max]. */
    public static void checkLongValue(RangedField field, Long value) {
        Checks.checkNotNull(value);
        Preconditions2.checkArgument(
                value >= field.minValue.longValue() && value <= field.maxValue.longValue(),
                "%s must be between %s and %s, was %s", field.name, field.minValue, field.maxValue, value);
    }

    /** Rejects a value outside the field's [min, max], and NaN. */
    public static void checkDoubleValue(LabeledRange field, Double value) {
        Checks.checkNotNull(value);
        Preconditions2.checkArgument(
                value >= field.minValue.doubleValue() && value <= field.maxValue.doubleValue(),
                "%s must be between %s and %s, was %s", field.name, field.minValue, field.maxValue, value);
    }

    // Spelling some callers use.
    public static void validateValue(LabeledRange field, Double value) { checkDoubleValue(field, value); }

    /** Checks the value and that the type has the field, then stores it. */
    public static void putLongField(RangedField field, Long value, FieldValueStore store, DataTypeDefinition dataType) {
        Preconditions2.checkArgument(dataType.getFields().contains(field), "%s is not a field of %s", field.name, dataType.getName());
        checkLongValue(field, value);
        ((Map) store.longFields).put(field, value);
    }

    public static void putDoubleField(LabeledRange field, Double value, FieldValueStore store, DataTypeDefinition dataType) {
        Preconditions2.checkArgument(dataType.getFields().contains(field), "%s is not a field of %s", field.name, dataType.getName());
        checkDoubleValue(field, value);
        ((Map) store.doubleFields).put(field, value);
    }

    /**
     * Checks that the type has the field, then stores an aggregated value (a total or an average):
     * it may lie outside one record's [min, max].
     */
    public static void setLongChecked(RangedField field, Long value, FieldValueStore store, DataTypeDefinition dataType) {
        Preconditions2.checkArgument(dataType.getFields().contains(field), "%s is not a field of %s", field.name, dataType.getName());
        ((Map) store.longFields).put(field, Checks.checkNotNull(value));
    }

    public static void setDoubleChecked(LabeledRange field, Double value, FieldValueStore store, DataTypeDefinition dataType) {
        Preconditions2.checkArgument(dataType.getFields().contains(field), "%s is not a field of %s", field.name, dataType.getName());
        ((Map) store.doubleFields).put(field, Checks.checkNotNull(value));
    }

    /** The stored long and double fields as an aggregated value of the type. */
    public static AggregatedValue buildAggregatedValue(FieldValueStore store, DataTypeDefinition dataType) {
        return new AggregatedValue(store.getLongFields(), store.getDoubleFields(), dataType);
    }

    // Spelling some callers use.
    public static AggregatedValue buildValue(FieldValueStore store, DataTypeDefinition dataType) { return buildAggregatedValue(store, dataType); }

    // Spelling some callers use.
    public static AggregatedValue toAggregatedValue(FieldValueStore store, DataTypeDefinition dataType) { return buildAggregatedValue(store, dataType); }

    /** Preferences of the storage layer, such as the backup-restore markers. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    // Spelling some callers use.
    public static SharedPreferences preferencesOf(Context context) { return getPreferences(context); }

    /** Deletes the database files, so the next open creates a new database. */
    public static void resetDatabase(Context context) {
        context.deleteDatabase("healthcore.db");
    }
}
