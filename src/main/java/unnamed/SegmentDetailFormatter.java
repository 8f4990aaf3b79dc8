/*
 * Turns one time-span sample into a localized text line for a detail view, with the branch picked
 * by the integer kind fixed at construction. Kind 0 treats the sample as an activity segment and
 * joins its exercise name to a repetition count, kind 1 formats a distance segment's length, and
 * kind 2 reads a temperature delta from the sample's span data. Any other kind treats the sample
 * as a sleep stage and pairs its duration with the stage name. formatSubtype and
 * formatSubtypeValue follow the same branches but pass different format resources or helper
 * variants, so the two texts can differ in length for the same sample.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.icu.number.FormattedNumber;
import android.icu.number.LocalizedNumberFormatter;
import android.icu.number.NumberFormatter;
import android.icu.number.UnlocalizedNumberFormatter;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.os.LocaleList;

import java.time.Duration;

import java.util.Locale;
import java.util.Map;

/**
 * Holds no per-call state; both format methods read only the two final fields and their arguments,
 * so one instance can format any number of samples of its kind.
 */
public final class SegmentDetailFormatter implements SubtypeFormatter {

    /**
     * Selects the sample type both format methods expect: 0 activity, 1 distance, 2 temperature,
     * and every other value, negative ones included, the sleep-stage branch.
     */
    private final int kind;

    /**
     * Neither argument is checked here, so an unexpected kind only shows up later as a sleep-stage
     * cast when a sample is formatted.
     */
    public SegmentDetailFormatter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Supplies both the string resources and the configuration whose first locale
     * formatSignedNumber uses.
     */
    private final Context context;

    // Scales a temperature delta to Fahrenheit when needed (no offset for a delta) and rounds to one decimal.
    static double convertTemperature(TemperatureUnit unit, double rawValue) {
        double value = rawValue;
        if (unit == TemperatureUnit.FAHRENHEIT) {
            value = value * 1.8;
        }
        value = Math.round(value * 10.0) / 10.0;
        return value;
    }

    /**
     * Formats the delta with the first locale of the context's current configuration, not the
     * default JVM locale.
     */
    static String formatSignedNumber(Context context, double value) {
        Configuration config = context.getResources().getConfiguration();
        LocaleList locales = config.getLocales();
        Locale firstLocale = locales.get(0);
        // From API 30 the ICU fluent formatter is used with sign display EXCEPT_ZERO, so 0.5
        // prints with a leading plus, -0.5 with a minus and 0 with no sign.
        if (Build.VERSION.SDK_INT >= 30) {
            UnlocalizedNumberFormatter numberFormatter = NumberFormatter.with();
            UnlocalizedNumberFormatter signed = numberFormatter.sign(NumberFormatter.SignDisplay.EXCEPT_ZERO);
            LocalizedNumberFormatter localeFormattor = signed.locale(firstLocale);
            FormattedNumber result = localeFormattor.format(value);
            return result.toString();
        } else {
            // Older releases fall back to the plain locale number format, which shows a minus for
            // negatives but no plus for positive values.
            NumberFormat numberFormat = NumberFormat.getInstance(firstLocale);
            return numberFormat.format(value);
        }
    }

