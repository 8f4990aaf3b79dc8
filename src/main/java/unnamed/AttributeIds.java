/*
 * Exposes a single public static array holding three fixed integer values.
 */
package unnamed;

public final class AttributeIds {
    public static final int[] attributeIds = {2130969069, 2130969341, 2130970056};
}
