/*
 * Protobuf-lite message with an int type_ and a status_ string that starts as "UNKNOWN". The
 * static block registers the shared default instance, and a(int, Object) answers the runtime's
 * numbered requests: initialized flag, message info, new instance, builder, default instance and a
 * lazily created parser.
 */
package unnamed;

/** Protobuf lite message holding a type and a status string. */
public final class ResultMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * Volatile so the double-checked creation of the parser in a() publishes a fully built parser to
   * other threads.
   */
  private static volatile MessageParser parser;
  public static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();
  public int bitField0_;
  public int type_;
  public String status_ = "UNKNOWN";

  static {
    GeneratedMessageLite.registerDefaultInstance(ResultMessage.class, DEFAULT_INSTANCE);
  }

  private ResultMessage() {}

  @Override
  public final Object a(int method, Object arg) {
    // Method numbers are shifted to zero-based cases; number 2 has no case and falls to default.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = {"", "", ResultTypeVerifier.INSTANCE, ""};
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new ResultMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: read once without the lock, then again under the class lock, so
        // only one parser is created.
        MessageParser localParser = parser;
        if (localParser == null) {
          synchronized (ResultMessage.class) {
            localParser = parser;
            if (localParser == null) {
              localParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              parser = localParser;
            }
            return localParser;
          }
        }
        return localParser;
      }
      default:
        // throw null raises NullPointerException for any method number without a case.
        throw null;
    }
  }
}
