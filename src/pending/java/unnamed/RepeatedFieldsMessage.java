package unnamed;

public final class RepeatedFieldsMessage extends hmu
    implements hnx {
  private static volatile hoc PARSER;
  public static final RepeatedFieldsMessage DEFAULT_INSTANCE;
  public int bitField0;
  public long value;
  public hmy numbers;
  public hnc items;

  static {
    RepeatedFieldsMessage defaultInstance = new RepeatedFieldsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    hmu.F(RepeatedFieldsMessage.class, defaultInstance);
  }

  private RepeatedFieldsMessage() {
    this.numbers = hmv.a;
    this.items = hof.a;
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new hog(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
        return new RepeatedFieldsMessage();
      case 4:
        return new hmo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        hoc messageParser = PARSER;
        if (messageParser == null) {
          synchronized (RepeatedFieldsMessage.class) {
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
