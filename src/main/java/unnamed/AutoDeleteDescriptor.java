/*
 * Describes the entries of the AutoDeleteSettings map: string keys with AutoDeleteConfig message
 * values, defaulting to its empty instance.
 */
package unnamed;

final class AutoDeleteDescriptor {
    static final MapEntryLite DESCRIPTOR;

    static  {
        FieldType fieldType = FieldType.STRING;
        FieldType fieldType2 = FieldType.MESSAGE;
        AutoDeleteConfig autoDeleteConfig = AutoDeleteConfig.DEFAULT_INSTANCE;
        DESCRIPTOR = new MapEntryLite(fieldType, "", fieldType2, autoDeleteConfig);
    }
}
