package unnamed;

public final class SeriesPoint extends hmu
    implements hnx {
  public static final SeriesPoint DEFAULT_INSTANCE;
  private static volatile hoc PARSER;
  public int bitField0;
  public SleepSubtypeSchema metadata;
  public long timestamp;

  static {
    SeriesPoint defaultInstance = new SeriesPoint();
    DEFAULT_INSTANCE = defaultInstance;
    hmu.F(SeriesPoint.class, defaultInstance);
  }

  private SeriesPoint() {}

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new hog(
            DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
        return new SeriesPoint();
      case 4:
        return new hmo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        hoc messageParser = PARSER;
        if (messageParser == null) {
          synchronized (SeriesPoint.class) {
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
