package unnamed;

import java.util.Map;

/**
 * The name RawDataToPlatformRecordConverter uses for {@link HealthConnectMappings}: the same
 * tables (value name to platform code), not copies.
 */
public final class EnumMappings {
    public static final Map exerciseIntensities = HealthConnectMappings.exerciseIntensities;
    public static final Map mealTypes = HealthConnectMappings.mealTypes;
    public static final Map mindfulnessTypes = HealthConnectMappings.mindfulnessTypes;
    public static final Map skinTemperatureLocations = HealthConnectMappings.skinTemperatureLocations;

    private EnumMappings() {
    }
}
