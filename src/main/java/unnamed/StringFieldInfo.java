/*
 * Holds one shared ProtoFieldWriter pairing string keys with string values, both defaulting to
 * empty.
 */
package unnamed;

final class StringFieldInfo {
  static final ProtoFieldWriter FIELD_INFO;

  static {
    ProtoFieldWriter newInstance = new ProtoFieldWriter(
        FieldType.STRING,
        "",
        FieldType.STRING,
        "");
    FIELD_INFO = newInstance;
  }
}
