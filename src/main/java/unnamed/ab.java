package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved form of one fragment transaction of a back stack (the entries {@link ad} keeps): its
 * name and the class names of the fragments its operations concern, in order.
 */
final class ab implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ab(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new ab[size];
        }
    };

    final String name;
    final List fragmentNames;

    ab(String name, List fragmentNames) {
        this.name = name;
        this.fragmentNames = new ArrayList(fragmentNames);
    }

    ab(Parcel parcel) {
        this.name = parcel.readString();
        this.fragmentNames = parcel.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeStringList(fragmentNames);
    }
}
