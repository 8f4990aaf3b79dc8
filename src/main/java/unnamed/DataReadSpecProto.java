/*
 * Message with no field beyond bitField0, the read specification a BatchRequest carries. Its
 * dispatcher a() serves the shared default instance, new instances, builders and a parser created
 * once.
 */
package unnamed;

/** The read specification a BatchRequest carries. */
public final class DataReadSpecProto extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static final DataReadSpecProto DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0;

  static {
    DataReadSpecProto defaultInstance = new DataReadSpecProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DataReadSpecProto.class, defaultInstance);
  }

  private DataReadSpecProto() {}

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        // Code 1 returns byte 1 whatever the message holds.
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new DataReadSpecProto();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser messageParser = PARSER;
        // The volatile field is copied into a local so the fast path reads it once; the re-read
        // inside the lock stops two racing threads from each creating a parser.
        if (messageParser == null) {
          synchronized (DataReadSpecProto.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = messageParser;
            }
          }
        }
        return messageParser;
      default:
        throw null;
    }
  }
}
