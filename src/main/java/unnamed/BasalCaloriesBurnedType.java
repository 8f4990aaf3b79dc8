/*
 * Interval type BasalCaloriesBurned that registers only the inherited energy field; isValid always
 * returns true.
 */
package unnamed;

public final class BasalCaloriesBurnedType extends EnergyBurnedBase implements IntervalDataType {
    public BasalCaloriesBurnedType() {
        super("BasalCaloriesBurned");
        registerFields(energy);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
