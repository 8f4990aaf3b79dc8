// Stand-in for the navigation library's NavType.ParcelableArrayType: an argument holding an array of one Parcelable class.
package unnamed;

import android.os.Parcelable;

public class ParcelableArrayNavType extends NavType {
    public ParcelableArrayNavType(Class<?> type) {
        super(type.getName() + "[]", s -> noDefaults("Parcelable array"), (b, k, v) -> b.putParcelableArray(k, (Parcelable[]) v));
    }
}
