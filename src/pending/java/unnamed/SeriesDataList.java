package unnamed;

public final class SeriesDataList extends hmu
    implements hnx {
  public static final SeriesDataList DEFAULT_INSTANCE;
  private static volatile hoc PARSER;
  public hnc items;

  static {
    SeriesDataList defaultInstance = new SeriesDataList();
    DEFAULT_INSTANCE = defaultInstance;
    hmu.F(SeriesDataList.class, defaultInstance);
  }

  private SeriesDataList() {
    this.items = hof.a;
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new hog(DEFAULT_INSTANCE, "", new Object[]{""});
      case 3:
        return new SeriesDataList();
      case 4:
        return new hmo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        hoc messageParser = PARSER;
        if (messageParser == null) {
          synchronized (SeriesDataList.class) {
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
