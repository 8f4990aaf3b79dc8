package unnamed;

public final class PermissionCountsMessage extends LiteMessage implements LiteMessageOrBuilder {
  public static final PermissionCountsMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public LiteMapField counts;
  static {
    PermissionCountsMessage countsInfo = new PermissionCountsMessage();
    DEFAULT_INSTANCE = countsInfo;
    LiteMessage.registerDefaultInstance(PermissionCountsMessage.class, countsInfo);
  }

  private PermissionCountsMessage() {
    counts = LiteMapField.EMPTY;
  }

  @Override
	public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objectInfo = new Object[]{"", PermissionProtoInfo.MESSAGE_INFO};
        PermissionCountsMessage countsInfo = DEFAULT_INSTANCE;
        return new MessageInfoFactory(countsInfo, "", objectInfo);
      case 3:
        return new PermissionCountsMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (PermissionCountsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw null;
  }

  public final LiteMapField getMutableCounts() {
    LiteMapField counts = this.counts;
    if (!counts.isMutable) {
      this.counts = counts.mutableCopy();
    }
    return this.counts;
  }
}
