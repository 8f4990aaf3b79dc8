package unnamed;

/** The app a screen's data is requested for: the package whose data and settings are read. */
public final class ClientRequest {
    public final String packageName;

    public ClientRequest(String packageName) {
        packageName.getClass();
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClientRequest && packageName.equals(((ClientRequest) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public String toString() {
        return "ClientRequest{packageName=" + packageName + "}";
    }
}
