package unnamed;

public final class ItemList extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final ItemList DEFAULT_INSTANCE;
   private int count;
   public String title;
   public hnc entries;

   static {
      hmu.F(ItemList.class, DEFAULT_INSTANCE = new ItemList());
   }

   private ItemList() {
      this.title = "";
      this.entries = hof.a;
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", DataTypeProto.class};
            hmu defalt = DEFAULT_INSTANCE;
            return new hog(defalt, "", objects);
         case 3:
            return new ItemList();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = PARSER;
            if (parser == null) {
               synchronized(ItemList.class) {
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
