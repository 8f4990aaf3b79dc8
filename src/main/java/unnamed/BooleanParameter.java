/*
 * Immutable Loggable value holding one boolean set at construction.
 */
package unnamed;

public final class BooleanParameter implements Loggable {
  public final boolean value;

  public BooleanParameter(boolean newValue) {
    this.value = newValue;
  }
}
