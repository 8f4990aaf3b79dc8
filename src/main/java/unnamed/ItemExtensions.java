package unnamed;

// Default map entry: uint32 keys to ContainerRecord values.
final class ItemExtensions {
    static final MapEntryLite itemExtension =
            new MapEntryLite(
                    FieldType.UINT32,
                    0,
                    FieldType.MESSAGE,
                    ContainerRecord.DEFAULT_INSTANCE);
}
