/*
 * Builds the list preferences of the unit settings screen and holds what they need to load and
 * save units. Each preference pairs localized labels with the matching enum numbers, as strings,
 * for its entry values. A change flows through a TracedPreferenceListener to a UnitPeerPair, whose
 * converter saves the choice while saveCallbacks logs failures. unitsCallbacks writes the loaded
 * values back into the five public preference fields, so those must be assigned before it runs.
 */
package unnamed;

import android.content.Context;

import android.preference.ListPreference;

import com.google.android.apps.healthdata.data.ui.shared.units.UnitSettingFragment;

import java.util.Optional;

/**
 * Peer of {@link UnitSettingFragment} that builds the unit preferences.
 */
public final class UnitSettingFragmentPeer {

    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/data/ui/shared/units/UnitSettingFragmentPeer");
    public final UnitSettingFragment fragment;
    public final UnitsDataStore dataStore;
    public final FragmentNavigator viewBinder;
    public final Repository fragmentManager;

    private final ClickListener2 executor;
    public final CardBinder cardBinder;
    public final Optional optionalHandler;
    public final SessionAdapterFactory analytics;
    public final DataSourceManager resources;
    public final UnitsCallbacks unitsCallbacks;
    public final SaveUnitsCallbacks saveCallbacks;
    public ListPreference distancePreference;
    public ListPreference weightPreference;
    public ListPreference heightPreference;
    public ListPreference energyPreference;
    public ListPreference temperaturePreference;

    public UnitSettingFragmentPeer(UnitSettingFragment fragment, UnitsDataStore dataStore, FragmentNavigator viewBinder,
           Repository fragmentManager, ClickListener2 executor,CardBinder cardBinder,Optional optionalHandler,
           SessionAdapterFactory analytics,DataSourceManager resources) {
        // Both callbacks are built first. UnitsCallbacks only stores this reference here and reads
        // the peer's fields later, in onSuccess.
        this.unitsCallbacks = new UnitsCallbacks(this);
        this.saveCallbacks = new SaveUnitsCallbacks();
        this.fragment = fragment;
        this.dataStore = dataStore;
        this.viewBinder = viewBinder;
        this.fragmentManager = fragmentManager;
        this.executor = executor;
        this.cardBinder = cardBinder;
        this.optionalHandler = optionalHandler;
        this.analytics = analytics;
        this.resources = resources;
    }

    /**
     * Decimal form of the enum's number, so number 2 gives "2". UnitParser reads it back with
     * Integer.parseInt, and UnitsCallbacks passes it to setValue, so all three must agree on this
     * form.
     */
    public static String unitToString(EnumLite value) {
        return Integer.toString(value.getNumber());
    }

    // Builds a ListPreference for the unit setting named by the key pref.
    public final ListPreference createUnitPreference(String pref, int pref2, Context context, UnitConverter converter, String str3) {
        // pref2 is a string resource id used for both the title and the dialog title. str3 is only
        // handed to the TracedPreferenceListener.
        ListPreference listPreference = new ListPreference(context, null);
        UnitSettingFragment fragment = this.fragment;
        String title = fragment.getString(pref2);
        // Not saved to SharedPreferences. The shown value comes from the units store through
        // unitsCallbacks, and changes are saved through the listener.
        listPreference.setPersistent(false);
        if (listPreference.isIconSpaceReserved()) {
            listPreference.setIconSpaceReserved(false);
        }
        listPreference.setKey(pref);
        listPreference.setTitle(title);
        listPreference.setDialogTitle(title);
        // ListPreference replaces %s with the entry text of the current value, so the summary
        // follows the selection.
        listPreference.setSummary("%s");
        // A key with no case leaves both arrays empty, giving a dialog with no choices. A null key
        // throws NullPointerException at the switch.
        CharSequence[] empty1 = new CharSequence[0];
        CharSequence[] empty2 = new CharSequence[0];

        // Labels and values pair up by index, so each pair of arrays must list units in the same
        // order. Distance and height share the same two length values.
        switch (pref) {
            case "DISTANCE_UNIT_PREF_KEY":
                empty1 = new CharSequence[]{
                        fragment.getString(R.string.unit_setting_unit_metric_distance),
                        fragment.getString(R.string.unit_setting_unit_imperial_distance)};
                empty2 = new CharSequence[]{
                        unitToString(LengthUnitSystem.METRIC_LENGTH_UNIT_SYSTEM),
                        unitToString(LengthUnitSystem.IMPERIAL_LENGTH_UNIT_SYSTEM)};
                break;
            case "ENERGY_UNIT_PREF_KEY":
                empty1 = new CharSequence[]{
                        fragment.getString(R.string.unit_setting_unit_calorie),
                        fragment.getString(R.string.unit_setting_unit_kilojoule)};
                empty2 = new CharSequence[]{
                        unitToString(EnergyUnit.CALORIE),
                        unitToString(EnergyUnit.KILOJOULE)};
                break;
            case "HEIGHT_UNIT_PREF_KEY":
                empty1 = new CharSequence[]{
                        fragment.getString(2132017633),
                        fragment.getString(2132017632)};
                empty2 = new CharSequence[]{
                        unitToString(LengthUnitSystem.METRIC_LENGTH_UNIT_SYSTEM),
                        unitToString(LengthUnitSystem.IMPERIAL_LENGTH_UNIT_SYSTEM)};
                break;
            case "TEMPERATURE_UNIT_PREF_KEY":
                empty1 = new CharSequence[]{
                        fragment.getString(R.string.unit_setting_unit_celsius),
                        fragment.getString(R.string.unit_setting_unit_fahrenheit),
                        fragment.getString(R.string.unit_setting_unit_kelvin)};
                empty2 = new CharSequence[]{
                        unitToString(TemperatureUnit.CELSIUS),
                        unitToString(TemperatureUnit.FAHRENHEIT),
                        unitToString(TemperatureUnit.KELVIN)};
                break;
            case "WEIGHT_UNIT_PREF_KEY":
                empty1 = new CharSequence[]{
                        fragment.getString(R.string.unit_setting_unit_kilogram),
                        fragment.getString(2132018271),
                        fragment.getString(2132018270)};
                empty2 = new CharSequence[]{
                        unitToString(WeightUnitSystem.METRIC_SYSTEM),
                        unitToString(WeightUnitSystem.UK_IMPERIAL_SYSTEM),
                        unitToString(WeightUnitSystem.US_IMPERIAL_SYSTEM)};
                break;
        }

        listPreference.setEntries(empty1);
        listPreference.setEntryValues(empty2);
        // The listener wraps a UnitPeerPair around the given converter. The pair hands the new
        // text to the converter and listens for the save with saveCallbacks.
        listPreference.setOnPreferenceChangeListener(new TracedPreferenceListener(this.executor, str3, new UnitPeerPair(this, converter)));
        return listPreference;
    }
}
