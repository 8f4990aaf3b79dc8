/*
 * Holds the map field descriptor with string keys and ProtoPermissionConfig message values that
 * ProtoMessageHolder lists in its message info.
 */
package unnamed;

final class ProtoDescriptors
{

    static final ProtoFieldWriter FIELD_INFO;

    static
    {
        FieldType keyType = FieldType.STRING;
        FieldType valueType = FieldType.MESSAGE;
        ProtoPermissionConfig defaultValue = ProtoPermissionConfig.DEFAULT_INSTANCE;
        FIELD_INFO = new ProtoFieldWriter(keyType, "", valueType, defaultValue);
    }
}
