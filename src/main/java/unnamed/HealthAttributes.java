/*
 * Holds one shared, fixed array of three integer identifiers.
 */
package unnamed;

public final class HealthAttributes
{
    public static final int[] attributeIds;

    static
    {
        attributeIds = new int[] {2130969069, 2130969341, 2130970056};
    }
}
