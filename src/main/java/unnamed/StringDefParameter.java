package unnamed;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Class defining the name and values for a StringDefParameter {@link StringDef}.
 *
 */
public final class StringDefParameter implements ParameterDescriptor {

    public final String name;
    public final ImmutableIntSet allowedValues;
    private final Class<?> enumClass;
    private final boolean required;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean isRequired() {
        return required;
    }

    @Override
    public final String toString() {
        // "true != required" picks "Optional " when required is false. Output looks like "Optional
        // StringDefParameter mode (Mode)".
        return new StringBuilder().append(true != required ? "Optional " : "Required ").append(getClass().getSimpleName()).append(" ").append(name).append(" (").append(enumClass.getSimpleName()).append(")").toString();
    }

    /**
     * Create {@link StringDefParameter} with parameter name, enum class and whether the parameter is required
     *
     * @param name the parameter name, which must not be null or empty
     * @param enumClass the enum class of this parameter which is annotated with {@link StringDef}
     * @param required whether the parameter is required
     */
    public StringDefParameter(String name, Class<?> enumClass, boolean required)
    {
        // The name is validated before getDeclaredFields runs on enumClass.
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(name), "Field name can not be null or empty");
        this.name = name;

        // allowed values are collected from the declared fields of the enum class
        allowedValues = ImmutableIntSet.copyOf((Set) Arrays.stream(enumClass.getDeclaredFields()).filter(new PredicateSelector(1)).map(new SwitchFunction(2)).collect(Collectors.toSet()));

        // When no declared field passes the filter, the set is empty and construction fails here.
        // A null enumClass has already thrown at getDeclaredFields.
        Preconditions2.checkArgument(!allowedValues.isEmpty(), "Enum class %s must be annotated with @StringDef and define at least 1 allowed constant String", enumClass);

        // enumClass is stored only after both checks pass.
        this.enumClass = enumClass;
        this.required = required;
    }

}
