/*
 * Value describing one app by package name and display name, with connected and has-data flags,
 * and a static converter to a ConnectedAppInfo message. toProto copies only the package name and
 * the name into the message; equals and hashCode use all four fields.
 */
package unnamed;

public final class ConnectedApp {
    public final String packageName;
    public final String appName;
    public final boolean isConnected;
    private final boolean hasData;

    public ConnectedApp(String packageName, String appName, boolean isConnected, boolean hasData) {
        this.packageName = packageName;
        this.appName = appName;
        this.isConnected = isConnected;
        this.hasData = hasData;
    }

    /**
     * Takes Object so it can serve as a plain mapping step (MappingFunction3 variant 3 calls it);
     * an argument that is not a ConnectedApp fails with ClassCastException.
     */
    public static Object toProto(Object o) {
        ConnectedApp connectedApp = (ConnectedApp) o;
        ProtoBuilder builder = ConnectedAppInfo.DEFAULT_INSTANCE.createBuilder();
        String packageName = connectedApp.packageName;
        // Writes must go to a mutable instance, so the builder copies its instance first when the
        // current one is not mutable.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite instance = builder.instance;
        ConnectedAppInfo connectedAppInfo = (ConnectedAppInfo) instance;
        // Bit 1 marks packageName as set, and bit 2 below marks label as set; the app's name is
        // stored in the label field.
        connectedAppInfo.bitField0 |= 1;
        connectedAppInfo.packageName = packageName;
        String appName = connectedApp.appName;
        if (!instance.isMutable()) {
            builder.copyOnWrite();
        }
        ConnectedAppInfo connectedAppInfo2 = (ConnectedAppInfo) builder.instance;
        connectedAppInfo2.bitField0 |= 2;
        connectedAppInfo2.label = appName;
        return (ConnectedAppInfo) builder.build();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConnectedApp) {
            ConnectedApp other = (ConnectedApp) o;
            if (packageName.equals(other.packageName) && appName.equals(other.appName)
                    && isConnected == other.isConnected && hasData == other.hasData) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((packageName.hashCode() ^ 0xf4243) * 1000003 ^ appName.hashCode()) * 1000003
                ^ (isConnected ? 1231 : 1237)) * 1000003 ^ (hasData ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ConnectedApp{packageName=" + packageName + ", appName=" + appName + ", isConnected=" + isConnected
                + ", hasData=" + hasData + "}";
    }

    public ConnectedApp() {
        throw null;
    }
}
