/*
 * Holds the five shared series data type instances, their alternate names, and a map from each
 * instance's name to the instance, built once in the static initializer. fromName looks a type up
 * in that map.
 */
package unnamed;

/** Public access to all the series data types. */
public final class SeriesDataTypes {
  public static final SeriesType intType = new SeriesType((byte[]) null);
  public static final SeriesKey floatType = new SeriesKey();
  public static final SeriesType stringType = new SeriesType();
  public static final SeriesType longType = new SeriesType((char[]) null);
  public static final SeriesType shortType = new SeriesType((short[]) null);
  // Spellings some callers use: each type under its data type's name.
  public static final SeriesType CYCLING_PEDALING_CADENCE = intType;
  public static final SeriesKey HEART_RATE = floatType;
  public static final SeriesType POWER = stringType;
  public static final SeriesType SPEED = longType;
  public static final SeriesType STEPS_CADENCE = shortType;

  public static final ImmutableMap typesByName;

  static {
    // Keys are each instance's name field, so fromName matches on that field and not on the Java
    // field names above.
    ImmutableMapBuilder builder = new ImmutableMapBuilder();
    builder.put(intType.name, intType);
    builder.put(floatType.name, floatType);
    builder.put(stringType.name, stringType);
    builder.put(longType.name, longType);
    builder.put(shortType.name, shortType);
    typesByName = builder.build();
  }

  /** Returns the SeriesDataType for the given local name. */
  public static SeriesDataType fromName(String name) {
    SeriesDataType result = (SeriesDataType) typesByName.get(name);
    // A name with no entry comes back null from get and is turned into an IllegalArgumentException
    // that names the requested string.
    if (result == null) {
      throw new IllegalArgumentException("No SeriesDataType named " + name);
    }
    return result;
  }
}
