// Stand-in for the navigation library's NavType.EnumType: an argument holding a constant of one enum.
package unnamed;

/** A default value names the constant, case-insensitively. */
public class EnumNavType extends NavType {
    public EnumNavType(Class<?> type) {
        super(type.getName(), s -> constant(type, s), (b, k, v) -> b.putSerializable(k, (Enum<?>) type.cast(v)));
    }

    private static Object constant(Class<?> type, String name) {
        for (Object constant : type.getEnumConstants()) {
            if (((Enum<?>) constant).name().equalsIgnoreCase(name)) {
                return constant;
            }
        }
        throw new IllegalArgumentException("Enum value " + name + " not found for type " + type.getName() + ".");
    }
}
