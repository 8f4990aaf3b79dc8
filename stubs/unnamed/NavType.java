// Stand-in for the navigation library's NavType: how an argument of one type is parsed from the graph and kept in a Bundle.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Lists are kept as serializable ArrayLists; arrays and lists parse a default value as one element. */
public class NavType {
    public static final NavType INTEGER = new NavType("integer", NavType::parseInt, (b, k, v) -> b.putInt(k, (Integer) v));
    public static final NavType INTEGER_ARRAY = new NavType("integer[]", s -> new int[] {parseInt(s)}, (b, k, v) -> b.putIntArray(k, (int[]) v));
    public static final NavType INTEGER_LIST = listOf("List<Int>", INTEGER);
    public static final NavType LONG = new NavType("long", NavType::parseLong, (b, k, v) -> b.putLong(k, (Long) v));
    public static final NavType LONG_ARRAY = new NavType("long[]", s -> new long[] {parseLong(s)}, (b, k, v) -> b.putLongArray(k, (long[]) v));
    public static final NavType LONG_LIST = listOf("List<Long>", LONG);
    public static final NavType BOOLEAN = new NavType("boolean", NavType::parseBoolean, (b, k, v) -> b.putBoolean(k, (Boolean) v));
    public static final NavType BOOLEAN_ARRAY = new NavType("boolean[]", s -> new boolean[] {parseBoolean(s)}, (b, k, v) -> b.putBooleanArray(k, (boolean[]) v));
    public static final NavType BOOLEAN_LIST = listOf("List<Boolean>", BOOLEAN);
    public static final NavType FLOAT = new NavType("float", Float::parseFloat, (b, k, v) -> b.putFloat(k, (Float) v));
    public static final NavType FLOAT_ARRAY = new NavType("float[]", s -> new float[] {Float.parseFloat(s)}, (b, k, v) -> b.putFloatArray(k, (float[]) v));
    public static final NavType FLOAT_LIST = listOf("List<Float>", FLOAT);
    public static final NavType STRING = new NavType("string", s -> "null".equals(s) ? null : s, (b, k, v) -> b.putString(k, (String) v));
    public static final NavType STRING_ARRAY = new NavType("string[]", s -> new String[] {s}, (b, k, v) -> b.putStringArray(k, (String[]) v));
    public static final NavType STRING_LIST = listOf("List<String>", STRING);
    /** A resource id. */
    public static final NavType REFERENCE = new NavType("reference", NavType::parseInt, (b, k, v) -> b.putInt(k, (Integer) v));

    private static final NavType[] BUILT_IN = {INTEGER, INTEGER_ARRAY, INTEGER_LIST, LONG, LONG_ARRAY, LONG_LIST,
            BOOLEAN, BOOLEAN_ARRAY, BOOLEAN_LIST, FLOAT, FLOAT_ARRAY, FLOAT_LIST, STRING, STRING_ARRAY, STRING_LIST, REFERENCE};

    /** Stores one value under a key. */
    interface Putter {
        void put(Bundle bundle, String key, Object value);
    }

    private final String name;
    private final Function<String, Object> parser;
    private final Putter putter;

    NavType(String name, Function<String, Object> parser, Putter putter) {
        this.name = name;
        this.parser = parser;
        this.putter = putter;
    }

    public String getName() {
        return name;
    }

    /** Parses a default value written in the navigation graph. */
    public Object parseValue(String value) {
        return parser.apply(value);
    }

    public void put(Bundle bundle, String key, Object value) {
        putter.put(bundle, key, value);
    }

    /**
     * The built-in type named {@code argType}; without a type, the one the default value reads as
     * (integer, boolean, float, else string). Null for other (class-named) types.
     */
    static NavType forArgType(String argType, String defaultValue) {
        if (argType != null) {
            for (NavType type : BUILT_IN) {
                if (type.name.equals(argType)) {
                    return type;
                }
            }
            // An unlisted type name gives null in this stub; the navigation library instead tries
            // to load it as a Parcelable, Serializable or enum class and throws when that fails.
            return null;
        }
        for (NavType type : new NavType[] {INTEGER, LONG, BOOLEAN, FLOAT}) {
            try {
                type.parseValue(defaultValue);
                return type;
            } catch (IllegalArgumentException e) {
                // not this type
            }
        }
        return STRING;
    }

    private static NavType listOf(String name, NavType element) {
        return new NavType(name, s -> new ArrayList<>(List.of(element.parseValue(s))),
                (b, k, v) -> b.putSerializable(k, v == null ? null : new ArrayList<>((List<?>) v)));
    }

    private static int parseInt(String s) {
        // A hex default above 0x7FFFFFFF wraps negative here (0xFFFFFFFF gives -1), where the
        // navigation library parses signed and throws.
        return s.startsWith("0x") ? Integer.parseUnsignedInt(s.substring(2), 16) : Integer.parseInt(s);
    }

    private static long parseLong(String s) {
        String digits = s.endsWith("L") ? s.substring(0, s.length() - 1) : s;
        return digits.startsWith("0x") ? Long.parseLong(digits.substring(2), 16) : Long.parseLong(digits);
    }

    private static boolean parseBoolean(String s) {
        if (s.equals("true") || s.equals("false")) {
            return s.equals("true");
        }
        throw new IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.");
    }

    static Object noDefaults(String typeName) {
        throw new UnsupportedOperationException(typeName + " arguments don't support default values.");
    }

    @Override
    public String toString() {
        return name;
    }
}
