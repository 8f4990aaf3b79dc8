/*
 * Holds a font's weight and italic flag as a lite protobuf message, which FontSettings nests as
 * its style. Its a(int, Object) hands out the registered default instance, new instances, builders
 * and one shared parser.
 */
package unnamed;

/** The style of a font: its weight (100-900) and whether it is italic. */
public final class FontStyle extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static final FontStyle DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0;
  public int weight;
  public boolean italic;

  static {
    FontStyle defaultInstance = new FontStyle();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(FontStyle.class, defaultInstance);
  }

  private FontStyle() {}

  @Override
  public final Object a(int i, Object obj) {
    // The selector is shifted down by one, so i = 1 reaches case 0 and i = 7 reaches the parser. A
    // value with no case, such as 2, ends in the default branch.
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new FontStyle();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (FontStyle.class) {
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
