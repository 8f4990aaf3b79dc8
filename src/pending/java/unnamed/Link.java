package unnamed;

public final class Link extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final Link DEFAULT_INSTANCE;
   public TargetRef target;
   public int weight;

   static {
      hmu.F(Link.class, DEFAULT_INSTANCE = new Link());
   }

   private Link() {
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", ""};
            hmu defalt = DEFAULT_INSTANCE;
            return new hog(defalt, "", objects);
         case 3:
            return new Link();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = PARSER;
            if (parser == null) {
               synchronized(Link.class) {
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
