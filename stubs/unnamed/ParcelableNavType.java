// Stand-in for the navigation library's NavType.ParcelableType: an argument of one Parcelable class.
package unnamed;

import android.os.Parcelable;

public class ParcelableNavType extends NavType {
    public ParcelableNavType(Class<?> type) {
        super(type.getName(), s -> noDefaults("Parcelable"), (b, k, v) -> b.putParcelable(k, (Parcelable) type.cast(v)));
    }
}
