/*
 * Static helpers with no shared state, grouped by use. Typed field-value maps are read with
 * lookups that throw on a missing field. They are turned into Bundles keyed by field name, and
 * back again through a DataTypeDefinition. Parcel shared memory is copied out and transformed, and
 * any failure is rethrown unchecked by sneakyThrow. Navigation helpers resolve argument type
 * names, find a view's controller and build options. Small wrappers build permissions and requests
 * and convert between java.time values and nullable millis or offset seconds, next to View
 * accessibility pass-throughs.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;
import android.view.View;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.stream.Collectors;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HealthDataUtils {
    /**
     * Looks the value up by the field object itself. A missing key and a null value both end in an
     * IllegalArgumentException naming the field, so callers never get a default.
     */
    public static double getDouble(Map map, LabeledRange doubleField) {
        Double d = (Double) map.get(doubleField);
        if (d != null) {
            return d.doubleValue();
        }
        throw new IllegalArgumentException("DoubleField " + doubleField.name + " does not exist");
    }

    /**
     * Takes the map's only value through Preconditions2.getOnlyElement, whichever field holds it.
     */
    public static double getSingleDouble(Map map) {
        return (Double) Preconditions2.getOnlyElement(map.values());
    }

    public static long getLong(Map map, RangedField longField) {
        Long l = (Long) map.get(longField);
        if (l != null) {
            return l.longValue();
        }
        throw new IllegalArgumentException("LongField " + longField.name + " does not exist");
    }

    public static long getSingleLong(Map map) {
        return (Long) Preconditions2.getOnlyElement(map.values());
    }

    /**
     * Keys the bundle by each field's name, the form that fromDoubleBundle reads back through
     * DataTypeDefinition.getField; the map's size is only the bundle's initial capacity.
     */
    public static Bundle toDoubleBundle(Map map) {
        Bundle bundle = new Bundle(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            bundle.putDouble(((LabeledRange) entry.getKey()).name, (Double) entry.getValue());
        }
        return bundle;
    }

    public static Bundle toLongBundle(Map map) {
        Bundle bundle = new Bundle(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            bundle.putLong(((RangedField) entry.getKey()).name, (Long) entry.getValue());
        }
        return bundle;
    }

    /**
     * Resolves each bundle key to a field of the given type and casts it to LabeledRange, so a key
     * naming a field of another kind fails with ClassCastException; Bundle.getDouble gives 0.0 for
     * a key whose value is not a double.
     */
    public static ImmutableMap fromDoubleBundle(DataTypeDefinition dataTypeDefinition, Bundle bundle) {
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        for (String str : bundle.keySet()) {
            builder.put((LabeledRange) dataTypeDefinition.getField(str), bundle.getDouble(str));
        }
        return builder.build();
    }

    /**
     * Mirror of fromDoubleBundle for long fields: the cast to RangedField and Bundle.getLong
     * follow the same rules.
     */
    public static ImmutableMap fromLongBundle(DataTypeDefinition dataTypeDefinition, Bundle bundle) {
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        for (String str : bundle.keySet()) {
            builder.put((RangedField) dataTypeDefinition.getField(str), bundle.getLong(str));
        }
        return builder.build();
    }

    /**
     * Same rule as getDouble: an absent key or a null value means IllegalArgumentException.
     */
    public static String getEnum(Map map, StringDefParameter stringDefParameter) {
        String str = (String) map.get(stringDefParameter);
        if (str != null) {
            return str;
        }
        throw new IllegalArgumentException("EnumField " + stringDefParameter.name + " does not exist");
    }

    /**
     * Long values are written before double values, each through a SwitchBiConsumer that appends
     * into the one shared builder.
     */
    public static String toDebugString(ValueAccessor valueAccessor) {
        Map longValues = valueAccessor.getLongValues();
        Map doubleValues = valueAccessor.getDoubleValues();
        StringBuilder builder = new StringBuilder("(");
        longValues.forEach(new SwitchBiConsumer(builder, 1));
        doubleValues.forEach(new SwitchBiConsumer(builder, 0));
        // drop the trailing separator
        builder.delete(builder.length() - 2, builder.length());
        return builder.append(")").toString();
    }

    /**
     * Collectors.toMap throws IllegalStateException when two entries yield the same key, so a map
     * whose results repeat cannot be inverted.
     */
    public static Map invert(Map map) {
        return (Map) map.entrySet().stream().collect(Collectors.toMap(new SwitchFunction(1), new SwitchFunction(0)));
    }

    /**
     * The View accessibility wrappers below call methods added in API level 28 and pass values
     * through unchanged.
     */
    static CharSequence getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    static void setAccessibilityHeading(View view, boolean z) {
        view.setAccessibilityHeading(z);
    }

    static void setPaneTitle(View view, CharSequence charSequence) {
        view.setAccessibilityPaneTitle(charSequence);
    }

    static void setScreenReaderFocusable(View view, boolean z) {
        view.setScreenReaderFocusable(z);
    }

    static boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    /**
     * Maps a single power-of-two flag to its bit position: 1 gives 0, 64 gives 6, 512 gives 9.
     * Anything else, including zero or a combination such as 3, throws IllegalArgumentException.
     */
    static int typeToIndex(int type) {
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        if (type == 512) {
            return 9;
        }
        throw new IllegalArgumentException(ContextLookup.appendInt(type, "type needs to be >= FIRST and <= LAST, type="));
    }

    /**
     * Reads a SharedMemory from the parcel's current position, copies its whole read-only mapping
     * into a byte array and hands that array to the transformer. On both paths the shared memory
     * goes to Utils.closeWithSuppressed, with the failure when there is one and null otherwise.
     */
    public static final Object readSharedMemoryFromParcel(Parcel parcel, Transformer transformer) {
        try {
            SharedMemory sharedMemory = SharedMemory.CREATOR.createFromParcel(parcel);
            Object apply;
            try {
                ByteBuffer mapReadOnly = sharedMemory.mapReadOnly();
                byte[] bArr = new byte[mapReadOnly.remaining()];
                mapReadOnly.get(bArr);
                apply = transformer.apply(bArr);
            } catch (Throwable th) {
                Utils.closeWithSuppressed(sharedMemory, th);
                throw th;
            }
            Utils.closeWithSuppressed(sharedMemory, null);
            return apply;
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves through sneakyThrow unchanged and
            // unwrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Collects the values of every int-typed declared field of ProtoKinds. It returns a request
     * carrying i if one of those values equals i, and 10007 otherwise; a field that raises
     * IllegalAccessException counts as 10007.
     */
    public static final ProtoParcelableRequest lookupTypeByValue(int i, String str) {
        Field[] declaredFields = ProtoKinds.class.getDeclaredFields();
        ArrayList intFields = new ArrayList<>();
        for (Field field : declaredFields) {
            if (field.getType().isAssignableFrom(int.class)) {
                intFields.add(field);
            }
        }
        ArrayList arrayList = new ArrayList<>(Utils.sizeOf(intFields));
        for (Object obj : intFields) {
            Field field = (Field) obj;
            int value;
            try {
                value = (Integer) field.get(null);
            } catch (IllegalAccessException unused) {
                value = 10007;
            }
            arrayList.add(value);
        }
        Iterator it = arrayList.iterator();
        Object next = null;
        while (it.hasNext()) {
            Object candidate = it.next();
            if (((Number) candidate).intValue() == i) {
                next = candidate;
                break;
            }
        }
        Integer num = (Integer) next;
        return new ProtoParcelableRequest(num != null ? num.intValue() : 10007, str);
    }

    /**
     * Generates a sequence that starts at the view, maps each element with the second function
     * keeping only non-null results, and returns the first; when none is found it throws
     * IllegalStateException naming the view.
     */
    public static final NavController findNavController(View view) {
        NavController navController = (NavController) OptionalUtils.firstOrNull(
                OptionalUtils.mapNotNull(OptionalUtils.generateSequence(view, new NavSequenceFunction(10)), new NavSequenceFunction(11)));
        if (navController != null) {
            return navController;
        }
        throw new IllegalStateException(ContextLookup.appendObject(view, "View ", " does not have a NavController set"));
    }

    /**
     * Stores the controller as a keyed tag on the view.
     */
    public static final void setNavController(View view, NavController controller) {
        view.setTag(2131362410, controller);
    }

    public static final String decodeUri(String str) {
        return Uri.decode(str);
    }

    public static final Uri parseUri(String str) {
        return Uri.parse(str);
    }

    /**
     * Tries the built-in names first, in this order; then "reference", then an empty name as
     * STRING, and only after all of these treats the name as a class to load.
     */
    public static final NavType getNavType(String str, String str2) {
        NavType navType;
        NavType navType2;
        if (OptionalUtils.isSameType("integer", str)) {
            navType = NavType.INTEGER;
        } else if (OptionalUtils.isSameType("integer[]", str)) {
            navType = NavType.INTEGER_ARRAY;
        } else if (OptionalUtils.isSameType("List<Int>", str)) {
            navType = NavType.INTEGER_LIST;
        } else if (OptionalUtils.isSameType("long", str)) {
            navType = NavType.LONG;
        } else if (OptionalUtils.isSameType("long[]", str)) {
            navType = NavType.LONG_ARRAY;
        } else if (OptionalUtils.isSameType("List<Long>", str)) {
            navType = NavType.LONG_LIST;
        } else if (OptionalUtils.isSameType("boolean", str)) {
            navType = NavType.BOOLEAN;
        } else if (OptionalUtils.isSameType("boolean[]", str)) {
            navType = NavType.BOOLEAN_ARRAY;
        } else if (OptionalUtils.isSameType("List<Boolean>", str)) {
            navType = NavType.BOOLEAN_LIST;
        } else if (OptionalUtils.isSameType("string", str)) {
            navType = NavType.STRING;
        } else if (OptionalUtils.isSameType("string[]", str)) {
            navType = NavType.STRING_ARRAY;
        } else if (OptionalUtils.isSameType("List<String>", str)) {
            navType = NavType.STRING_LIST;
        } else if (OptionalUtils.isSameType("float", str)) {
            navType = NavType.FLOAT;
        } else if (OptionalUtils.isSameType("float[]", str)) {
            navType = NavType.FLOAT_ARRAY;
        } else if (OptionalUtils.isSameType("List<Float>", str)) {
            navType = NavType.FLOAT_LIST;
        } else {
            navType = null;
        }
        if (navType != null) {
            return navType;
        }
        if (OptionalUtils.isSameType("reference", str)) {
            navType2 = NavType.REFERENCE;
        } else if (str.length() == 0) {
            navType2 = NavType.STRING;
        } else {
            try {
                // When str starts with "." and str2 is non-null, str2 is put in front.
                // For example, str2 "com.example" and str ".Foo" give "com.example.Foo".
                String className = str.startsWith(".") && str2 != null ? str2 + str : str;
                NavType obj = null;
                // The "[]" test runs on str, which has the same suffix as className because only a
                // prefix is ever added; the suffix is cut off before the class is loaded.
                boolean endsWith = str.endsWith("[]");
                if (endsWith) {
                    className = className.substring(0, className.length() - 2);
                }
                Class cls = Class.forName(className);
                // Parcelable is checked before Enum and Serializable, so a class that is both
                // Parcelable and Serializable gets a Parcelable type. An enum name ending in "[]"
                // skips the Enum branch and, since every enum is Serializable, becomes a
                // SerializableArrayNavType.
                if (Parcelable.class.isAssignableFrom(cls)) {
                    if (endsWith) {
                        obj = new ParcelableArrayNavType(cls);
                    } else {
                        obj = new ParcelableNavType(cls);
                    }
                } else if (Enum.class.isAssignableFrom(cls) && !endsWith) {
                    obj = new EnumNavType(cls);
                } else if (Serializable.class.isAssignableFrom(cls)) {
                    if (endsWith) {
                        obj = new SerializableArrayNavType(cls);
                    } else {
                        obj = new SerializableNavType(cls);
                    }
                }
                if (obj == null) {
                    throw new IllegalArgumentException(className + " is not Serializable or Parcelable.");
                }
                navType2 = obj;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return navType2;
    }

    /**
     * The transformer must fill the state first; its fields are then copied into the state's
     * builder, and setPopUpTo always gets false as its second argument along with the state's
     * saveState.
     */
    public static final NavOptions buildNavOptions(Transformer transformer) {
        NavOptionsState navOptionsState = new NavOptionsState();
        transformer.apply(navOptionsState);
        NavOptionsBuilder builder = navOptionsState.builder;
        builder.launchSingleTop = navOptionsState.launchSingleTop;
        builder.restoreState = navOptionsState.restoreState;
        builder.setPopUpTo(navOptionsState.popUpToId, false, navOptionsState.saveState);
        return builder.build();
    }

    public static final DataTypeHolder buildDataRequest(Sample sample) {
        Preconditions2.checkArgument(true, "Data must be set.");
        return new DataTypeHolder(sample);
    }

    public static final DataChangeParcelable buildSeriesRequest(StatisticsRecord statisticsRecord) {
        Preconditions2.checkArgument(true, "Data must be set.");
        return new DataChangeParcelable(statisticsRecord);
    }

    public static final DataPointHolder buildRecordRequest(IntervalData intervalData) {
        Preconditions2.checkArgument(true, "Data must be set.");
        return new DataPointHolder(intervalData);
    }

    /**
     * Rejects a null data type and the UNKNOWN access mode through checkArgument before the
     * permission is built.
     */
    public static final Permission buildPermission(DataTypeDefinition dataTypeDefinition, DataAccessMode dataAccessMode) {
        boolean z = true;
        Preconditions2.checkArgument(dataTypeDefinition != null, "DataType must be set.");
        if (dataAccessMode == DataAccessMode.UNKNOWN) {
            z = false;
        }
        Preconditions2.checkArgument(z, "AccessType must be set.");
        return new Permission(dataTypeDefinition, dataAccessMode);
    }

    /**
     * The converters below map null to null in either direction, so optional columns pass through
     * without checks.
     */
    public static Duration toDuration(Long l) {
        return l == null ? null : Duration.ofMillis(l.longValue());
    }

    public static Instant toInstant(Long l) {
        return l == null ? null : Instant.ofEpochMilli(l.longValue());
    }

    /**
     * Drops any sub-millisecond part, e.g. 1.2345678 s becomes 1.234 s, matching the millisecond
     * precision of toEpochMilli.
     */
    public static Instant truncateToMillis(Instant instant) {
        return instant.truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Expects ISO-8601 local date-time text; any other text throws DateTimeParseException.
     */
    public static LocalDateTime parseLocalDateTime(String str) {
        if (str == null) {
            return null;
        }
        return LocalDateTime.parse(str);
    }

    /**
     * Takes the offset in seconds: 3600 gives +01:00, and values beyond ±64800 (18 hours) throw
     * DateTimeException.
     */
    public static ZoneOffset toZoneOffset(Integer num) {
        if (num == null) {
            return null;
        }
        return ZoneOffset.ofTotalSeconds(num.intValue());
    }

    /**
     * Duration.toMillis drops nanoseconds below a millisecond and throws ArithmeticException when
     * the millis overflow a long.
     */
    public static Long toMillisOrNull(Duration duration) {
        return duration == null ? null : Long.valueOf(duration.toMillis());
    }

    public static Long toEpochMillisOrNull(Instant instant) {
        return instant == null ? null : Long.valueOf(instant.toEpochMilli());
    }

    /**
     * The duration of ChronoUnit.FOREVER is Long.MAX_VALUE seconds plus 999,999,999 nanoseconds.
     */
    public static Duration getForeverDuration() {
        return ChronoUnit.FOREVER.getDuration();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    // Spelling some callers use.
    public static String getString(Map map, StringDefParameter stringDefParameter) { return getEnum(map, stringDefParameter); }

    // Spelling some callers use.
    public static DataPointHolder mapResult(IntervalData intervalData) { return buildRecordRequest(intervalData); }
}
