/*
 * Callback for loading the stored unit settings. On success it casts the result to
 * UnitsPreferences and sets the value of each of the peer's five list preferences. On error it
 * logs at severe level, and completion does nothing. The preference fields are read from the peer
 * on each success, so they must already be set, or setValue throws NullPointerException.
 */
package unnamed;

import android.preference.ListPreference;

public final class UnitsCallbacks implements ResultCallback3 {

    final UnitSettingFragmentPeer peer;

    public UnitsCallbacks(UnitSettingFragmentPeer peer) {
        this.peer = peer;
    }


    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        LogApi f = UnitSettingFragmentPeer.logger.atSevere();
        final String NAME = "com/google/android/apps/healthdata/data/ui/shared/units/UnitSettingFragmentPeer$UnitsCallbacks";
        final String PROTO_FILE = "UnitSettingFragmentPeer.java";
        LogSupport.logWithCause(f, "Error retrieving units.", NAME, "onError", '\u015c', PROTO_FILE, th);
    }

    @Override
    public final void onSuccess(Object obj) {
        UnitsPreferences uup = (UnitsPreferences)obj;

        ListPreference listPreference5 = peer.heightPreference;
        LengthUnitSystem a = LengthUnitSystem.forNumber(uup.heightUnit);
        // A stored number that forNumber does not recognize becomes the UNKNOWN constant, so
        // setValue always receives a string instead of failing on null.
        if (a == null) {
            a = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
        }
        // The value string comes from the same unitToString that built the entry values, so a
        // known unit selects its matching entry.
        listPreference5.setValue(UnitSettingFragmentPeer.unitToString(a));

        ListPreference listPreference6 = peer.weightPreference;
        WeightUnitSystem b = WeightUnitSystem.forNumber(uup.weightUnit);
        if (b == null) {
            b = WeightUnitSystem.UNKNOWN_WEIGHT_UNIT_SYSTEM;
        }
        listPreference6.setValue(UnitSettingFragmentPeer.unitToString(b));

        ListPreference listPreference7 = peer.distancePreference;
        LengthUnitSystem c = LengthUnitSystem.forNumber(uup.distanceSystem);
        if (c == null) {
            c = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
        }
        listPreference7.setValue(UnitSettingFragmentPeer.unitToString(c));

        ListPreference listPreference9 = peer.energyPreference;
        EnergyUnit e = EnergyUnit.forNumber(uup.calorieUnit);
        if (e == null) {
            e = EnergyUnit.UNKNOWN_ENERGY_UNIT;
        }
        listPreference9.setValue(UnitSettingFragmentPeer.unitToString(e));

        ListPreference listPreference8 = peer.temperaturePreference;
        TemperatureUnit d = TemperatureUnit.forNumber(uup.temperatureUnit);
        if (d == null) {
            d = TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT;
        }
        listPreference8.setValue(UnitSettingFragmentPeer.unitToString(d));

    }
}
