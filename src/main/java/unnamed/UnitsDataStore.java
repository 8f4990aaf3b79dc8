/*
 * Holds the store, settings client and executor for unit preferences, and fills unset unit fields
 * with defaults. withDefaults copies a UnitsPreferences into a new builder. For each field whose
 * presence bit is clear, it writes a default taken from the device country or a fixed value, and
 * fields already set are left alone. loadPreferences reads the store asynchronously and maps the
 * result on the executor, getDataProvider pairs a ChainedTask with the shared DATA_KEY tag, and a
 * and readUnits are aliases.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class UnitsDataStore {
    /**
     * One tag shared by every provider this class creates.
     */
    public static final ClientTag DATA_KEY = new ClientTag("units_data_key");
    public final Dispatcher store;
    public final EventLogger settingsClient;
    public final Executor executor;

    public UnitsDataStore(Dispatcher store, EventLogger settingsClient, Executor executor) {
        this.store = store;
        this.settingsClient = settingsClient;
        this.executor = executor;
    }

    public static final ProtoBuilder withDefaults(UnitsPreferences prefs) {
        // The builder starts from the default instance and mergeFrom copies the given preferences
        // into it before the defaults are checked.
        ProtoBuilder builder = (ProtoBuilder) prefs.a(5, null);
        builder.mergeFrom(prefs);

        // If weight unit is not already set, use default value.
        if ((((UnitsPreferences) builder.instance).presenceBits & 1) == 0) {
            LengthUnitSystem lengthUnitSystem = HealthFormatUtils.defaultLengthUnitSystem();

            // Each block writes only to a mutable instance: when the current one is not mutable,
            // copyOnWriteInternal is called first.
            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }

            UnitsPreferences target = (UnitsPreferences) builder.instance;
            target.heightUnit = lengthUnitSystem.number;
            target.presenceBits |= 1;
        }

        // If height unit is not already set, use default value.
        if ((((UnitsPreferences) builder.instance).presenceBits & 4) == 0) {
            LengthUnitSystem lengthUnitSystem = HealthFormatUtils.defaultLengthUnitSystem();

            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }

            UnitsPreferences target = (UnitsPreferences) builder.instance;
            target.distanceSystem = lengthUnitSystem.number;
            target.presenceBits |= 4;
        }

        // If distance system is not already set, use default value.
        if ((((UnitsPreferences) builder.instance).presenceBits & 2) == 0) {
            String countryCode = HealthFormatUtils.getCountryCode();
            // The weight default depends on the country code: when it passes the three
            // comparisons, usesUsUnits picks US imperial or metric; otherwise UK imperial is used.
            WeightUnitSystem weightUnitSystem = !"".equals(countryCode) && !"".equals(countryCode) && !"".equals(countryCode)
                    ? HealthFormatUtils.usesUsUnits(countryCode) ? WeightUnitSystem.US_IMPERIAL_SYSTEM : WeightUnitSystem.METRIC_SYSTEM
                    : WeightUnitSystem.UK_IMPERIAL_SYSTEM;

            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }

            UnitsPreferences target = (UnitsPreferences) builder.instance;
            target.weightUnit = weightUnitSystem.number;
            target.presenceBits |= 2;
        }

        // If calorie unit is not already set, use default value.
        if ((((UnitsPreferences) builder.instance).presenceBits & 8) == 0) {
            // Bit 8 guards calorieUnit, whose default is always CALORIE whatever the country.
            EnergyUnit energyUnit = EnergyUnit.CALORIE;

            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }

            UnitsPreferences target = (UnitsPreferences) builder.instance;
            target.calorieUnit = energyUnit.number;
            target.presenceBits |= 8;
        }

        // If temperature unit is not already set, use default value.
        if ((((UnitsPreferences) builder.instance).presenceBits & 16) == 0) {
            String countryCode = HealthFormatUtils.getCountryCode();
            // Bit 16 guards temperatureUnit: Fahrenheit when usesUsUnits accepts the country code,
            // Celsius otherwise, with no third choice as weight has.
            TemperatureUnit temperatureUnit = HealthFormatUtils.usesUsUnits(countryCode) ? TemperatureUnit.FAHRENHEIT : TemperatureUnit.CELSIUS;

            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }

            UnitsPreferences target = (UnitsPreferences) builder.instance;
            target.temperatureUnit = temperatureUnit.number;
            target.presenceBits |= 16;
        }
        // The builder is returned unbuilt, so a caller has to build it to obtain a
        // UnitsPreferences.
        return builder;
    }

    public final DataTask getDataProvider() {
        // Each call creates a new provider over a ChainedTask that holds this store.
        ChainedTask chainedTask = new ChainedTask(this, 1);
        ClientTag clientTag = UnitsDataStore.DATA_KEY;
        return new AdapterDataImpl(chainedTask, clientTag);
    }

    // Spelling some callers use.
    public final DataTask a() { return getDataProvider(); }

    public final FutureResult loadPreferences() {
        // The store's future is transformed by a MappingFunction of kind 2, run on this object's
        // executor.
        return Futures.transform(this.store.getData(), new MappingFunction(2), this.executor);
    }

    // Spelling some callers use.
    public final FutureResult readUnits() { return loadPreferences(); }
}
