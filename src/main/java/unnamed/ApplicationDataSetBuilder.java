/*
 * Gathers filters in call order on a mutable list and passes the builder itself to the
 * ApplicationDataSet constructor; add returns the builder for chaining.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the data type and the filters of one ApplicationDataSet. */
public final class ApplicationDataSetBuilder {
    public final ApplicationInfo2 applicationInfo;
    public final List dataTypes = new ArrayList();

    public ApplicationDataSetBuilder(ApplicationInfo2 applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public final ApplicationDataSetBuilder add(Object filter) {
        dataTypes.add(filter);
        return this;
    }

    public final ApplicationDataSet build() {
        return new ApplicationDataSet(this);
    }
}
