/*
 * Declares a protobuf-lite message with a flags int, a long value, a name and a byte field, and
 * registers its default instance when the class loads. Its a method answers the runtime's numbered
 * requests: a flag byte, schema info, a new instance, a builder, the default instance or the
 * shared parser.
 */
package unnamed;

public final class Record3 extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static final Record3 DEFAULT_INSTANCE;
  public int flags_;
  public long value_;
  /**
   * Unset string and bytes fields hold empty values rather than null.
   */
  public String name_ = "";
  public ByteString data_ = ByteString.EMPTY;

  static {
		DEFAULT_INSTANCE = new Record3();
		GeneratedMessageLite.registerDefaultInstance(Record3.class, DEFAULT_INSTANCE);
  }
   private Record3() {
	      }
  
  private volatile static MessageParser PARSER;

    @Override
    public final Object a(int i, Object obj) {
		// The request code is shifted down by one. Any code other than 1 or 3 to 7 reaches throw
		// null, which raises NullPointerException.
		switch (i - 1) {
			case 0:
				return Byte.valueOf((byte)1);
			case 2:
				return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
			case 3:
				return new Record3();
			case 4:
				return new ProtoBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// The parser is created lazily with double-checked locking.
				MessageParser parser = PARSER;
				if (parser == null) {
				    synchronized (Record3.class) {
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
	    throw null;	
	}
}
