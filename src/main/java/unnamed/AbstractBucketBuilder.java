package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the read-spec builders for one data type: the page bounds (startIndex, endIndex), the
 * page token (label), the apps to read from (values) and the sort order (count).
 */
public abstract class AbstractBucketBuilder {
    public final DataTypeDefinition dataType;
    public int startIndex;
    public int endIndex;
    public String label;
    /** ApplicationIds; empty reads from every app. */
    public final List values = new ArrayList();
    public int count;

    protected AbstractBucketBuilder(DataTypeDefinition dataType) {
        dataType.getClass();
        this.dataType = dataType;
    }

    protected abstract Object build();

    public final void addApplicationId(ApplicationId applicationId) {
        java.util.Objects.requireNonNull(applicationId);
        values.add(applicationId);
    }

    public final void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public final void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    // Spelling some callers use.
    public final void addFilter(ApplicationId applicationId) { addApplicationId(applicationId); }
}
