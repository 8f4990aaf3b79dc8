// Stand-in for the feedback library's product-specific data entry: only the members this app calls.
package unnamed;

public final class StoreEntry {
    public final DataFormat format;
    public final boolean containsPii;
    public final byte[] data;

    public StoreEntry(DataFormat format, boolean containsPii, byte[] data) {
        this.format = format;
        this.containsPii = containsPii;
        this.data = data;
    }
}
