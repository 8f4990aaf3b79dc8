package unnamed;

// Default map entry: uint32 keys to ContainerRecord values.
final class ItemExtensions {
    static final bya itemExtension =
            new bya(
                    hpd.UINT32,
                    0,
                    hpd.MESSAGE,
                    ContainerRecord.DEFAULT_INSTANCE);
}
