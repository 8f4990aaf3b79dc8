/*
 * Holds two multimaps from data type to string IDs and ships them as Parcelable Bundles. One
 * constructor builds both maps from the builders in a Holder and fails its argument check when
 * both are empty. The other rebuilds them from Bundles, which is how ParcelCreator type 4 restores
 * an instance. writeToParcel flattens each map into a Bundle keyed by the data type's name, so the
 * two paths round-trip through getName and SampleChecks.toKey.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Parcelable that holds two multimaps of IDs keyed by data type. */
public final class IdPair extends ParcelableBase {
    private final KeyedResults firstIds;
    private final KeyedResults secondIds;

    public IdPair(Holder entityHolderPair) {
        this.firstIds = ((KeyedResultsBuilder) entityHolderPair.owner).build();
        this.secondIds = ((KeyedResultsBuilder) entityHolderPair.delegate).build();
        Preconditions2.checkArgument(
                !firstIds.isEmpty() || !secondIds.isEmpty(), "At least one ID is required");
    }

    /**
     * Applies no non-empty check, so a parcel carrying two empty bundles yields an IdPair with no
     * IDs.
     */
    public IdPair(Bundle firstIds, Bundle secondIds) {
        this.firstIds = idsFromBundle(firstIds);
        this.secondIds = idsFromBundle(secondIds);
    }

    /**
     * Keys with a null or empty array are dropped: a bundle mapping k1 to [a, b] and k2 to []
     * keeps only k1 with two IDs. The bundle itself must be non-null, or keySet throws
     * NullPointerException.
     */
    private static KeyedResults idsFromBundle(Bundle bundle) {
        KeyedResultsBuilder entityStore = new KeyedResultsBuilder();
        for (String key : bundle.keySet()) {
            String[] strArr = bundle.getStringArray(key);
            if (strArr != null && strArr.length > 0) {
                entityStore.putAll(SampleChecks.toKey(key), strArr);
            }
        }

        return entityStore.build();
    }

    public final Map getSecondMap() {
        return secondIds.map;
    }

    public final Map getFirstMap() {
        return firstIds.map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdPair)) {
            return false;
        }

        IdPair other = (IdPair) obj;
        return Objects.equals(firstIds, other.firstIds)
                && Objects.equals(secondIds, other.secondIds);
    }

    @Override
    public int hashCode() {
        // Hashes only firstIds, which stays consistent with equals because equal pairs always
        // share equal firstIds.
        return Objects.hashCode(firstIds);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        KeyedResults firstIds = this.firstIds;
        int x = dmf.m(parcel);

        // Field ids 1 and 2 match the ids ParcelCreator case 4 reads into the first and second
        // bundles.
        Bundle firstIdsBundle = new Bundle(firstIds.size);
        Iterator firstIterator = firstIds.map.entrySet().iterator();
        while (firstIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) firstIterator.next();
            firstIdsBundle.putStringArray(
                    ((DataTypeDefinition) entry.getKey()).getName(),
                    (String[]) ((Collection) entry.getValue()).toArray(new String[0]));
        }
        dmf.t(parcel, 1, firstIdsBundle);

        KeyedResults secondIds = this.secondIds;
        Bundle secondIdsBundle = new Bundle(secondIds.size);
        Iterator secondIterator = secondIds.map.entrySet().iterator();
        while (secondIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) secondIterator.next();
            secondIdsBundle.putStringArray(
                    ((DataTypeDefinition) entry.getKey()).getName(),
                    (String[]) ((Collection) entry.getValue()).toArray(new String[0]));
        }
        dmf.t(parcel, 2, secondIdsBundle);

        dmf.o(parcel, x);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);
}
