/*
 * Defines kilocalorie energy interval types with a range of 0 to 1,000,000. The String constructor
 * builds the range but leaves registration to callers. The byte[] and no-argument constructors
 * pick TotalCaloriesBurned or ActiveCaloriesBurned and register it.
 */
package unnamed;

import java.time.Duration;

public class EnergyBurnedBase extends DataTypeBase implements IntervalDataType {

    public final LabeledRange energy;

    public EnergyBurnedBase(String className) {
        super(className);
        this.energy = new LabeledRange("energy", "kcal", true, 0.0d, 1000000.0d);
    }

    @Override
    public final Duration maxDuration() {
        return HealthDataUtils.getForeverDuration();
    }

    public EnergyBurnedBase(byte[] variant) {
        this("TotalCaloriesBurned");
        addParameters(this.energy);
    }

    public EnergyBurnedBase() {
        this("ActiveCaloriesBurned");
        addParameters(this.energy);
    }
}
