package unnamed;

import android.os.Parcelable;

/**
 * A request to be notified of changes: the notification action (title) and the data types (entries).
 */
public final class RegisterNotificationsRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(9);
    public final ItemList itemList;

    public RegisterNotificationsRequest(ItemList itemList) {
        itemList.getClass();
        this.itemList = itemList;
    }

    @Override
    public final ProtoValue getValue() {
        return this.itemList;
    }
}
