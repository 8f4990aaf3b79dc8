package unnamed;

public final class KeyList extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final KeyList DEFAULT_INSTANCE;
   public hnc keys;

   static {
      hmu.F(KeyList.class, DEFAULT_INSTANCE = new KeyList());
   }

   private KeyList() {
      this.keys = hof.a;
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{""};
            hmu defalt = DEFAULT_INSTANCE;
            return new hog(defalt, "", objects);
         case 3:
            return new KeyList();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = KeyList.PARSER;
            if (parser == null) {
               synchronized(KeyList.class) {
                  parser = KeyList.PARSER;
                  if (parser == null) {
                     parser = new hmp(KeyList.DEFAULT_INSTANCE);
                     KeyList.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
