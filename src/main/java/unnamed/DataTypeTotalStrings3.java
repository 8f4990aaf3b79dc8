/*
 * Immutable pair of two non-null strings, dataTypeTotalString and dataTypeTotalA11yString, whose
 * equals, hashCode and toString all depend on both values.
 */
package unnamed;

public final class DataTypeTotalStrings3
{
    public final String dataTypeTotalString;
    public final String dataTypeTotalA11yString;
    
    /**
     * Each argument is checked just before its field is set, so a null in either position throws
     * NullPointerException naming that parameter and no instance is returned.
     */
    public DataTypeTotalStrings3(final String dataTypeTotalString, final String dataTypeTotalA11yString) {
        if (dataTypeTotalString == null) {
            throw new NullPointerException("Null dataTypeTotalString");
        }
        this.dataTypeTotalString = dataTypeTotalString;
        if (dataTypeTotalA11yString == null) {
            throw new NullPointerException("Null dataTypeTotalA11yString");
        }
        this.dataTypeTotalA11yString = dataTypeTotalA11yString;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test also handles null, so equals(null) returns false instead of
        // throwing.
        if (o instanceof DataTypeTotalStrings3) {
            final DataTypeTotalStrings3 dataTypeTotalStrings3 = (DataTypeTotalStrings3)o;
            if (this.dataTypeTotalString.equals(dataTypeTotalStrings3.dataTypeTotalString) && this.dataTypeTotalA11yString.equals(dataTypeTotalStrings3.dataTypeTotalA11yString)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes both strings so that equal pairs hash alike, as equals requires; only the first
        // hash is multiplied, so swapping the two strings usually changes the result.
        return (1000003 * (this.dataTypeTotalString.hashCode() ^ 0xF4243)) ^ this.dataTypeTotalA11yString.hashCode();
    }
    
    @Override
    public final String toString() {
        final String dataTypeTotalString = this.dataTypeTotalString;
        return "DataTypeTotalStrings{dataTypeTotalString=" + dataTypeTotalString + ", dataTypeTotalA11yString=" + this.dataTypeTotalA11yString + "}";
    }
    
    public DataTypeTotalStrings3() {
        throw null;
    }
}
