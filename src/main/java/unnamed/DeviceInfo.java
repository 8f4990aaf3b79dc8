/*
 * Immutable parcelable value that holds a device's identifier, manufacturer, model and type
 * strings. Equality, hashing and the multi-line toString cover all four fields, and writeToParcel
 * stores them as fields 1 to 4 in constructor order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class DeviceInfo extends ParcelableBase {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);
    public final String identifier;
    public final String manufacturer;
    public final String model;
    public final String type;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceinfo = (DeviceInfo) obj;
        // Objects.equals lets any field be null, and two nulls in the same field count as equal.
        return Objects.equals(identifier, deviceinfo.identifier) && Objects.equals(manufacturer, deviceinfo.manufacturer) && Objects.equals(model, deviceinfo.model) && Objects.equals(type, deviceinfo.type);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{identifier, manufacturer, model, type});
    }

    @Override
    public final String toString() {
        // Prints one labelled line per field, for example "Device\nIdentifier: abc\n..." ending in
        // a newline; a null field prints as null.
        return String.format("Device\nIdentifier: %s\nManufacturer: %s\nModel: %s\nType: %s\n", new Object[]{identifier, manufacturer, model, type});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header index returned here must be passed to endHeader after the four fields are
        // written.
        int idx = ParcelWriter.beginHeader(out);

        ParcelWriter.writeString(out, 1, identifier);
        ParcelWriter.writeString(out, 2, manufacturer);
        ParcelWriter.writeString(out, 3, model);
        ParcelWriter.writeString(out, 4, type);

        ParcelWriter.endHeader(out, idx);
    }

    public DeviceInfo(String identifier, String manufacturer, String model, String type) {
        this.identifier = identifier;
        this.manufacturer = manufacturer;
        this.model = model;
        this.type = type;
    }
}
