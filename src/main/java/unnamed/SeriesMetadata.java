/*
 * Message holding three optional SleepSubtypeSchema summaries, whose presence is tracked in
 * bitField0, plus a repeated list of SeriesPoint messages; SeriesCursor reads these fields after
 * parsing a stored blob. In the builder case, a returns the nested Builder rather than a plain
 * ProtoBuilder. Its addAllValues makes the point list writable before appending.
 */
package unnamed;

public final class SeriesMetadata extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static final SeriesMetadata DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0;
  public SleepSubtypeSchema startMetadata;
  public SleepSubtypeSchema endMetadata;
  public SleepSubtypeSchema updateMetadata;
  public ProtobufList<SeriesPoint> dataPoints;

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
        return new Builder();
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

  /** The builder of SeriesMetadata, with the setters its writers use. */
  public static final class Builder extends ProtoBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    /** Appends {@code values} (SeriesPoint messages) to dataPoints. */
    public Builder addAllValues(Iterable values) {
      // Order matters here. copyOnWrite runs before instance is read, and the list is made
      // modifiable before the loop, because a new message starts with the shared EMPTY list.
      copyOnWrite();
      SeriesMetadata message = (SeriesMetadata) instance;
      message.ensureDataPointsMutable();
      for (Object value : values) {
        // getClass throws NullPointerException on a null element before it is added; elements
        // appended earlier in the loop stay in the list.
        value.getClass();
        message.dataPoints.add((SeriesPoint) value);
      }
      return this;
    }
  }

  /**
   * Replaces dataPoints with a mutable copy only when the current list reports itself
   * unmodifiable; a list that is already modifiable is kept as is.
   */
  public final void ensureDataPointsMutable() {
    ProtobufList list = this.dataPoints;
    if (!list.isModifiable()) {
      this.dataPoints = GeneratedMessageLite.mutableCopy(list);
    }
  }
}
