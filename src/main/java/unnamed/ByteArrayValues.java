/*
 * Stores one key with one or more byte-array values, keeping the volatile field either as a single
 * array or as an array of arrays. addValue either replaces everything or appends a value whose
 * contents differ from all stored ones, publishing through a compare-and-set retry loop. writeTo
 * reads the field once and emits one entry per stored value.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ByteArrayValues implements Comparable {
    public static final int NONE = 0;
    /**
     * Gives atomic set and compare-and-set access to the field d by reflection, so the name string
     * must match that declaration and the field must stay volatile.
     */
    private static final AtomicReferenceFieldUpdater<ByteArrayValues, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ByteArrayValues.class, Object.class, "d");
    public final String key;
    // Holds a single byte[] or a byte[][]; the updater looks this field up by its name.
    private volatile Object d;

    public ByteArrayValues(String key, byte[] values) {
        this.key = key;
        this.d = values;
    }

    /**
     * With overwriteValues true, the field becomes the lone value and every earlier value is
     * dropped. Otherwise the value is appended only if no stored array has equal contents,
     * compared with Arrays.equals rather than identity.
     */
    public final void addValue(byte[] value, boolean overwriteValues) {
        if (!overwriteValues) {
            // The scan restarts at the first entry on every retry, since the array may have been replaced.
            int i = 0;
            Object oldValues;
            byte[][] newValues;
            // Each attempt reads a snapshot, builds a new array without touching it, and publishes
            // only if the field still holds that snapshot; a concurrent change forces a rescan.
            // Example: holding {A, B}, adding C publishes {A, B, C}, while adding a copy of A
            // returns with no write.
            do {
                oldValues = this.d;
                i = 0;
                if (!(oldValues instanceof byte[])) {
                    byte[][] array = (byte[][]) oldValues;
                    int length;
                    while (true) {
                        length = array.length;
                        if (i >= length) {
                            break;
                        } else if (Arrays.equals(value, array[i])) {
                            return;
                        } else {
                            i++;
                        }
                    }
                    // copyOf leaves the snapshot unmodified, so readers holding it never see the
                    // appended slot.
                    newValues = Arrays.copyOf(array, length + 1);
                    newValues[length] = value;
                } else {
                    byte[] single = (byte[]) oldValues;
                    if (Arrays.equals(value, single)) {
                        return;
                    }
                    // A single stored value becomes a two-element array on the second distinct
                    // add.
                    newValues = new byte[][]{single, value};
                    // The new array keeps this value at index 0.
                    i = 1;
                }
            } while (!DateFormatter.compareAndSet(VALUE_UPDATER, this, oldValues, newValues));
            return;
        }
        VALUE_UPDATER.set(this, value);
    }

    /**
     * The field is read once so the loop works on one consistent shape; a single array is wrapped
     * so both shapes share the loop, and each value yields an entry built from packages, key and
     * that value.
     */
    public final void writeTo(String packages, PermissionSetBuilder flagValuesSet) {
        byte[][] array;
        Object values = this.d;
        if (values instanceof byte[]) {
            array = new byte[][]{(byte[]) values};
        } else {
            byte[][] splitValues = (byte[][]) values;
            array = splitValues;
        }
        for (byte[] value : array) {
            flagValuesSet.add(AppInfoViews.newEntry(packages, this.key, value));
        }
    }

    public final void update(byte[] value, boolean overwriteValues) { addValue(value, overwriteValues); } // Spelling some callers use.

    public final void collectInto(String packages, PermissionSetBuilder flagValuesSet) { writeTo(packages, flagValuesSet); } // Spelling some callers use.

    /**
     * The argument must be a String key, not another instance; any other type fails the cast with
     * ClassCastException, and ordering follows String.compareTo on key.
     */
    @Override
    public final int compareTo(Object obj) {
        return this.key.compareTo((String) obj);
    }
}
