package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One app of a category's priority list on the data sources screen: its package name and the name
 * shown for it. Parcelable, because the screen saves the list it shows with its instance state.
 */
public final class AppPriorityEntry implements Parcelable {
    /** The app's package name. */
    public final String id;
    /** The app's label. */
    public final String name;

    public AppPriorityEntry(String id, String name) {
        this.id = Objects.requireNonNull(id, "id");
        this.name = Objects.requireNonNull(name, "name");
    }

    @Override
    public boolean equals(Object o) {
        return o == this
                || (o instanceof AppPriorityEntry && id.equals(((AppPriorityEntry) o).id)
                        && name.equals(((AppPriorityEntry) o).name));
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "AppPriorityEntry{id=" + id + ", name=" + name + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<AppPriorityEntry> CREATOR = new Parcelable.Creator<AppPriorityEntry>() {
        @Override
        public AppPriorityEntry createFromParcel(Parcel source) {
            return new AppPriorityEntry(source.readString(), source.readString());
        }

        @Override
        public AppPriorityEntry[] newArray(int size) {
            return new AppPriorityEntry[size];
        }
    };
}
