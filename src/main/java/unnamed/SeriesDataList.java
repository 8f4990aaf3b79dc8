/*
 * Message whose only field is a repeated message list, starting as the shared empty list. The
 * default instance is registered at class load. The dispatcher a returns that instance, new
 * instances, a builder, message info or a lazily created parser; unlisted codes reach throw null
 * and raise NullPointerException.
 */
package unnamed;

public final class SeriesDataList extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static final SeriesDataList DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public ProtobufList items;

  static {
    SeriesDataList defaultInstance = new SeriesDataList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SeriesDataList.class, defaultInstance);
  }

  private SeriesDataList() {
    this.items = ProtobufList.EMPTY;
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
      case 3:
        return new SeriesDataList();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The second check under the class lock keeps concurrent first calls from creating more
        // than one parser.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (SeriesDataList.class) {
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
