/*
 * Collects the fields for an ApplicationInfoRecord. Optional fields are public and assigned
 * directly, while id and packageName go through setters and are checked in build. initializedBits
 * records whether setId ran, since a long field has no null to test.
 */
package unnamed;

import java.time.Instant;

import java.util.UUID;

public final class ApplicationInfoRecordBuilder {
    public String appName;
    public ByteString appIcon;
    public ImmutableList certHash;
    public UUID permissionToken;
    public Instant historicAccessTimeLimit;
    private long id;
    private String packageName;
    private byte initializedBits;

    public final ApplicationInfoRecord build() {
        if (this.initializedBits == 1 && this.packageName != null) {
            return new ApplicationInfoRecord(this.id, this.packageName, this.appName, this.appIcon, this.certHash, this.permissionToken, this.historicAccessTimeLimit);
        }
        StringBuilder sb = new StringBuilder();
        if (this.initializedBits == 0) {
            sb.append(" id");
        }
        if (this.packageName == null) {
            sb.append(" packageName");
        }
        // Lists every missing property in turn, so a builder with neither one set fails with
        // Missing required properties: id packageName.
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    public final void setId(long id) {
        this.id = id;
        this.initializedBits = 1;
    }

    public final void setPackageName(String packageName) {
        if (packageName != null) {
            this.packageName = packageName;
            return;
        }
        throw new NullPointerException("Null packageName");
    }
}
