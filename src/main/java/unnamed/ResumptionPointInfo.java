/*
 * Uses the same numbered dispatch as ResumptionPoint, for the message that records which kind of
 * resumption point a stored query uses. kind and bitField0 are public and stay zero on the default
 * instance, since its constructor sets nothing.
 */
package unnamed;

/** What a stored example query resumes by: kind 1 the row id, 2 the selection key (0 unspecified). */
public final class ResumptionPointInfo extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static final ResumptionPointInfo DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0;
  public int kind;

  static {
    // The instance is built and registered during class initialization, so DEFAULT_INSTANCE is set
    // before a can return it or build a parser from it.
    ResumptionPointInfo defaultInstance = new ResumptionPointInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ResumptionPointInfo.class, defaultInstance);
  }

  private ResumptionPointInfo() {}

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        // A request of 1 always gets the byte 1.
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new ResumptionPointInfo();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (ResumptionPointInfo.class) {
            messageParser = PARSER;
            // When the first read outside the lock finds nothing, the code takes the lock and
            // reads PARSER again, so only one DefaultInstanceParser is ever published.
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
