/*
 * Immutable value describing one data access by an app, holding package name, data type, access
 * type and time; it is compared and hashed over all four fields.
 */
package unnamed;

import java.time.Instant;

// Holds information about a data access App performed.
public final class DataAccessLog {

    // Package name of App which accessed the data.
    public final String packageName;
    // The DataType of the accessed data.
    public final DataTypeDefinition dataType;
    // The type of the access.
    public final DataAccessType dataAccessType;
    // When the data access occurred.
    public final Instant instantTime;

    /**
     * dataAccessType is checked before instantTime, so when both are null the message names
     * dataAccessType; packageName and dataType are stored unchecked, and a null in either makes
     * equals and hashCode throw NullPointerException.
     */
    public DataAccessLog(String packageName, DataTypeDefinition dataType, DataAccessType dataAccessType, Instant instantTime) {
        this.packageName = packageName;
        this.dataType = dataType;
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
        if (obj instanceof DataAccessLog) {
            DataAccessLog other = (DataAccessLog) obj;
            return this.packageName.equals(other.packageName) && this.dataType.equals(other.dataType) && this.dataAccessType.equals(other.dataAccessType) && this.instantTime.equals(other.instantTime);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash1 = this.packageName.hashCode();
        int hash2 = this.dataType.hashCode();
        int hash3 = this.dataAccessType.hashCode();
        int hash4 = this.instantTime.hashCode();
        // Folds the four hashes in declaration order, XOR then multiply by 1000003 at each step,
        // letting int overflow wrap; equal objects hash alike because equals compares exactly
        // these four fields.
        return ((((((hash1 ^ 1000003) * 1000003) ^ hash2) * 1000003) ^ hash3) * 1000003) ^ hash4;
    }

    @Override
    public final String toString() {
        String dataType = this.dataType.toString();
        String dataAccessType = this.dataAccessType.toString();
        String instantTime = this.instantTime.toString();
        // packageName is concatenated directly, so a null prints as null, while a null dataType
        // throws when its toString is called first.
        return "DataAccessLog{packageName=" + this.packageName + ", dataType=" + dataType + ", dataAccessType=" + dataAccessType + ", instantTime=" + instantTime
                + "}";
    }
}
