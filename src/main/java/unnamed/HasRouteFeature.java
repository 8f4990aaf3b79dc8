/*
 * Describes one optional parameter whose name is always "hasRoute". The name is fixed in the
 * constructor, and isRequired is always false. For this final class, toString yields "Optional
 * HasRouteFeature hasRoute".
 */
package unnamed;

public final class HasRouteFeature implements ParameterDescriptor {
   public final String name;

   public HasRouteFeature() {
      Checks.checkArgument(!Checks.isNullOrEmpty("hasRoute"), "Field name can not be null or empty");
      this.name = "hasRoute";
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final boolean isRequired() {
      return false;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Optional ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" ");
      builder.append(this.name);
      return builder.toString();
   }
}
