package unnamed;

/**
 * Describes an optional free-text field of a data type. The label is the name the field has in
 * the platform record, e.g. "title" is stored as "name".
 */
public final class StringField implements ParameterDescriptor {
    public final String name;
    public final String label;

    public StringField(String name, String label) {
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(name), "Field name can not be null or empty");
        this.name = name;
        this.label = label;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    @Override
    public final String toString() {
        // For example "Optional StringField title (name)".
        return "Optional " + getClass().getSimpleName() + " " + name + " (" + label + ")";
    }
}
