package unnamed;

public final class AppEntriesParams extends LiteMessage implements LiteMessageOrBuilder {
  private static volatile MessagrAppEntriesParam PARSER;
  public static final AppEntriesParams DEFAULT_INSTANCE = new AppEntriesParams();
  public int bitField0_;
  public String name;
  public String description;

  private AppEntriesParams() {
    this.name = "";
    this.description = "";
  }
  
  static {
    LiteMessage.registerDefaultInstance(AppEntriesParams.class, DEFAULT_INSTANCE);
  }
  
  // Message runtime hooks, selected by method index.
  @Override
  public final Object dispatch(
      final int method, final Object value) {
    final int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                throw null;
              }
              final MessagrAppEntriesParam parser = PARSER;
              if (parser == null) {
                synchronized (AppEntriesParams.class) {
                  MessagrAppEntriesParam current = PARSER;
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
