// Stand-in for protobuf-lite's extension/value pair that an extendable builder takes: only the members this app calls.
package unnamed;

/** One extension and the value to set for it. */
public final class ExtensionEntry {
    public final GeneratedExtension extension;
    public final Object value;

    public ExtensionEntry(GeneratedExtension extension, Object value) {
        this.extension = extension;
        this.value = extension.validate(value);
    }
}
