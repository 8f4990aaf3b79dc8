package unnamed;

/**
 * One labelled value of an entry's details, such as a measurement location or a baseline: the
 * label, the value as shown, and the value as read out by accessibility services.
 */
public final class ErrorEvent {
    public final String label;
    public final String value;
    public final String valueDescription;

    public ErrorEvent(String label, String value, String valueDescription) {
        this.label = label;
        this.value = value;
        this.valueDescription = valueDescription;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ErrorEvent)) {
            return false;
        }
        ErrorEvent other = (ErrorEvent) o;
        return java.util.Objects.equals(label, other.label) && java.util.Objects.equals(value, other.value)
                && java.util.Objects.equals(valueDescription, other.valueDescription);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(label, value, valueDescription);
    }

    @Override
    public final String toString() {
        return "ErrorEvent{label=" + label + ", value=" + value + ", valueDescription=" + valueDescription + "}";
    }
}
