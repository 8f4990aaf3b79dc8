package unnamed;

public final class SeriesMetadata extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static final SeriesMetadata DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0;
  public SleepSubtypeSchema startMetadata;
  public SleepSubtypeSchema endMetadata;
  public SleepSubtypeSchema updateMetadata;
  public ProtobufList dataPoints;

  static {
    SeriesMetadata defaultInstance = new SeriesMetadata();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SeriesMetadata.class, defaultInstance);
  }

  private SeriesMetadata() {
    this.dataPoints = ProtobufList.EMPTY;
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", SeriesPoint.class, "", "", ""});
      case 3:
        return new SeriesMetadata();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (SeriesMetadata.class) {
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

  public final void ensureDataPointsMutable() {
    ProtobufList list = this.dataPoints;
    if (!list.isModifiable()) {
      this.dataPoints = GeneratedMessageLite.mutableCopy(list);
    }
  }
}
