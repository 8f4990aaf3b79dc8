/*
 * A protobuf-lite message for a storage location: a path string, int total and free space, and an
 * int named bitField0. Class initialization creates and registers its default instance. The method
 * a answers runtime requests from it, including message info and a parser built once under a lock.
 */
package unnamed;

public final class StorageInfo extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int bitField0;
    /**
     * path starts as an empty string rather than null, and the two int sizes start at zero.
     */
    public String path = "";
    public int totalSpace;
    public int freeSpace;

    private StorageInfo() {
    }

    public static final StorageInfo DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        StorageInfo instance = new StorageInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StorageInfo.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                // The same FieldConstants.PATH object appears twice, at the fourth and sixth
                // entries.
                Object[] objArr = new Object[]{
                        "",
                        "",
                        "",
                        FieldConstants.PATH,
                        "",
                        FieldConstants.PATH
                };
                StorageInfo instance = StorageInfo.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new StorageInfo();

            case 4:
                return new ProtoBuilder(StorageInfo.DEFAULT_INSTANCE);

            case 5:
                // This returns the shared instance itself, so changes made through its public
                // fields reach every holder of DEFAULT_INSTANCE.
                return StorageInfo.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = StorageInfo.PARSER;
                if (messageParser == null) {
                    synchronized (StorageInfo.class) {
                        messageParser = StorageInfo.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(StorageInfo.DEFAULT_INSTANCE);
                            StorageInfo.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
