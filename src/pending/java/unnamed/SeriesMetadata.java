package unnamed;

public final class SeriesMetadata extends hmu
    implements hnx {
  public static final SeriesMetadata DEFAULT_INSTANCE;
  private static volatile hoc PARSER;
  public int bitField0;
  public SleepSubtypeSchema startMetadata;
  public SleepSubtypeSchema endMetadata;
  public SleepSubtypeSchema updateMetadata;
  public hnc dataPoints;

  static {
    SeriesMetadata defaultInstance = new SeriesMetadata();
    DEFAULT_INSTANCE = defaultInstance;
    hmu.F(SeriesMetadata.class, defaultInstance);
  }

  private SeriesMetadata() {
    this.dataPoints = hof.a;
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new hog(DEFAULT_INSTANCE, "", new Object[]{"", "", SeriesPoint.class, "", "", ""});
      case 3:
        return new SeriesMetadata();
      case 4:
        return new hmo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        hoc messageParser = PARSER;
        if (messageParser == null) {
          synchronized (SeriesMetadata.class) {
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

  public final void ensureDataPointsMutable() {
    hnc list = this.dataPoints;
    if (!list.c()) {
      this.dataPoints = hmu.y(list);
    }
  }
}
