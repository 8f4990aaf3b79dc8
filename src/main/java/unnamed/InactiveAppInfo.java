package unnamed;

public final class InactiveAppInfo {
    public final AppPermissionStatus appInfo;

    public InactiveAppInfo(AppPermissionStatus appInfo) {
        if (appInfo == null) {
            throw new NullPointerException("Null appInfo");
        }
        this.appInfo = appInfo;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InactiveAppInfo) {
            InactiveAppInfo inactiveAppInfo = (InactiveAppInfo) obj;
            return this.appInfo.equals(inactiveAppInfo.appInfo);
        }
        return false;
    }

    public final int hashCode() {
        return this.appInfo.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "InactiveAppInfo{appInfo=" + this.appInfo.toString() + "}";
    }

    public InactiveAppInfo() {
        throw null;
    }
}
