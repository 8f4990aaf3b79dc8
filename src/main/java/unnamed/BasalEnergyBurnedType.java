/*
 * Deprecated interval type BasalEnergyBurned; it registers only the inherited energy field, and
 * isValid always returns true.
 */
package unnamed;

@Deprecated
public final class BasalEnergyBurnedType
    extends EnergyBurnedBase
    implements IntervalDataType {

    public BasalEnergyBurnedType() {
        super("BasalEnergyBurned");
        super.registerFields(energy);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
