// Stand-in for Guava's ImmutableList/ImmutableSet/ImmutableMap collectors.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.function.Function;
import java.util.stream.Collector;

/** Stream collectors into the immutable collections, keeping encounter order. */
@SuppressWarnings("rawtypes")
public final class ImmutableSetCollector {

    /**
     * Null stream elements are kept here and in TO_SET, where Guava's collectors throw
     * NullPointerException.
     */
    public static final Collector<Object, ?, ImmutableList> TO_LIST = Collector.of(
            ArrayList::new,
            ArrayList::add,
            (a, b) -> {
                a.addAll(b);
                return a;
            },
            list -> ImmutableList.copyOf(list));

    public static final Collector<Object, ?, ImmutableIntSet> TO_SET = Collector.of(
            LinkedHashSet::new,
            LinkedHashSet::add,
            (a, b) -> {
                a.addAll(b);
                return a;
            },
            set -> ImmutableIntSet.copyOf(set));

    // Spelling some callers use.
    public static <T, K, V> Collector<T, ?, ImmutableMap<K, V>> a(
            Function<? super T, ? extends K> keyFunction, Function<? super T, ? extends V> valueFunction) {
        return toImmutableMap(keyFunction, valueFunction);
    }

    private ImmutableSetCollector() {
    }

    /** Collects into an {@link ImmutableMap}; a repeated key fails the collection. */
    public static <T, K, V> Collector<T, ?, ImmutableMap<K, V>> toImmutableMap(
            Function<? super T, ? extends K> keyFunction,
            Function<? super T, ? extends V> valueFunction) {
        return Collector.of(
                ImmutableMapBuilder<K, V>::new,
                (builder, t) -> builder.put(keyFunction.apply(t), valueFunction.apply(t)),
                (a, b) -> {
                    b.build().forEach(a::put);
                    return a;
                },
                ImmutableMapBuilder::build);
    }
}
