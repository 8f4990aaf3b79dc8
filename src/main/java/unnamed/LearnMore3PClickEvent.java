/*
 * Immutable value that pairs a label with a help-center config message. equals accepts any
 * RequestPermissionsConfig and compares it through its getters, and hashCode mixes the same two
 * fields.
 */
package unnamed;

public final class LearnMore3PClickEvent extends RequestPermissionsConfig {
   private final String label;
   private final BlockedPermissionsInfo helpCenterConfig;

   public LearnMore3PClickEvent(String label, BlockedPermissionsInfo helpCenterConfig) {
      this.label = label;
      // A null config throws NullPointerException at construction; the label is stored as given.
      if (helpCenterConfig == null) {
         throw new NullPointerException("Null appUpdateInfo");
      } else {
         this.helpCenterConfig = helpCenterConfig;
      }
   }

   @Override
   public final BlockedPermissionsInfo getHelpCenterConfig() {
      return this.helpCenterConfig;
   }

   @Override
   public final String getLabel() {
      return this.label;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         if (obj instanceof RequestPermissionsConfig) {
            RequestPermissionsConfig other = (RequestPermissionsConfig) obj;
            if (this.label.equals(other.getLabel()) && this.helpCenterConfig.equals(other.getHelpCenterConfig())) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // For label "a" (hash 97), h = 97 ^ 1000003 = 999970; the result is h * 1000003, wrapping on
      // int overflow, XORed with the config's hash.
      int h = this.label.hashCode() ^ 1000003;
      GeneratedMessageLite message = this.helpCenterConfig;
      // Message hash, memoized once the message is no longer mutable.
      int configHash;
      // A mutable message can still change, so its hash is recomputed on each call rather than
      // cached.
      if (message.isMutable()) {
         configHash = message.computeHashCode();
      } else {
         configHash = message.memoizedHashCode;
         // 0 marks a hash not yet computed, so a message whose real hash is 0 is recomputed every
         // time.
         if (configHash == 0) {
            configHash = message.computeHashCode();
            message.memoizedHashCode = configHash;
         }
      }
      return h * 1000003 ^ configHash;
   }

   @Override
   public final String toString() {
      String configString = this.helpCenterConfig.toString();
      return "LearnMore3PClickEvent{packageName=" + this.label + ", appUpdateInfo=" + configString + "}";
   }
}
