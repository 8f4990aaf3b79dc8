package unnamed;

public final class Settings extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final Settings DEFAULT_INSTANCE;
   public int limit;
   public boolean verbose;
   public boolean retryOnFailure;
   public hnc options;
   public String locale;

   static {
      hmu.F(Settings.class, DEFAULT_INSTANCE = new Settings());
   }

   private Settings() {
      this.options = hof.a;
      this.locale = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", OptionProto.class, "", "", ""};
            hmu defalt = DEFAULT_INSTANCE;
            return new hog(defalt, "", objects);
         case 3:
            return new Settings();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = PARSER;
            if (parser == null) {
               synchronized(Settings.class) {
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
