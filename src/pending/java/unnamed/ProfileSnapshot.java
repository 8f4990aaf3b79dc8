package unnamed;

public final class ProfileSnapshot extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final ProfileSnapshot DEFAULT_INSTANCE;
   public int sequence;
   public TimeRange range;
   public DataTypeProto source;
   public int startIndex;
   public int endIndex;
   public hnc tags;
   public boolean enabled;
   public String label;

   static {
      hmu.F(ProfileSnapshot.class, DEFAULT_INSTANCE = new ProfileSnapshot());
   }

   private ProfileSnapshot() {
      this.tags = hof.a;
      this.enabled = true;
      this.label = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", DataFilterProto.class, "", "", "", ""};
            hmu defalt = DEFAULT_INSTANCE;
            return new hog(defalt, "", objects);
         case 3:
            return new ProfileSnapshot();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = ProfileSnapshot.PARSER;
            if (parser == null) {
               synchronized (ProfileSnapshot.class) {
                  parser = ProfileSnapshot.PARSER;
                  if (parser == null) {
                     parser = new hmp(ProfileSnapshot.DEFAULT_INSTANCE);
                     ProfileSnapshot.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
