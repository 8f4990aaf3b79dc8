/*
 * Holds one shared SlotConfig, built with argument 6 when this holder class initializes.
 */
package unnamed;

public final class SlotConfigHolder {
    public static final SlotConfig instance = new SlotConfig(6);
}
