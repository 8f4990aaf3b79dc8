package unnamed;

public final class Reference extends hmu implements hnx {
   private static volatile hoc PARSER;
   public static final Reference DEFAULT_INSTANCE;
   public TargetRef target;
   public String path;
   public int kind;

   static {
      hmu.F(Reference.class, DEFAULT_INSTANCE = new Reference());
   }

   private Reference() {
      this.path = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      Object result;
      Object current;
      switch(operation - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            current = DEFAULT_INSTANCE;
            return new hog((hmu)current, "", objects);
         case 3:
            return new Reference();
         case 4:
            return new hmo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            result = PARSER;
            if(result == null) {
               synchronized(Reference.class) {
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
