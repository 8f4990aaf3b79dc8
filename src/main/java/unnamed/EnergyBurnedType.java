/*
 * Deprecated energy types with the ids TotalEnergyBurned and ActiveEnergyBurned, each registering
 * the inherited energy range.
 */
package unnamed;

@Deprecated
public final class EnergyBurnedType extends EnergyBurnedBase implements IntervalDataType {

    public EnergyBurnedType() {
        super("TotalEnergyBurned");
        addParameters(this.energy);
    }

    public EnergyBurnedType(byte[] variant) {
        super("ActiveEnergyBurned");
        addParameters(this.energy);
    }
}
