package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app of the app filter chips on a data type screen: the package whose data the chip selects
 * and the name it shows. Saved in the screen's state while selected.
 */
public final class AppFilter implements Parcelable {
    public static final Parcelable.Creator<AppFilter> CREATOR = new Parcelable.Creator<AppFilter>() {
        @Override
        public AppFilter createFromParcel(Parcel parcel) {
            return new AppFilter(parcel.readString(), parcel.readString());
        }

        @Override
        public AppFilter[] newArray(int size) {
            return new AppFilter[size];
        }
    };

    public final String packageName;
    public final String name;

    /** The chip of an app that holds data: its package and its name (the loader gives the apps' info). */
    public static AppFilter of(Object app) {
        if (app instanceof AppFilter) {
            return (AppFilter) app;
        }
        AppPermissionStatus info = (AppPermissionStatus) app;
        return new AppFilter(info.packageName, info.appName);
    }

    public AppFilter(String packageName, String name) {
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.packageName = packageName;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppFilter)) {
            return false;
        }
        AppFilter other = (AppFilter) o;
        return packageName.equals(other.packageName) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return (packageName.hashCode() ^ 1000003) * 1000003 ^ name.hashCode();
    }

    @Override
    public String toString() {
        return "AppFilter{packageName=" + packageName + ", name=" + name + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(name);
    }
}
