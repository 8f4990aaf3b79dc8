/*
 * Parameter descriptor for a named field of a given owner class, always optional, printed as
 * "Field name of class Owner".
 */
package unnamed;

public final class NamedField2 implements ParameterDescriptor {
  public final String name;
  public final Class owner;

  public NamedField2(String name, Class owner) {
    this.name = name;
    this.owner = owner;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final boolean isRequired() {
    // Fixed at false for every instance, so no descriptor of this type is ever reported as
    // required.
    return false;
  }
  
  @Override
  public final String toString() {
    return "Field " + name + " of class " + owner.getSimpleName();
  }
}
