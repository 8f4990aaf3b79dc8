/*
 * Message class on the GeneratedMessageLite runtime with a boolean and an int field. The static
 * block creates one shared default instance and registers it. The runtime then reaches new
 * instances, builders, message info and the parser through the numbered operation method a.
 */
package unnamed;

public final class SyncStateMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final SyncStateMessage DEFAULT_INSTANCE;
  public boolean enabled_;
  public int state_;
  private static volatile MessageParser PARSER;

  private SyncStateMessage() {}

  /**
   * Dispatches on method minus one: 0 returns byte 1, 2 the message info, 3 a new empty message, 4
   * a builder on the default instance, 5 the default instance, 6 the shared parser; any other
   * code, including 1, reaches throw null and so throws NullPointerException.
   */
  @Override
  public final Object a(final int method, Object arg0) {
    // Operation codes are offset by one.
    switch (method - 1) {
      case 3:
        return new SyncStateMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 2:
        {
          Object[] objects = new Object[] {"", ""};
          return new MessageInfoFactory(DEFAULT_INSTANCE, "", objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // PARSER is read once outside the lock and again inside it, and it is volatile, so
          // concurrent first callers create only one parser and every caller sees it fully built.
          MessageParser messageParser = PARSER;
          if (messageParser == null) {
            synchronized (SyncStateMessage.class) {
              messageParser = PARSER;
              if (messageParser == null) {
                messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = messageParser;
              }
            }
          }
          return messageParser;
        }
      case 0:
        return (byte) 1;
    }
    throw null;
  }

  static {
    // The instance is assigned to DEFAULT_INSTANCE before it is registered, so the builder, parser
    // and info branches find it set.
    SyncStateMessage defaultInstance = new SyncStateMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SyncStateMessage.class, defaultInstance);
  }
}
