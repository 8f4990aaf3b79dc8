package unnamed;

public final class EmptyRequest extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final EmptyRequest DEFAULT_INSTANCE;

   static {
      hmu.F(EmptyRequest.class, DEFAULT_INSTANCE = new EmptyRequest());
   }

   private EmptyRequest() {
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            hmu defalt = DEFAULT_INSTANCE;
            return new hog(defalt, "", null);
         case 3:
            return new EmptyRequest();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = EmptyRequest.PARSER;
            if (parser == null) {
               synchronized(EmptyRequest.class) {
                  parser = EmptyRequest.PARSER;
                  if (parser == null) {
                     parser = new hmp(EmptyRequest.DEFAULT_INSTANCE);
                     EmptyRequest.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
