package unnamed;

public final class BatchRequest extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final BatchRequest DEFAULT_INSTANCE;
   public DataReadSpecProto payload;
   private int version;

   static {
      hmu.F(BatchRequest.class, DEFAULT_INSTANCE = new BatchRequest());
   }

   private BatchRequest() {
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", ""};
            hmu defaultInstance = DEFAULT_INSTANCE;
            return new hog(defaultInstance, "", objects);
         case 3:
            return new BatchRequest();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = PARSER;
            hoc created;
            if(parser == null) {
               synchronized(BatchRequest.class) {
                  created = PARSER;
                  if(created == null) {
                     created = new hmp(DEFAULT_INSTANCE);
                     PARSER = created;
                  }
               }

               return created;
            }

            return parser;
         default:
            throw null;
      }
   }
}
