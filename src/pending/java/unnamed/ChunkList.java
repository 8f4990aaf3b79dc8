package unnamed;

public final class ChunkList extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final ChunkList DEFAULT_INSTANCE;
   public hnc chunks;

   static {
      hmu.F(ChunkList.class, DEFAULT_INSTANCE = new ChunkList());
   }

   private ChunkList() {
      this.chunks = hof.a;
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            hmu defalt = DEFAULT_INSTANCE;
            Object[] value =  new Object[]{"", ChunkProto.class};
            return new hog(defalt, "", value);
         case 3:
            return new ChunkList();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            hoc parser = ChunkList.PARSER;
            if (parser == null) {
               synchronized(ChunkList.class) {
                  parser = ChunkList.PARSER;
                  if (parser == null) {
                     parser = new hmp(ChunkList.DEFAULT_INSTANCE);
                     ChunkList.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
