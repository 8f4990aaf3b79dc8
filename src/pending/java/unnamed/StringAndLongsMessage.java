package unnamed;

public final class StringAndLongsMessage extends hmu
    implements hnx {
  private static volatile hoc PARSER;
  public static final StringAndLongsMessage DEFAULT_INSTANCE;
  public int bitField0;
  public long firstValue;
  public long secondValue;
  public String text;

  static {
    StringAndLongsMessage defaultInstance = new StringAndLongsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    hmu.F(StringAndLongsMessage.class, defaultInstance);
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
        return new hog(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
        return new StringAndLongsMessage();
      case 4:
        return new hmo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        hoc messageParser = PARSER;
        if (messageParser == null) {
          synchronized (StringAndLongsMessage.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new hmp(DEFAULT_INSTANCE);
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
