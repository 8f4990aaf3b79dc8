/*
 * Map entry spec with string keys and int64 values, listed in MigrationStateProto's message info.
 */
package unnamed;

final class ValueColumnSpec {
    static final ProtoFieldWriter columnSpec = new ProtoFieldWriter(FieldType.STRING, "", FieldType.INT64, 0L);
}
