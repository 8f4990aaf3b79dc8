package unnamed;

import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;

/**
 * Turns a preference value string into a stored unit setting and returns the future of that write.
 */
public interface UnitConverter {
    FutureResult convert(String str);

    /*
     * Spellings some callers use (RawDataToPlatformRecordConverter): the stored units to platform
     * units, as HealthUnits.energyFromKilocalories, lengthFromMeters and massFromGrams do.
     */

    /** Stored energy is in kilocalories: 2.5 becomes 2500 calories. */
    static Energy toEnergy(double kilocalories) {
        return Energy.fromCalories(kilocalories * 1000.0);
    }

    /** Stored lengths are in meters. */
    static Length toLength(double meters) {
        return Length.fromMeters(meters);
    }

    /** Stored nutrient masses are in grams. */
    static Mass toMass(double grams) {
        return Mass.fromGrams(grams);
    }
}
