// Stand-in for protobuf-lite's MapEntryLite: the key and value kinds and defaults of a map field.
package unnamed;

public final class MapEntryLite {
    public final FieldType keyCodec;
    public final Object keyDefault;
    public final FieldType valueCodec;
    public final Object valueDefault;

    public MapEntryLite(FieldType keyCodec, Object keyDefault, FieldType valueCodec, Object valueDefault) {
        this.keyCodec = keyCodec;
        this.keyDefault = keyDefault;
        this.valueCodec = valueCodec;
        this.valueDefault = valueDefault;
    }
}
