/*
 * Collects RequestContext fields and builds a context only when all required ones are present,
 * using the flags bits to record which primitive fields have been set.
 */
package unnamed;

public final class RequestContextBuilder {
   public String callingPackage;
   public int sdkVersion;
   public String permissionToken;
   private boolean inForeground;
   /**
    * Bit 1 means sdkVersion was set and bit 2 means inForeground was set; the copy constructor
    * sets both, which gives 3.
    */
   public byte flags;
      
   public RequestContextBuilder() {
   }

   public RequestContextBuilder(RequestContext requestContext) {
      this.callingPackage = requestContext.callingPackage;
      this.sdkVersion = requestContext.sdkVersion;
      this.permissionToken = requestContext.permissionToken;
      this.inForeground = requestContext.inForeground;
      this.flags = 3;
   }

   public final RequestContext build() {
      if (this.flags == 3 && this.callingPackage != null) {
         return new RequestContext(this.callingPackage, this.sdkVersion, this.permissionToken, this.inForeground);
      } else {
         // Lists every missing property, so a fresh builder with nothing set throws "Missing
         // required properties: callingPackage sdkVersion inForeground".
         StringBuilder stringBuilder = new StringBuilder();
         if (this.callingPackage == null) {
            stringBuilder.append(" callingPackage");
         }

         if ((this.flags & 1) == 0) {
            stringBuilder.append(" sdkVersion");
         }

         if ((this.flags & 2) == 0) {
            stringBuilder.append(" inForeground");
         }

         throw new IllegalStateException("Missing required properties:" + stringBuilder.toString());
      }
   }

   public final void setInForeground(boolean b) {
      this.inForeground = b;
      this.flags |= 2;
   }
}
