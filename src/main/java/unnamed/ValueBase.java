package unnamed;

/**
 * Base for values whose equality and hash come from getValue(). equals returns true for the same
 * object; otherwise it checks the classes with OptionalUtils.isSameType, then the two values with
 * the same method.
 */
public abstract class ValueBase {
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || !OptionalUtils.isSameType(getClass(), obj.getClass())) return false;
    ValueBase that = (ValueBase) obj;
    return OptionalUtils.isSameType(getValue(), that.getValue());
  }

  public abstract ProtoValue getValue();

  @Override
  public final int hashCode() {
    return getValue().hashCode();
  }
}
