// Stand-in for the flag library's merge of a stored response with a new one: only the members this app calls.
package unnamed;

import java.util.function.BiFunction;

/**
 * For ConcurrentMap.compute: appends the new serialized response to the stored one. Serialized
 * protos concatenate into their merge, so the stored bytes read as both responses merged.
 */
public final class ResponseMergeFunction implements BiFunction<Object, Object, Object> {
    private final byte[] bytes;

    /** kind: the caller's variant number (5); this stand-in has only the merge. */
    public ResponseMergeFunction(byte[] bytes, int kind) {
        this.bytes = bytes;
    }

    @Override
    public Object apply(Object key, Object stored) {
        if (stored == null) {
            return bytes;
        }
        byte[] old = (byte[]) stored;
        byte[] merged = new byte[old.length + bytes.length];
        System.arraycopy(old, 0, merged, 0, old.length);
        System.arraycopy(bytes, 0, merged, old.length, bytes.length);
        return merged;
    }
}
