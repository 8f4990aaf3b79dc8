package unnamed;

public final class Attachment extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final Attachment DEFAULT_INSTANCE;
   public int size;
   public hnc values;
   public String name;

   static {
      hmu.F(Attachment.class, DEFAULT_INSTANCE = new Attachment());
   }

   private Attachment() {
      this.values = hof.a;
      this.name = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", TargetRef.class, ""};
            hmu defalt = DEFAULT_INSTANCE;
            return new hog(defalt, "", objects);
         case 3:
            return new Attachment();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = PARSER;
            if (parser == null) {
               synchronized(Attachment.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new hmp(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
