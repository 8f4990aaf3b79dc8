/*
 * Immutable pair of counts, connected apps and all apps, that ConnectedAppsCallback turns into a
 * count line; equality and hashing use both fields.
 */
package unnamed;

public final class HomeConnectedAppData
{
    public final int connectedAppCount;
    public final int allAppCount;

    public HomeConnectedAppData(int connectedAppCount, int allAppCount)
    {
        this.connectedAppCount = connectedAppCount;
        this.allAppCount = allAppCount;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        HomeConnectedAppData data;
        if (obj instanceof HomeConnectedAppData)
        {
            data = (HomeConnectedAppData) obj;
        } else
        {
            return false;
        }
        if (this.connectedAppCount != data.connectedAppCount)
            return false;
        return this.allAppCount == data.allAppCount;
    }

    @Override
    public final int hashCode()
    {
        // Computes 31 * connected + all; e.g. (2, 5) hashes to 67.
        int result = this.connectedAppCount;
        return (result * 31) + this.allAppCount;
    }

    @Override
    public final String toString()
    {
        return "HomeConnectedAppData(connectedAppCount=" + this.connectedAppCount + ", allAppCount=" + this.allAppCount + ")";
    }
}
