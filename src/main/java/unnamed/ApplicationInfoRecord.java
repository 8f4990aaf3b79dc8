/*
 * Immutable value holding one ApplicationInfo row: id, package, display name, icon bytes,
 * certificate hash bytes, permission token and historic-access time limit. equals and hashCode
 * cover every field except the name alias, which the constructor always sets from packageName;
 * nullable fields match when both sides are null. An id of -1 marks a placeholder for a package
 * that has no stored row. Records are normally made by ApplicationInfoRecordBuilder, whose build
 * checks that id and packageName were set.
 */
package unnamed;

import java.time.Instant;

import java.util.UUID;

public final class ApplicationInfoRecord {
    public final long id;
    public final String packageName;
    public final String appName;
    /** Spelling some callers use for packageName. */
    public final String name;
    public final ByteString appIconByteString;
    /**
     * Holds the certificate hash as one boxed Byte per blob byte, built in fromCursor from the
     * cert_hash column; it is null when that column is NULL.
     */
    private final ImmutableList certHash;
    public final UUID permissionToken;
    /**
     * Null means no limit is stored; fromCursor also maps a stored 0 to null.
     */
    private final Instant historicAccessTimeLimit;

    public ApplicationInfoRecord(long id, String packageName, String appName, ByteString appIconByteString, ImmutableList certHash, UUID permissionToken, Instant historicAccessTimeLimit) {
        this.id = id;
        this.packageName = packageName;
        // name takes packageName instead of a parameter of its own, so the two always hold the
        // same string.
        this.name = packageName;
        this.appName = appName;
        this.appIconByteString = appIconByteString;
        this.certHash = certHash;
        this.permissionToken = permissionToken;
        this.historicAccessTimeLimit = historicAccessTimeLimit;
    }

    /**
     * -1 is the id that findOrPlaceholder gives a package with no matching row.
     */
    public final boolean isPlaceholder() {
        return this.id == -1;
    }

    // Spelling some callers use: a placeholder stands for a package with no stored row.
    public final boolean isEmpty() { return isPlaceholder(); }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ApplicationInfoRecord) {
            ApplicationInfoRecord applicationInfo = (ApplicationInfoRecord) obj;
            // packageName is compared without a null check; the builder rejects null, so records
            // made through it always pass this step.
            if (this.id == applicationInfo.id && this.packageName.equals(applicationInfo.packageName)) {
                String appName = this.appName;
                String otherAppName = applicationInfo.appName;
                if (appName == null ? otherAppName == null : appName.equals(otherAppName)) {
                    ByteString appIcon = this.appIconByteString;
                    ByteString otherAppIcon = applicationInfo.appIconByteString;
                    if (appIcon == null ? otherAppIcon == null : appIcon.equals(otherAppIcon)) {
                        ImmutableList certHash = this.certHash;
                        ImmutableList otherCertHash = applicationInfo.certHash;
                        // The certificate lists are compared through Preconditions2.equal rather
                        // than through their own equals.
                        if (!(certHash == null ? otherCertHash == null : Preconditions2.equal(certHash, otherCertHash))) {
                            return false;
                        }
                        UUID permissionToken = this.permissionToken;
                        UUID otherPermissionToken = applicationInfo.permissionToken;
                        if (permissionToken == null ? otherPermissionToken == null : permissionToken.equals(otherPermissionToken)) {
                            Instant timeLimit = this.historicAccessTimeLimit;
                            Instant otherTimeLimit = applicationInfo.historicAccessTimeLimit;
                            return timeLimit == null ? otherTimeLimit == null : timeLimit.equals(otherTimeLimit);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the long id to an int by XORing its high and low halves, then mixes in each field
        // with the XOR-and-multiply-by-1000003 chain. For id 1, the fold gives 1, and 1 ^ 1000003
        // = 1000002 before the multiply; null fields add 0, which keeps the result consistent with
        // equals.
        int hash1 = (((((int) ((id >>> 32) ^ id)) ^ 1000003) * 1000003) ^ this.packageName.hashCode()) * 1000003;
        String appName = this.appName;
        int hash2 = (hash1 ^ (appName == null ? 0 : appName.hashCode())) * 1000003;
        ByteString appIcon = this.appIconByteString;
        int hash3 = (hash2 ^ (appIcon == null ? 0 : appIcon.hashCode())) * 1000003;
        ImmutableList certHash = this.certHash;
        int hash4 = (hash3 ^ (certHash == null ? 0 : certHash.hashCode())) * 1000003;
        UUID permissionToken = this.permissionToken;
        int hash5 = (hash4 ^ (permissionToken == null ? 0 : permissionToken.hashCode())) * 1000003;
        Instant timeLimit = this.historicAccessTimeLimit;
        // The last field is XORed in without a final multiply.
        return hash5 ^ (timeLimit != null ? timeLimit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Instant instant = this.historicAccessTimeLimit;
        UUID uuid = this.permissionToken;
        ImmutableList immutableList = this.certHash;
        ByteString byteString = this.appIconByteString;
        // String.valueOf renders a null field as the text null instead of throwing.
        String appIconText = String.valueOf(byteString);
        String certHashText = String.valueOf(immutableList);
        String permissionTokenText = String.valueOf(uuid);
        String timeLimitText = String.valueOf(instant);
        StringBuilder sb = new StringBuilder();
        sb.append("ApplicationInfoRecord{id=");
        sb.append(this.id);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(", appIconByteString=");
        sb.append(appIconText);
        sb.append(", certHash=");
        sb.append(certHashText);
        sb.append(", permissionToken=");
        sb.append(permissionTokenText);
        sb.append(", historicAccessTimeLimit=");
        sb.append(timeLimitText);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Always throws a NullPointerException through throw null, so the seven-argument constructor
     * is the only way to get an instance.
     */
    public ApplicationInfoRecord() {
        throw null;
    }
}
