/*
 * A protocol-buffer lite message holding a single counts map whose entries are described by
 * PermissionProtoInfo.MESSAGE_INFO. PermissionKeyAccumulator reads it and writes incremented
 * counts through a builder and getMutableCounts.
 */
package unnamed;

public final class PermissionCountsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final PermissionCountsMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public MapFieldLite counts;
  static {
    PermissionCountsMessage countsInfo = new PermissionCountsMessage();
    DEFAULT_INSTANCE = countsInfo;
    GeneratedMessageLite.registerDefaultInstance(PermissionCountsMessage.class, countsInfo);
  }

  private PermissionCountsMessage() {
    // Every new message starts with the shared empty map field, so each write must go through
    // getMutableCounts.
    counts = MapFieldLite.EMPTY_MAP_FIELD;
  }

  @Override
	public final Object a(int i, Object obj) {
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

  /**
   * Copy-on-write accessor. The first call on a message whose map is not mutable replaces it with
   * a mutable copy, so the shared empty map is never changed. Later calls return that same copy.
   */
  public final MapFieldLite getMutableCounts() {
    MapFieldLite counts = this.counts;
    if (!counts.isMutable) {
      this.counts = counts.mutableCopy();
    }
    return this.counts;
  }
}