    /**
     * Maps the segment type codes 1 through 67 to string resources, one per code; the type is the
     * raw code stored on the activity segment.
     */
    private final String exerciseSegmentName(int segmentType) {
        switch (segmentType) {
            case 1:
                return this.context.getString(2132017220);
            case 2:
                return this.context.getString(2132017229);
            case 3:
                return this.context.getString(2132017236);
            case 4:
                return this.context.getString(2132017238);
            case 5:
                return this.context.getString(2132017248);
            case 6:
                return this.context.getString(2132017249);
            case 7:
                return this.context.getString(2132017250);
            case 8:
                return this.context.getString(2132017251);
            case 9:
                return this.context.getString(2132017300);
            case 10:
                return this.context.getString(2132017404);
            case 11:
                return this.context.getString(2132017438);
            case 12:
                return this.context.getString(2132017490);
            case 13:
                return this.context.getString(2132017494);
            case 14:
                return this.context.getString(2132017495);
            case 15:
                return this.context.getString(2132017496);
            case 16:
                return this.context.getString(2132017497);
            case 17:
                return this.context.getString(2132017498);
            case 18:
                return this.context.getString(2132017499);
            case 19:
                return this.context.getString(2132017500);
            case 20:
                return this.context.getString(2132017501);
            case 21:
                return this.context.getString(2132017508);
            case 22:
                return this.context.getString(2132017572);
            case 23:
                return this.context.getString(2132017574);
            case 24:
                return this.context.getString(2132017638);
            case 25:
                return this.context.getString(2132017643);
            case 26:
                return this.context.getString(2132017655);
            case 27:
                return this.context.getString(2132017673);
            case 28:
                return this.context.getString(2132017672);
            case 29:
                return this.context.getString(2132017674);
            case 30:
                return this.context.getString(2132017682);
            case 31:
                return this.context.getString(2132017681);
            case 32:
                return this.context.getString(2132017686);
            case 33:
                return this.context.getString(2132017687);
            case 34:
                return this.context.getString(2132017688);
            case 35:
                return this.context.getString(2132017689);
            case 36:
                return this.context.getString(2132017694);
            case 37:
                return this.context.getString(2132017794);
            case 38:
                return this.context.getString(2132018281);
            case 39:
                return this.context.getString(2132017189);
            case 40:
                return this.context.getString(2132017953);
            case 41:
                return this.context.getString(2132017954);
            case 42:
                return this.context.getString(2132017971);
            case 43:
                return this.context.getString(2132017972);
            case 44:
                return this.context.getString(2132017190);
            case 45:
                return this.context.getString(2132018029);
            case 46:
                return this.context.getString(2132018031);
            case 47:
                return this.context.getString(2132018032);
            case 48:
                return this.context.getString(2132018075);
            case 49:
                return this.context.getString(2132018079);
            case 50:
                return this.context.getString(2132018080);
            case 51:
                return this.context.getString(2132018127);
            case 52:
                return this.context.getString(2132018128);
            case 53:
                return this.context.getString(2132018129);
            case 54:
                return this.context.getString(2132018139);
            case 55:
                return this.context.getString(2132018144);
            case 56:
                return this.context.getString(2132018145);
            case 57:
                return this.context.getString(2132018146);
            case 58:
                return this.context.getString(2132018147);
            case 59:
                return this.context.getString(2132018148);
            case 60:
                return this.context.getString(2132018149);
            case 61:
                return this.context.getString(2132018150);
            case 62:
                return this.context.getString(2132018151);
            case 63:
                return this.context.getString(2132018231);
            case 64:
                return this.context.getString(2132018263);
            case 65:
                return this.context.getString(2132018274);
            case 66:
                return this.context.getString(2132018276);
            case 67:
                return this.context.getString(2132018290);
            // Codes outside 1 to 67, zero included, throw, so a new segment type needs a case here
            // before it can be formatted.
            default:
                throw new IllegalArgumentException("Unknown exercise segment type " + segmentType);
        }

    }

    /**
     * Produces the stage label that the sleep branch places into the shared duration-and-stage
     * resource.
     */
    private final String sleepStageName(TimeSpanSource sample) {
        // A sample of any other class fails here with ClassCastException, before the stage is
        // read.
        SessionUpdateEvent event = (SessionUpdateEvent) sample;
        // A null stage makes the switch itself throw NullPointerException, because switching on a
        // String dereferences it.
        switch (event.stage) {
            case "unknown":
                return this.context.getString(2132018106);
            case "awake":
                return this.context.getString(2132018097);
            case "awake_in_bed":
                return this.context.getString(2132018098);
            case "sleeping":
                return this.context.getString(2132018105);
            case "out_of_bed":
                return this.context.getString(2132018103);
            case "light":
                return this.context.getString(2132018102);
            case "deep":
                return this.context.getString(2132018099);
            case "rem":
                return this.context.getString(2132018104);
            default:
                break;
        }
        // Reached only through the default case, so every stage text not listed above, including a
        // change of case, throws.
        throw new IllegalArgumentException("Unrecognised sleep stage.");
    }

