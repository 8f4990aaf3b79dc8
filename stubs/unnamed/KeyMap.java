// Stand-in for the collection library's open-addressing hash map: only the members this app calls.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Keys and values sit in parallel arrays of {@code 2^k - 1} slots. One control byte per slot is
 * packed eight to a long in {@link #metadata}: a byte below 0x80 marks a full slot, 0x80 an empty
 * one, and the byte after the last slot is a 0xFF sentinel. Callers walk the arrays directly.
 */
public final class KeyMap {
    private static final int EMPTY = 0x80;

    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    private int size;

    public KeyMap() {
        init(7);
    }

    private void init(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = new long[(capacity + 8) / 8 + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
        setControl(capacity, 0xFF);
        size = 0;
    }

    private int control(int slot) {
        return (int) ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF);
    }

    private void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int hash(Object key) {
        int h = Objects.hashCode(key) * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    private int find(Object key) {
        int capacity = keys.length;
        int slot = Math.floorMod(hash(key), capacity);
        for (int probes = 0; probes < capacity; probes++) {
            int control = control(slot);
            if (control == EMPTY) {
                return -1;
            }
            if (control < EMPTY && Objects.equals(keys[slot], key)) {
                return slot;
            }
            slot = slot + 1 == capacity ? 0 : slot + 1;
        }
        return -1;
    }

    public int size() {
        return size;
    }

    public boolean containsKey(Object key) {
        return find(key) >= 0;
    }

    public Object get(Object key) {
        int slot = find(key);
        return slot < 0 ? null : values[slot];
    }

    /** Stores {@code value} under {@code key}; returns the value it replaced, or null. */
    public Object put(Object key, Object value) {
        int slot = find(key);
        if (slot >= 0) {
            Object previous = values[slot];
            values[slot] = value;
            return previous;
        }
        if ((size + 1) * 8 > keys.length * 7) {
            Object[] oldKeys = keys;
            Object[] oldValues = values;
            long[] oldMetadata = metadata;
            init(keys.length * 2 + 1);
            for (int i = 0; i < oldKeys.length; i++) {
                if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF) < EMPTY) {
                    insert(oldKeys[i], oldValues[i]);
                }
            }
        }
        insert(key, value);
        return null;
    }

    private void insert(Object key, Object value) {
        int capacity = keys.length;
        int h = hash(key);
        int slot = Math.floorMod(h, capacity);
        while (control(slot) != EMPTY) {
            slot = slot + 1 == capacity ? 0 : slot + 1;
        }
        keys[slot] = key;
        values[slot] = value;
        setControl(slot, h & 0x7F);
        size++;
    }
}
