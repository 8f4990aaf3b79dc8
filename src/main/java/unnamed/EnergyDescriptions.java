/*
 * Formats an energy amount as a localized string in the user's energy unit. Each formatter
 * override turns the stored calorie-unit preference into an EnergyUnit and hands the raw value to
 * one of two static formatters. Those two differ only in the pair of resource ids they pass to
 * formatEnergyValue. formatInterval and formatSample use the formatEnergyAlt ids, while
 * formatSampleValue and formatIntervalValue use the formatEnergy ids.
 */
package unnamed;

import android.content.Context;

public final class EnergyDescriptions implements IntervalFormatter, SampleFormatter {
    private final Context context;

    public EnergyDescriptions(Context context) {
        this.context = context;
    }

    public static String formatEnergy(Context context, EnergyUnit unit, double value) {
        return formatEnergyValue(context, unit, value, 2132017312, 2132017675);
    }

    public static String formatEnergyAlt(Context context, EnergyUnit unit, double value) {
        return formatEnergyValue(context, unit, value, 2132017311, 2132017676);
    }

    // Spellings some callers use: the short form ("Cal", "kJ") and the long one (calories, kilojoules).
    public static String formatEnergyShort(Context context, EnergyUnit unit, double value) {
        return formatEnergy(context, unit, value);
    }

    public static String formatEnergyLong(Context context, EnergyUnit unit, double value) {
        return formatEnergyAlt(context, unit, value);
    }

    /**
     * Picks the value and the resource by ordinal. Ordinal 1 keeps the value and uses calResource.
     * Ordinal 2 multiplies by 4.184 and uses kjResource, so 100 becomes 418.4 and is shown as 418.
     * Any other ordinal throws IllegalArgumentException.
     */
    public static String formatEnergyValue(Context context, EnergyUnit unit, double value, int calResource, int kjResource) {
        double adjustedValue;
        switch (unit.ordinal()) {
            case 1:
                adjustedValue = value;
                break;
            case 2:
                adjustedValue = value * 4.184d;
                break;
            default:
                throw new IllegalArgumentException("Unknown unit: ".concat(String.valueOf(unit.name())));
        }
        // Math.round gives a whole number (a long widened back to double), so a fraction never
        // reaches the "count" argument; 418.5 becomes 419.
        double roundedValue = Math.round(adjustedValue);
        int resId;
        switch (unit.ordinal()) {
            case 1:
                resId = calResource;
                break;
            case 2:
                resId = kjResource;
                break;
            default:
                throw new IllegalArgumentException("Unknown unit: ".concat(String.valueOf(unit.name())));
        }
        return HealthFormatUtils.formatResource(context, resId, "count", roundedValue);
    }

    @Override
    public final String formatInterval(IntervalData intervalData, UnitsPreferences prefs) {
        // forNumber can give null for an unrecognised preference code. Substituting
        // UNKNOWN_ENERGY_UNIT keeps unit.ordinal() from failing on null, but formatEnergyValue
        // still throws unless that constant's ordinal is 1 or 2.
        EnergyUnit unit = EnergyUnit.forNumber(prefs.calorieUnit);
        if (unit == null) {
            unit = EnergyUnit.UNKNOWN_ENERGY_UNIT;
        }
        return formatEnergyAlt(context, unit, intervalData.getDoubleValue());
    }

    @Override
    public final String formatArgs(Object... args) {
        return "";
    }

    @Override
    public final String formatSampleValue(Sample sampleItem, UnitsPreferences prefs) {
        EnergyUnit unit = EnergyUnit.forNumber(prefs.calorieUnit);
        if (unit == null) {
            unit = EnergyUnit.UNKNOWN_ENERGY_UNIT;
        }
        return formatEnergy(context, unit, sampleItem.requireDoubleValue());
    }

    @Override
    public final String formatIntervalValue(IntervalData intervalData, UnitsPreferences prefs) {
        EnergyUnit unit = EnergyUnit.forNumber(prefs.calorieUnit);
        if (unit == null) {
            unit = EnergyUnit.UNKNOWN_ENERGY_UNIT;
        }
        return formatEnergy(context, unit, intervalData.getDoubleValue());
    }

    @Override
    public final String formatSample(Sample sampleItem, UnitsPreferences prefs) {
        EnergyUnit unit = EnergyUnit.forNumber(prefs.calorieUnit);
        if (unit == null) {
            unit = EnergyUnit.UNKNOWN_ENERGY_UNIT;
        }
        return formatEnergyAlt(context, unit, sampleItem.requireDoubleValue());
    }
}
