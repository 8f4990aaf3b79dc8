/*
 * Groups health data into seven categories, each carrying a list of data type definitions, a list
 * of permission types, a title string resource and an icon resource. Lookup by enum name goes
 * through a map built once at class initialization. Lookup by definition or permission scans that
 * map's values for the first category whose list contains the argument. Each lookup throws
 * IllegalArgumentException when nothing matches. getIcon loads the icon and tints it with the
 * theme's primary color.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.Iterator;

/**
 * Defines which {@link HealthDataType} and {@link DataTypeDefinition} objects are associated with
 * each {@link DataCategory}.
 */
public enum DataCategory implements HealthDataCategory {

    /** Activity data. */
    ACTIVITY(
            CategoryDataTypes.activityDataTypes,
            CategoryDataTypes.activityPermissions,
            R.string.data_category_activity_title,
            R.drawable.ic_activity_data_category_96dp),
    /** Body measurements. */
    BODY_MEASUREMENTS(
            CategoryDataTypes.bodyMeasurementDataTypes,
            CategoryDataTypes.bodyMeasurementPermissions,
            R.string.body_measurements_title,
            R.drawable.ic_body_measurements_96dp),
    /** Sleep activity. */
    SLEEP(
            CategoryDataTypes.sleepDataTypes,
            CategoryDataTypes.sleepPermissions,
            R.string.data_category_sleep_title,
            R.drawable.sleep_category),
    /** Vitals. */
    VITALS(
            CategoryDataTypes.vitalsDataTypes,
            CategoryDataTypes.vitalsPermissions,
            R.string.vitals_title,
            R.drawable.vitals_category),
    /** Cycle tracking. */
    CYCLE_TRACKING(
            CategoryDataTypes.cycleTrackingDataTypes,
            CategoryDataTypes.cycleTrackingPermissions,
            R.string.cycle_tracking_title,
            R.drawable.cycle_tracking_category),
    /** Nutrition and hydration. */
    NUTRITION(
            CategoryDataTypes.nutritionDataTypes,
            CategoryDataTypes.nutritionPermissions,
            R.string.nutrition_title,
            R.drawable.nutrition),
    /** Wellness activity. */
    WELLNESS(
            CategoryDataTypes.wellnessDataTypes,
            CategoryDataTypes.wellnessPermissions,
            R.string.data_category_wellness_title,
            R.drawable.wellness_data_category_96dp);

    /**
     * Built after all seven constants exist, because Java creates enum constants before running
     * later static initializers. The keys are the constants' name() strings, so fromName("SLEEP")
     * returns SLEEP.
     */
    private static final ImmutableMap categoriesByName = initialize();

    public final ImmutableList dataTypes;
    public final ImmutableList permissionGroups;
    // Spelling some callers use for permissionGroups.
    public final ImmutableList types;
    public final int titleResId;
    private final int iconResId;

    DataCategory(
            ImmutableList dataTypes,
            ImmutableList permissionGroups,
            @StringRes int titleResId,
            @DrawableRes int iconResId) {
        this.dataTypes = dataTypes;
        this.permissionGroups = permissionGroups;
        // types and permissionGroups hold the same list object, so the two fields can never
        // disagree.
        this.types = permissionGroups;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    /**
     * Scans categories in the map's value order and returns the first whose dataTypes contains the
     * definition. With no match, the exception message includes the definition's name.
     */
    public static DataCategory forDataType(DataTypeDefinition definition) {
        Iterator iterator = ((ImmutableList) categoriesByName.values()).listIterator();
        while (iterator.hasNext()) {
            final DataCategory category = (DataCategory) iterator.next();
            if (category.dataTypes.contains(definition)) {
                return category;
            }
        }
        throw new IllegalArgumentException("Category for data type ".concat(definition.getName()));
    }

    /**
     * Finds the category object associated with a name.
     *
     * @throws IllegalArgumentException if no category is associated with {@code name}.
     */
    public static DataCategory fromName(String name) {
        DataCategory category = (DataCategory) categoriesByName.get(name);
        if (category == null) {
            // String.valueOf keeps building the message from throwing when name is null.
            throw new IllegalArgumentException("No category named ".concat(String.valueOf(name)));
        }
        return category;
    }

    /**
     * Mirrors forDataType but tests permissionGroups, and names the permission in the exception
     * message.
     */
    public static DataCategory forPermissionGroup(HealthDataType permissionGroup) {
        Iterator iterator = ((ImmutableList) categoriesByName.values()).listIterator();
        while (iterator.hasNext()) {
            final DataCategory category = (DataCategory) iterator.next();
            if (category.permissionGroups.contains(permissionGroup)) {
                return category;
            }
        }
        throw new IllegalArgumentException(
                "Category for permission group " + permissionGroup.name());
    }

    // Spelling some callers use.
    public static DataCategory fromDataType(HealthDataType permissionGroup) { return forPermissionGroup(permissionGroup); }

    public Drawable getIcon(Context context) {
        // mutate() gives this drawable its own state, so setting a color filter on it does not
        // tint other drawables loaded from the same resource.
        final Drawable drawable = context.getDrawable(iconResId)
                .mutate();
        int color = Converters.resolveThemeColor(context, R.attr.colorPrimary);
        // Tints the icon, using the blend mode API where the platform has it.
        ColorFilter filter = null;
        // BlendModeColorFilter first exists at API level 29; older platforms use
        // PorterDuffColorFilter. SRC_IN in both keeps the icon's shape and alpha and replaces its
        // colors with the theme color.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendMode mode = BlendMode.SRC_IN;
            if (mode != null) {
                filter = new BlendModeColorFilter(color, mode);
            }
        } else {
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            if (mode != null) {
                filter = new PorterDuffColorFilter(color, mode);
            }
        }
        drawable.setColorFilter(filter);
        return drawable;
    }

    /**
     * Inserts the constants in declaration order, one put per constant. A new constant needs its
     * own put here, or the name and membership lookups will not see it.
     */
    private static ImmutableMap initialize() {
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        builder.put(ACTIVITY.name(), ACTIVITY);
        builder.put(BODY_MEASUREMENTS.name(), BODY_MEASUREMENTS);
        builder.put(SLEEP.name(), SLEEP);
        builder.put(VITALS.name(), VITALS);
        builder.put(CYCLE_TRACKING.name(), CYCLE_TRACKING);
        builder.put(NUTRITION.name(), NUTRITION);
        builder.put(WELLNESS.name(), WELLNESS);
        return builder.build();
    }
}
