/*
 * Used as a Consumer over map entries: each call copies one entry into the map of the builder's
 * StatsMessage.
 */
package unnamed;

import java.util.Map;
import java.util.function.Consumer;

/** Puts one key/usage entry into the StatsMessage being built. */
public final class StatsEntryWriter implements Consumer<Map.Entry<String, Object>> {
    private final ProtoBuilder builder;

    public StatsEntryWriter(ProtoBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Map.Entry<String, Object> entry) {
        builder.copyOnWrite();
        StatsMessage message = (StatsMessage) builder.instance;
        // The map starts as the shared EMPTY_MAP_FIELD, so it is swapped for a mutable copy before
        // the first put.
        if (!message.values.isMutable) {
            message.values = message.values.mutableCopy();
        }
        message.values.put(entry.getKey(), entry.getValue());
    }
}
