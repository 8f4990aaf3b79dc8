package unnamed;

final class ProtoDescriptors
{

    static final ProtoFieldWriter FIELD_INFO;

    static
    {
        hpd keyType = hpd.STRING;
        hpd valueType = hpd.MESSAGE;
        ProtoPermissionConfig defaultValue = ProtoPermissionConfig.DEFAULT_INSTANCE;
        FIELD_INFO = new ProtoFieldWriter(keyType, "", valueType, defaultValue);
    }
}
