package unnamed;

public final class Label extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final Label DEFAULT_INSTANCE;
   private int flags;
   public String text;

   static {
      hmu.F(Label.class, DEFAULT_INSTANCE = new Label());
   }

   private Label() {
      this.text = "";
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
            return new Label();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = PARSER;
            if (parser == null) {
               synchronized(Label.class) {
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
