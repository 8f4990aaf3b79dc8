/*
 * Message for one series point: a millisecond timestamp and an optional SleepSubtypeSchema of
 * values, with presence bits in bitField0. SeriesCursor.toSeriesPoint reads both fields and
 * substitutes the default schema when metadata is null. The default instance is registered at
 * class load and served, along with builders and a lazy parser, by a.
 */
package unnamed;

public final class SeriesPoint extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static final SeriesPoint DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0;
  public SleepSubtypeSchema metadata;
  public long timestamp;

  static {
    SeriesPoint defaultInstance = new SeriesPoint();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SeriesPoint.class, defaultInstance);
  }

  private SeriesPoint() {}

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(
            DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
        return new SeriesPoint();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is created at most once, under the class lock.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (SeriesPoint.class) {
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
