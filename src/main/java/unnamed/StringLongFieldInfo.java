/*
 * Holds one shared ProtoFieldWriter pairing string keys with INT64 values that default to 0.
 */
package unnamed;

final class StringLongFieldInfo {
  static final ProtoFieldWriter FIELD_INFO;

  static {
    ProtoFieldWriter forMapMetadata = new ProtoFieldWriter(
        FieldType.STRING,
        "",
        FieldType.INT64,
        Long.valueOf(0));
    FIELD_INFO = forMapMetadata;
  }
}
