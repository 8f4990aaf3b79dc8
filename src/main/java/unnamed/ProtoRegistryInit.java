package unnamed;

/**
 * Registers the messages the deletion flow saves in and reads back from its state, so the
 * protobuf runtime knows their default instances before the first parse.
 */
public final class ProtoRegistryInit {
    private ProtoRegistryInit() {
    }

    public static void init() {
        // Loading the class runs its static block, which registers the default instance.
        GeneratedMessageLite.registerDefaultInstance(DeletionRequest.class, DeletionRequest.DEFAULT_INSTANCE);
    }
}
