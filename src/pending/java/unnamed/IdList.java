package unnamed;

public final class IdList extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final IdList DEFAULT_INSTANCE;
   public hnc ids;

   static {
      hmu.F(IdList.class, DEFAULT_INSTANCE = new IdList());
   }

   private IdList() {
      this.ids = hof.a;
   }

   @Override
   public final Object a(int operation, Object arg) {
      Object result;
      Object current;
      switch(operation - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 2:
            Object[] objects = new Object[]{"", TargetRef.class};
            current = DEFAULT_INSTANCE;
            return new hog((hmu)current, "", objects);
         case 3:
            return new IdList();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            result = PARSER;
            if(result == null) {
               synchronized(IdList.class) {
                  current = PARSER;
                  result = current;
                  if(current == null) {
                     result = new hmp(DEFAULT_INSTANCE);
                     PARSER = (hoc)result;
                  }
               }
            }

            return result;
         default:
            throw null;
      }
   }
}
