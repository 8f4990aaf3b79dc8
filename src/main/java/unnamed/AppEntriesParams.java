/*
 * A protobuf-lite message with name and description strings, both empty by default, whose runtime
 * hooks are served by a(). The static block registers the shared default instance so the runtime
 * can find it by class.
 */
package unnamed;

public final class AppEntriesParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile MessageParser PARSER;
  public static final AppEntriesParams DEFAULT_INSTANCE = new AppEntriesParams();
  public int bitField0_;
  public String name;
  public String description;

  private AppEntriesParams() {
    this.name = "";
    this.description = "";
  }
  
  static {
    GeneratedMessageLite.registerDefaultInstance(AppEntriesParams.class, DEFAULT_INSTANCE);
  }
  
  // Message runtime hooks, selected by method index.
  @Override
  public final Object a(
      final int method, final Object value) {
    // Maps hook numbers to results: 1 returns 1 as a byte, 3 the message info, 4 a new empty
    // message, 5 a builder, 6 the default instance and 7 the shared parser; any other number
    // throws.
    final int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                throw null;
              }
              // The parser is built lazily under a class lock and checked again inside the lock,
              // so only one is made.
              final MessageParser parser = PARSER;
              if (parser == null) {
                synchronized (AppEntriesParams.class) {
                  MessageParser current = PARSER;
                  if (current == null) {
                    current = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    PARSER = current;
                  }
                  return current;
                }
              }
              return parser;
            }
            return DEFAULT_INSTANCE;
          }
          return new ProtoBuilder(DEFAULT_INSTANCE);
        }
        return new AppEntriesParams();
      }
      final Object[] objects = {"", "", ""};
      return new MessageInfoFactory(DEFAULT_INSTANCE, "", objects);
    }
    return (byte) 1;
  }
}
