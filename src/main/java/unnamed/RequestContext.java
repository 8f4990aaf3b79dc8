/*
 * Immutable value that describes a caller: its package, SDK version, an optional permission token
 * and whether it ran in the foreground. It provides value-based equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class RequestContext {
    public final String callingPackage;
    public final int sdkVersion;
    public final String permissionToken;
    public final boolean inForeground;

    public RequestContext(String callingPackage, int sdkVersion, String permissionToken, boolean inForeground) {
        this.callingPackage = callingPackage;
        this.sdkVersion = sdkVersion;
        this.permissionToken = permissionToken;
        this.inForeground = inForeground;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RequestContext) {
            RequestContext other = (RequestContext) obj;
            // callingPackage must be non-null for equals and hashCode to work; permissionToken may
            // be null, and two null tokens count as equal.
            return this.callingPackage.equals(other.callingPackage) &&
                    this.sdkVersion == other.sdkVersion &&
                    (this.permissionToken == null ?
                            other.permissionToken == null :
                            this.permissionToken.equals(other.permissionToken)) &&
                    this.inForeground == other.inForeground;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int pkg = this.callingPackage.hashCode();
        int version = this.sdkVersion;
        int token;
        if (this.permissionToken == null) {
            token = 0;
        } else {
            token = this.permissionToken.hashCode();
        }
        int foreground;
        if (this.inForeground) {
            foreground = 1231;
        } else {
            foreground = 1237;
        }
        // Mixes the fields in declaration order, multiplying by 1000003 between XORs. A null token
        // contributes 0, and the boolean contributes 1231 or 1237 as Boolean.hashCode does, so
        // equal contexts always hash equally.
        int result = pkg ^ 0xf4243;
        result *= 1000003;
        result ^= version;
        result *= 1000003;
        result ^= token;
        result *= 1000003;
        result ^= foreground;
        return result;
    }

    @Override
    public final String toString() {
        return "RequestContext{callingPackage=" + this.callingPackage +
                ", sdkVersion=" + this.sdkVersion +
                ", permissionToken=" + this.permissionToken +
                ", inForeground=" + this.inForeground +
                "}";
    }

    /**
     * The no-argument constructor always throws, so every instance comes from the four-argument
     * constructor.
     */
    public RequestContext() {
        throw null;
    }
}
