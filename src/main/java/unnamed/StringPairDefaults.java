/*
 * Shared string-to-string entry writer used in SleepSubtypeSchema's schema description.
 */
package unnamed;

final class StringPairDefaults {
    static final ProtoFieldWriter defaultStringPair = new ProtoFieldWriter(FieldType.STRING, "", FieldType.STRING, "");
}
