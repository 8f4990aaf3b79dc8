/*
 * Wraps an ItemList as a parcelable request: getValue hands the list to ProtoParcelable, and
 * CREATOR uses factory kind 10.
 */
package unnamed;

import android.os.Parcelable;

/**
 * A request to stop notifications for an action (title).
 */
public final class UnregisterNotificationsRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(10);
    public final ItemList itemList;

    public UnregisterNotificationsRequest(ItemList itemList) {
        // getClass() throws on null, so itemList is never null.
        itemList.getClass();
        this.itemList = itemList;
    }

    @Override
    public final ProtoValue getValue() {
        return this.itemList;
    }
}
