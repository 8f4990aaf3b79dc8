/*
 * Turns the text of a chosen list entry into a unit enum, writes it to the units store and returns
 * the future of that write. unitType picks the enum and the FunctionDispatcher tag: 0 is weight, 1
 * and 2 are length with tags 2 and 3, 3 is energy, and any other value is temperature. Every
 * branch parses with Integer.parseInt and rejects numbers that forNumber does not know. It then
 * updates the store on its executor and registers the write with settingsClient under DATA_KEY.
 */
package unnamed;

// Parses a unit number from a preference value and stores it.
public final class UnitParser implements UnitConverter {
    private final int unitType;
    public final UnitSettingFragmentPeer peer;

    public UnitParser(UnitSettingFragmentPeer peer, int unitType) {
        this.unitType = unitType;
        this.peer = peer;
    }

    @Override
    public final FutureResult convert(String str) {
        int i = this.unitType;
        if (i == 0) {
            // The text is the decimal enum number written by unitToString, so "2" parses back to
            // 2. Non-numeric text throws NumberFormatException before anything is stored.
            WeightUnitSystem forNumber = WeightUnitSystem.forNumber(Integer.parseInt(str));
            Preconditions2.checkNotNull(forNumber);
            UnitSettingFragmentPeer peer = this.peer;
            FunctionDispatcher apply = new FunctionDispatcher(forNumber, 6);
            UnitsDataStore dataStore = peer.dataStore;
            // The update runs on the store's executor. The same future is tracked and returned, so
            // the caller can attach its own callbacks.
            FutureResult result = dataStore.store.update(apply, dataStore.executor);
            dataStore.settingsClient.track(result, UnitsDataStore.DATA_KEY);
            return result;
        } else if (i == 1) {
            LengthUnitSystem forNumber2 = LengthUnitSystem.forNumber(Integer.parseInt(str));
            Preconditions2.checkNotNull(forNumber2);
            UnitSettingFragmentPeer peer2 = this.peer;
            FunctionDispatcher apply2 = new FunctionDispatcher(forNumber2, 2);
            UnitsDataStore dataStore2 = peer2.dataStore;
            FutureResult result2 = dataStore2.store.update(apply2, dataStore2.executor);
            dataStore2.settingsClient.track(result2, UnitsDataStore.DATA_KEY);
            return result2;
        } else if (i == 2) {
            LengthUnitSystem forNumber3 = LengthUnitSystem.forNumber(Integer.parseInt(str));
            Preconditions2.checkNotNull(forNumber3);
            UnitSettingFragmentPeer peer3 = this.peer;
            FunctionDispatcher apply3 = new FunctionDispatcher(forNumber3, 3);
            UnitsDataStore dataStore3 = peer3.dataStore;
            FutureResult result3 = dataStore3.store.update(apply3, dataStore3.executor);
            dataStore3.settingsClient.track(result3, UnitsDataStore.DATA_KEY);
            return result3;
        } else if (i != 3) {
            TemperatureUnit forNumber4 = TemperatureUnit.forNumber(Integer.parseInt(str));
            Preconditions2.checkNotNull(forNumber4);
            UnitSettingFragmentPeer peer4 = this.peer;
            FunctionDispatcher apply4 = new FunctionDispatcher(forNumber4, 5);
            UnitsDataStore dataStore4 = peer4.dataStore;
            FutureResult result4 = dataStore4.store.update(apply4, dataStore4.executor);
            dataStore4.settingsClient.track(result4, UnitsDataStore.DATA_KEY);
            return result4;
        } else {
            EnergyUnit forNumber5 = EnergyUnit.forNumber(Integer.parseInt(str));
            Preconditions2.checkNotNull(forNumber5);
            UnitSettingFragmentPeer peer5 = this.peer;
            FunctionDispatcher apply5 = new FunctionDispatcher(forNumber5, 4);
            UnitsDataStore dataStore5 = peer5.dataStore;
            FutureResult result5 = dataStore5.store.update(apply5, dataStore5.executor);
            dataStore5.settingsClient.track(result5, UnitsDataStore.DATA_KEY);
            return result5;
        }
    }

}
