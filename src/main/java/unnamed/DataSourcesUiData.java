/*
 * Immutable value that pairs a list of data sources with a flag for showing the add-an-app button,
 * with value-based equality, hashing and text form; a null list is rejected at construction with
 * NullPointerException.
 */
package unnamed;

public final class DataSourcesUiData {
    public final ImmutableList dataSources;
    public final boolean showAddAnAppButton;

    public DataSourcesUiData(ImmutableList dataSources, boolean showAddAnAppButton) {
        if (dataSources == null) {
            throw new NullPointerException("Null dataSources");
        } else {
            this.dataSources = dataSources;
            this.showAddAnAppButton = showAddAnAppButton;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof DataSourcesUiData) {
            DataSourcesUiData other = (DataSourcesUiData) obj;
            return Preconditions2.equal(this.dataSources, other.dataSources) &&
                    this.showAddAnAppButton == other.showAddAnAppButton;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The flag adds 1231 when true and 1237 when false, matching Boolean.hashCode, so equal
        // instances always hash alike.
        return ((this.dataSources.hashCode() ^ 0xf4243) * 1000003) ^
                (true != this.showAddAnAppButton ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "DataSourcesUiData{dataSources=" + this.dataSources.toString() +
                ", showAddAnAppButton=" + this.showAddAnAppButton + "}";
    }

    /**
     * Always throws NullPointerException.
     */
    public DataSourcesUiData() {
        throw null;
    }
}
