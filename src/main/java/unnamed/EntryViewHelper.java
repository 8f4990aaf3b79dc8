/*
 * Static helpers for the data entry screens. They turn period codes into names and back, convert
 * and round weights and lengths, build localized duration text, map activity type keys to display
 * strings, and attach handlers to an event source and a click target. The methods keep no shared
 * state and can be called in any order. Several of them throw IllegalArgumentException for input
 * they have no case for. lengthUnitCode yields 2 or 3, which are exactly the codes convertToMeters
 * accepts. The constructor only looks up child views of an entry view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.routes.MapView;
import com.google.android.apps.healthdata.data.ui.shared.entries.NewDataEntryView;
import com.google.android.apps.healthdata.shared.views.RoundView;

import java.time.Duration;
import java.util.Optional;

import java.text.NumberFormat;

public final class EntryViewHelper {

    public EntryViewHelper(NewDataEntryView view) {
        // The looked-up views are not kept.
        Optional.empty();
        Optional.empty();
        Optional.empty();
        view.getContext();
        // Each result is cast straight to its widget type. A view of another class under that id
        // throws ClassCastException here, while an id with no view gives null, which the cast lets
        // through.
        TextView primaryText = (TextView) view.findViewById(2131362262);
        CheckBox checkBox = (CheckBox) view.findViewById(2131362113);
        TextView secondaryText = (TextView) view.findViewById(2131362750);
        RoundView roundView = (RoundView) view.findViewById(2131362354);
        MapView mapView = (MapView) view.findViewById(2131362353);
    }

    /**
     * Maps the period codes 1, 2 and 3 to their names. 0 and every other value, negatives
     * included, share the default/0 branch and return the string "null", not a null reference.
     */
    public static String periodToString(int i) {
        switch (i) {
            default:
            case 0:  return "null";
            case 1:  return "PERIOD_DAY";
            case 2:  return "PERIOD_WEEK";
            case 3:  return "PERIOD_MONTH";
        }
    }

    /**
     * Inverse of periodToString for the three named periods, so "PERIOD_WEEK" gives 2. Matching is
     * exact and case sensitive. Any other text throws IllegalArgumentException, including the
     * "null" that periodToString returns for 0. A null argument throws NullPointerException from
     * equals.
     */
    public static int periodFromString(String str) {
        if (str.equals("PERIOD_DAY")) {
            return 1;
        }
        if (str.equals("PERIOD_WEEK")) {
            return 2;
        }
        if (str.equals("PERIOD_MONTH")) {
            return 3;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Scales by 10, rounds to the nearest whole number and scales back: 2.345 becomes 23.45, then
     * 23, then 2.3. Math.round rounds halves upward, so -2.25 becomes -22.5, then -22, then -2.2.
     */
    public static double roundToOneDecimal(double value) {
        return (double)Math.round(value * 10.0D) / 10.0D;
    }

    /**
     * Multiplies by 2.20462 and rounds through roundToOneDecimal, so 70 kg gives 154.3234,
     * returned as 154.3.
     */
    public static double kilogramsToPounds(double kilograms) {
        double KILOGRAMS_TO_POUNDS = 2.20462d;
        // The bound is about Double.MAX_VALUE divided by 2.20462. Inputs inside it keep the
        // product finite; anything larger in magnitude is rejected with the value in the message.
        if (kilograms > 8.154208593146736E307D || kilograms < -8.154208593146736E307D) {
            throw new IllegalArgumentException("Kilogram input out of range: " + kilograms);
        }
        return (double)roundToOneDecimal(kilograms * KILOGRAMS_TO_POUNDS);
    }

    /**
     * Divides the value by a per-unit factor: unit 3 divides by 1000 and unit 2 by 1609.3445. So
     * 5000 with unit 3 gives 5.0, and 3218.69 with unit 2 gives about 2.0.
     */
    public static double convertToMeters(int unit, double value) {
        double KILOMETERS_TO_METERS = 1000.0D;
        double MILES_TO_METERS = 1609.3444978925634D;
        // Switching on unit - 1 makes case 2 mean unit 3 and case 1 mean unit 2. Any other unit,
        // such as 0 or 1, reaches the default and throws, naming the unit through
        // FutureValues.unitName.
        switch(unit - 1) {
            case 2:
                return value / KILOMETERS_TO_METERS;
            case 1:
                return value / MILES_TO_METERS;
            default:
                throw new IllegalArgumentException("Unknown unit: ".concat(FutureValues.unitName(unit)));
        }
    }

    /**
     * Multiplies by 39.3701 for unit 2 and by 100 for any other unit, so 1.8 gives about 70.87
     * with unit 2 and 180.0 with unit 3. Unlike convertToMeters it never throws.
     */
    public static double convertToInches(int unit, double value) {
        double METERS_TO_CENTIMETERS = 100.0D;
        double METERS_TO_INCHES = 39.3701D;
        return value * (unit - 1 != 1 ? METERS_TO_CENTIMETERS : METERS_TO_INCHES);
    }

    /**
     * Both plural-aware pieces are formatted before the branch. The branch then returns one of
     * them or joins both through a two-argument string resource. Seconds are dropped.
     */
    public static String formatDurationShort(Context context, Duration duration) {
        long hours = duration.toHours();
        // toHours counts whole hours without wrapping at 24, and the remainder keeps minutes in 0
        // to 59 for non-negative durations: 1500 minutes give 25 hours and 0 minutes.
        long minutes = duration.toMinutes() % 60;

        String hoursFormatted = MessageFormats.formatPlural(context, 2132017652, "count", hours);
        String minutesFormatted = MessageFormats.formatPlural(context, 2132017789, "count", minutes);
        // Traced cases: 90 minutes give 1 and 30, so both parts are joined. 120 minutes give 2 and
        // 0, so only the hours text is returned. 45 minutes, and a zero duration, return only the
        // minutes text.
        if (hours > 0 && minutes > 0) {
            return context.getString(2132017653, hoursFormatted, minutesFormatted);
        } else if (hours > 0) {
            return hoursFormatted;
        } else {
            return minutesFormatted;
        }
    }

    /**
     * Uses the same hour and minute split and branch order as formatDurationShort. Here the
     * numbers go through an integer NumberFormat, and each branch fills its own string resource
     * with them.
     */
    public static String formatDurationNumeric(Context context, Duration duration) {
        long hours = duration.toHours();
        long minutes = duration.toMinutes() % 60;

        // getIntegerInstance follows the default locale, so digits and grouping vary; 1500 hours
        // may read "1,500".
        NumberFormat formatter = NumberFormat.getIntegerInstance();
        String hoursFormatted = formatter.format(hours);
        String minutesFormatted = formatter.format(minutes);
        if (hours > 0 && minutes > 0) {
            return context.getString(2132017654, hoursFormatted, minutesFormatted);
        } else if (hours > 0) {
            return context.getString(2132017651, hoursFormatted);
        } else {
            return context.getString(2132017788, minutesFormatted);
        }
    }

    /**
     * Chooses one string resource per key and resolves it against the context only once, at the
     * end. Keys must match exactly, case included.
     */
    public static String getActivityName(Context context, String activityType) {
        int stringResource;
        switch (activityType) {
            case "workout":
                stringResource = 2132018281;
                break;

            case "back_extension":
                stringResource = 2132017229;
                break;

            case "badminton":
                stringResource = 2132017235;
                break;

            case "barbell_shoulder_press":
                stringResource = 2132017238;
                break;

            case "bench_press":
                stringResource = 2132017248;
                break;

            case "bench_sit_up":
                stringResource = 2132017249;
                break;

            case "biking":
                stringResource = 2132017250;
                break;

            case "biking_stationary":
                stringResource = 2132017251;
                break;

            case "baseball":
                stringResource = 2132017246;
                break;

            case "basketball":
                stringResource = 2132017247;
                break;

            case "boot_camp":
                stringResource = 2132017286;
                break;

            case "boxing":
                stringResource = 2132017298;
                break;

            case "burpee":
                stringResource = 2132017300;
                break;

            case "calisthenics":
                stringResource = 2132017303;
                break;

            case "cricket":
                stringResource = 2132017402;
                break;

            case "crunch":
                stringResource = 2132017404;
                break;

            case "dancing":
                stringResource = 2132017411;
                break;

            case "deadlift":
                stringResource = 2132017438;
                break;

            case "dumbbell_curl_left_arm":
                stringResource = 2132017494;
                break;

            case "dumbbell_curl_right_arm":
                stringResource = 2132017495;
                break;

            case "dumbbell_front_raise":
                stringResource = 2132017496;
                break;

            case "dumbbell_lateral_raise":
                stringResource = 2132017497;
                break;

            case "dumbbell_triceps_extension_left_arm":
                stringResource = 2132017499;
                break;

            case "dumbbell_triceps_extension_right_arm":
                stringResource = 2132017500;
                break;

            case "dumbbell_triceps_extension_two_arm":
                stringResource = 2132017501;
                break;

            case "elliptical":
                stringResource = 2132017508;
                break;

            case "exercise_class":
                stringResource = 2132017526;
                break;

            case "fencing":
                stringResource = 2132017554;
                break;

            case "football_american":
                stringResource = 2132017568;
                break;

            case "football_australian":
                stringResource = 2132017569;
                break;

            case "forward_twist":
                stringResource = 2132017572;
                break;

            case "frisbee_disc":
                stringResource = 2132017573;
                break;

            case "golf":
                stringResource = 2132017595;
                break;

            case "guided_breathing":
                stringResource = 2132017598;
                break;

            case "gymnastics":
                stringResource = 2132017599;
                break;

            case "handball":
                stringResource = 2132017600;
                break;

            case "high_intensity_interval_training":
                stringResource = 2132017638;
                break;

            case "hiking":
                stringResource = 2132017639;
                break;

            case "ice_hockey":
                stringResource = 2132017659;
                break;

            case "ice_skating":
                stringResource = 2132017660;
                break;

            case "jumping_jack":
                stringResource = 2132017673;
                break;

            case "jump_rope":
                stringResource = 2132017672;
                break;

            case "lat_pull_down":
                stringResource = 2132017681;
                break;

            case "lunge":
                stringResource = 2132017694;
                break;

            case "meditation":
                stringResource = 2132017765;
                break;

            case "martial_arts":
                stringResource = 2132017731;
                break;

            case "paddling":
                stringResource = 2132017930;
                break;

            case "para_gliding":
                stringResource = 2132017932;
                break;

            case "pilates":
                stringResource = 2132017953;
                break;

            case "plank":
                stringResource = 2132017954;
                break;

            case "racquetball":
                stringResource = 2132017976;
                break;

            case "rock_climbing":
                stringResource = 2132018026;
                break;

            case "roller_hockey":
                stringResource = 2132018027;
                break;

            case "rowing":
                stringResource = 2132018028;
                break;

            case "rowing_machine":
                stringResource = 2132018029;
                break;

            case "rugby":
                stringResource = 2132018030;
                break;

            case "running":
                stringResource = 2132018031;
                break;

            case "running_treadmill":
                stringResource = 2132018032;
                break;

            case "sailing":
                stringResource = 2132018033;
                break;

            case "scuba_diving":
                stringResource = 2132018039;
                break;

            case "skating":
                stringResource = 2132018081;
                break;

            case "skiing":
                stringResource = 2132018082;
                break;

            case "snowboarding":
                stringResource = 2132018108;
                break;

            case "snowshoeing":
                stringResource = 2132018109;
                break;

            case "soccer":
                stringResource = 2132018110;
                break;

            case "softball":
                stringResource = 2132018112;
                break;

            case "squash":
                stringResource = 2132018126;
                break;

            case "squat":
                stringResource = 2132018127;
                break;

            case "stair_climbing":
                stringResource = 2132018128;
                break;

            case "stair_climbing_machine":
                stringResource = 2132018129;
                break;

            case "stretching":
                stringResource = 2132018139;
                break;

            case "strength_training":
                stringResource = 2132018138;
                break;

            case "surfing":
                stringResource = 2132018143;
                break;

            case "swimming_open_water":
                stringResource = 2132018149;
                break;

            case "swimming_pool":
                stringResource = 2132018151;
                break;

            case "table_tennis":
                stringResource = 2132018154;
                break;

            case "tennis":
                stringResource = 2132018187;
                break;

            case "upper_twist":
                stringResource = 2132018231;
                break;

            case "volleyball":
                stringResource = 2132018259;
                break;

            case "walking":
                stringResource = 2132018263;
                break;

            case "water_polo":
                stringResource = 2132018264;
                break;

            case "weightlifting":
                stringResource = 2132018274;
                break;

            case "wheelchair":
                stringResource = 2132018276;
                break;

            case "yoga":
                stringResource = 2132018290;
                break;

            // An unlisted key throws rather than returning a fallback label. A null key already
            // throws NullPointerException at the switch, as switching on a null String does.
            default:
                throw new IllegalArgumentException("Unknown activity type " + activityType);
        }
        return context.getString(stringResource);
    }

    /**
     * Returns 2 when the enum's ordinal is 1 and 3 for any other constant. The result depends on
     * declaration order, so reordering LengthUnitSystem's constants changes it. A null argument
     * throws NullPointerException.
     */
    public static int lengthUnitCode(LengthUnitSystem lengthUnit) {
        if (lengthUnit.ordinal() != 1) {
            return 3;
        }
        return 2;
    }

    /**
     * Registers one listener per event class on the source, all sharing the same host. Four are
     * AutoDeleteEventHandler instances told apart by the integers 11 to 14. BooleanParameter
     * events get their own handler type.
     */
    public static void registerTypes(EventSource context, EventHost scoped) {
        Preconditions2.addListener(context, EventBuilder.class, new AutoDeleteEventHandler(scoped, 11));
        Preconditions2.addListener(context, TimeRangeSelectedEvent.class, new AutoDeleteEventHandler(scoped, 12));
        Preconditions2.addListener(context, BooleanParameter.class, new BooleanParameterHandler(scoped));
        Preconditions2.addListener(context, ScreenEvent.class, new AutoDeleteEventHandler(scoped, 13));
        Preconditions2.addListener(context, ConfirmDeletionEvent.class, new AutoDeleteEventHandler(scoped, 14));
    }

    /**
     * Finds a child of the holder's view and attaches a ViewClickListener for the target with the
     * integer 14. The holder's view field is cast to View, so it must hold one.
     */
    public static void bindClickListener(ViewBinder viewHolder, ClickTarget target) {
        viewHolder.attach(((View) viewHolder.view).findViewById(2131362379), new ViewClickListener(target, 14));
    }
}
