/*
 * Holds one shared ProtoFieldWriter for string keys with DOUBLE values, defaulting to an empty key
 * and 0.0.
 */
package unnamed;

final class StringDoubleFieldInfo {
  static final ProtoFieldWriter FIELD_INFO;

  static {
    ProtoFieldWriter forMapMetadata = new ProtoFieldWriter(
        FieldType.STRING,
        "",
        FieldType.DOUBLE,
        Double.valueOf(0.0D));
    FIELD_INFO = forMapMetadata;
  }
}
