/*
 * Immutable value for a data access log in stored form, with the app and data type reduced to
 * numeric ids. Its fields line up by name with the columns of the DataAccessLog table that
 * SchemaMigration creates.
 */
package unnamed;

import java.time.Instant;

// Holds information about a data access App performed, in the form stored to the database.
public final class DataAccessLogToStore {

    // Id of the ApplicationInfo of the App which accessed the data.
    public final long appInfoId;
    // Id of the DataType of the accessed data.
    public final int dataTypeId;
    // The type of the access.
    public final DataAccessType dataAccessType;
    // When the data access occurred.
    public final Instant instantTime;

    /**
     * Only the object fields are checked, dataAccessType first; the ids are primitives and accept
     * any value, including 0 or negative.
     */
    public DataAccessLogToStore(long appInfoId, int dataTypeId, DataAccessType dataAccessType, Instant instantTime) {
        this.appInfoId = appInfoId;
        this.dataTypeId = dataTypeId;
        if (dataAccessType != null) {
            this.dataAccessType = dataAccessType;
            if (instantTime != null) {
                this.instantTime = instantTime;
            }
            else {
                throw new NullPointerException("Null instantTime");
            }
        }
        else {
            throw new NullPointerException("Null dataAccessType");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DataAccessLogToStore) {
            DataAccessLogToStore other = (DataAccessLogToStore) obj;
            return this.appInfoId == other.appInfoId && this.dataTypeId == other.dataTypeId && this.dataAccessType.equals(other.dataAccessType) && this.instantTime.equals(other.instantTime);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long appInfoId = this.appInfoId;
        // The long id contributes the XOR of its upper and lower halves, as Long.hashCode does;
        // the int dataTypeId is then mixed in unchanged.
        int hash1 = (int) (appInfoId ^ (appInfoId >>> 32));
        int hash2 = this.dataTypeId;
        int hash3 = this.dataAccessType.hashCode();
        int hash4 = this.instantTime.hashCode();
        // Same XOR-then-multiply-by-1000003 scheme as DataAccessLog, so the two types can hash
        // alike for different content; the instanceof check in equals keeps them apart.
        return ((((((hash1 ^ 1000003) * 1000003) ^ hash2) * 1000003) ^ hash3) * 1000003) ^ hash4;
    }

    @Override
    public final String toString() {
        String instantTime = this.instantTime.toString();
        String dataAccessType = this.dataAccessType.toString();
        StringBuilder sb = new StringBuilder("DataAccessLogToStore{appInfoId=");
        sb.append(this.appInfoId);
        sb.append(", dataTypeId=");
        sb.append(this.dataTypeId);
        sb.append(", dataAccessType=");
        sb.append(dataAccessType);
        sb.append(", instantTime=");
        sb.append(instantTime);
        sb.append("}");
        return sb.toString();
    }
}
