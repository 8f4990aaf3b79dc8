/*
 * IntegerConstant whose value() returns 2 regardless of its constructor argument.
 */
package unnamed;

public final class FixedIntegerTwo extends IntegerConstant {
   public FixedIntegerTwo() {
      super(-138162047);
   }

   @Override
   public final Integer value() {
      return 2;
   }
}