    @Override
    public final String formatSubtype(TimeSpanSource sample, UnitsPreferences units) {
        // The branch order below matters: 0 falls through to the activity code at the end, 1 and 2
        // return early, and anything else becomes the sleep-stage result.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Context context = this.context;
                // forNumber can return null for an unrecognised code; the next line swaps in the
                // unknown system so lengthUnitCode always receives an enum value.
                LengthUnitSystem maybe = LengthUnitSystem.forNumber(units.distanceSystem);
                if (maybe == null) maybe = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
                return HealthDataFormatter.formatDistanceLong(context, EntryViewHelper.lengthUnitCode(maybe), ((DistanceSegment) sample).length);
            }
            if (i != 2) {
                // Measured from start to end, so a span whose end precedes its start yields a
                // negative duration that is passed on unchanged.
                Duration duration = Duration.between(sample.getStartTime(), sample.getEndTime());
                Context context = this.context;
                // The long form uses formatDurationShort, while formatSubtypeValue passes the same
                // pieces through formatDurationNumeric.
                return context.getString(2132018100, EntryViewHelper.formatDurationShort(context, duration), sleepStageName(sample));
            }
            // The delta lives in the span data map under a fixed key rather than in a field of the
            // sample.
            Map map = sample.getSpanData().stageRowIds;
            Object obj = map.get("temperatureDelta");
            // A value of another type stored under the key fails this cast with
            // ClassCastException.
            Double value = (Double) obj;
            // A missing key gives null here and throws an IllegalArgumentException with no
            // message.
            if (value == null) {
                throw new IllegalArgumentException();
            } else {
                Context context = this.context;
                TemperatureUnit tUnitsMaybe = TemperatureUnit.forNumber(units.temperatureUnit);
                if (tUnitsMaybe == null) {
                    tUnitsMaybe = TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT;
                }
                // Unboxing is safe because null was ruled out above; the rounded value feeds both
                // the raw "value" argument and the signed text.
                double value2 = value;
                double numeric = convertTemperature(tUnitsMaybe, value2);
                // Ordinals 2 and 3 each pick their own resource; any other ordinal, the unknown
                // fallback included, uses the resource after the switch.
                switch (tUnitsMaybe.ordinal()) {
                    case 2:
                        return HealthFormatUtils.formatResourcePair(context, 2132018166, "value", Double.valueOf(numeric), "formattedValue", formatSignedNumber(context, numeric));

                    case 3:
                        return HealthFormatUtils.formatResourcePair(context, 2132018168, "value", Double.valueOf(numeric), "formattedValue", formatSignedNumber(context, numeric));
                }
                return HealthFormatUtils.formatResourcePair(context, 2132018164, "value", Double.valueOf(numeric), "formattedValue", formatSignedNumber(context, numeric));
            }

        }
        // Kind 0 lands here; a sample that is not an activity segment fails this cast.
        ActivitySegment activitySegment = (ActivitySegment) sample;
        String name = exerciseSegmentName(activitySegment.type);
        // The count is passed on as a boxed Integer, without a null check, to the count resource.
        Integer repCount = activitySegment.repetitions;
        Context context = this.context;
        // The outer resource receives the exercise name and the already formatted count text as
        // its two arguments.
        return context.getString(
                2132017987, name,
                HealthFormatUtils.formatResource(context, 2132017989, "count", repCount)
        );
    }


    /**
     * Mirrors formatSubtype branch for branch but uses the short distance formatter, separate
     * temperature and count resources, and a numeric duration.
     */
    @Override
    public final String formatSubtypeValue(TimeSpanSource sample, UnitsPreferences units) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Context context = this.context;
                LengthUnitSystem maybe = LengthUnitSystem.forNumber(units.distanceSystem);
                if (maybe == null) maybe = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
                return HealthDataFormatter.formatDistanceShort(context, EntryViewHelper.lengthUnitCode(maybe), ((DistanceSegment) sample).length);
            }
            // Same lookup, null check and unit fallback as in formatSubtype, differing only in the
            // three resources chosen below.
            if (i == 2) {
                Map map = sample.getSpanData().stageRowIds;
                Object obj = map.get("temperatureDelta");
                Double value = (Double) obj;
                if (value == null) {
                    throw new IllegalArgumentException();
                } else {
                    Context context = this.context;
                    TemperatureUnit tUnitsMaybe = TemperatureUnit.forNumber(units.temperatureUnit);
                    if (tUnitsMaybe == null) {
                        tUnitsMaybe = TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT;
                    }
                    double value2 = value;
                    double numeric = convertTemperature(tUnitsMaybe, value2);
                    // As above, ordinals 2 and 3 have their own resources and every other ordinal
                    // shares the resource after the switch.
                    switch (tUnitsMaybe.ordinal()) {
                        case 2:
                            // Here the value is passed as a primitive double and autoboxed, unlike
                            // the explicit Double.valueOf used in formatSubtype.
                            return HealthFormatUtils.formatResourcePair(context, 2132018165, "value", numeric, "formattedValue", formatSignedNumber(context, numeric));

                        case 3:
                            return HealthFormatUtils.formatResourcePair(context, 2132018167, "value", numeric, "formattedValue", formatSignedNumber(context, numeric));
                    }
                    return HealthFormatUtils.formatResourcePair(context, 2132018163, "value", numeric, "formattedValue", formatSignedNumber(context, numeric));
                }

            }
            // Reached for any kind other than 0, 1 and 2, the same set that formatSubtype sends to
            // its sleep-stage branch.
            Duration duration = Duration.between(sample.getStartTime(), sample.getEndTime());
            Context context = this.context;
            return context.getString(2132018100, EntryViewHelper.formatDurationNumeric(context, duration), sleepStageName(sample));
        }
        ActivitySegment activitySegment = (ActivitySegment) sample;
        String name = exerciseSegmentName(activitySegment.type);
        Integer repCount = activitySegment.repetitions;
        Context context = this.context;
        // Shares the outer resource with formatSubtype but takes a different count resource, so
        // only the count wording changes between the two methods.
        return context.getString(
                2132017987, name,
                HealthFormatUtils.formatResource(context, 2132017986, "count", repCount)
        );
    }

}
