/*
 * Message with two longs, a string and a presence bit field. The constructor starts the string as
 * empty rather than null. The default instance built in the static block is registered with
 * GeneratedMessageLite and returned by the dispatcher a, which also supplies new instances, a
 * builder and a lazy parser.
 */
package unnamed;

public final class StringAndLongsMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static volatile MessageParser PARSER;
  public static final StringAndLongsMessage DEFAULT_INSTANCE;
  public int bitField0;
  public long firstValue;
  public long secondValue;
  public String text;

  static {
    StringAndLongsMessage defaultInstance = new StringAndLongsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(StringAndLongsMessage.class, defaultInstance);
  }

  private StringAndLongsMessage() {
    this.text = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
        return new StringAndLongsMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: after the first call, reading the volatile PARSER outside the
        // lock avoids locking, and the check inside the lock stops a racing thread from creating a
        // second parser.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (StringAndLongsMessage.class) {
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
