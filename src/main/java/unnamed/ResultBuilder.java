package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the points of one data type for a DataReadResult or DataDeleteResult: {@code delegate}
 * is the data type, {@code owner} the list of points added so far.
 */
public final class ResultBuilder {
    public final Object delegate;
    public final Object owner = new ArrayList<Object>();

    public ResultBuilder(DataTypeDefinition dataType) {
        this.delegate = dataType;
    }

    @SuppressWarnings("unchecked")
    public ResultBuilder add(Object point) {
        ((List<Object>) owner).add(point);
        return this;
    }

    public DataReadResult buildRead() {
        return new DataReadResult(this);
    }

    public DataDeleteResult buildDelete() {
        return new DataDeleteResult(this);
    }
}
