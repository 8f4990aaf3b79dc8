/*
 * Holds a theme's font as a lite protobuf message with a family string and a nested FontStyle. Its
 * one method, a(int, Object), answers numbered requests with the shared default instance, a fresh
 * instance, a builder or a parser that is made once.
 */
package unnamed;

/** The font of a theme: a font family name and its style. */
public final class FontSettings extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static final FontSettings DEFAULT_INSTANCE;
  /**
   * Case 6 makes this on first request and then reuses it. It is volatile so that threads skipping
   * the lock still see a fully built parser.
   */
  private static volatile MessageParser PARSER;
  public int bitField0;
  public String family = "";
  public FontStyle style;

  static {
    FontSettings defaultInstance = new FontSettings();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(FontSettings.class, defaultInstance);
  }

  private FontSettings() {}

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new FontSettings();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (FontSettings.class) {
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
