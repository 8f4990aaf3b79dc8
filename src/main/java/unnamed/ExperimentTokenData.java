/*
 * Immutable value pairing an experiment token with a config package name, with equality, hashing
 * and text built from both fields.
 */
package unnamed;

public final class ExperimentTokenData {
    public final ExperimentTokens experimentToken;
    public final String configPackageName;

    public ExperimentTokenData(ExperimentTokens experimentToken, String configPackageName) {
        // A null package name fails here with NullPointerException, since hashCode later calls its
        // hashCode unguarded.
        configPackageName.getClass();
        this.experimentToken = experimentToken;
        this.configPackageName = configPackageName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExperimentTokenData)) return false;
        ExperimentTokenData that = (ExperimentTokenData) other;
        // Both fields are compared through OptionalUtils.isSameType, matching the two fields that
        // hashCode combines.
        return OptionalUtils.isSameType(this.experimentToken, that.experimentToken)
                && OptionalUtils.isSameType(this.configPackageName, that.configPackageName);
    }

    @Override
    public final int hashCode() {
        // Combines with multiplier 31: for a token hash of 2 and a name hash of 5 the result is 2
        // * 31 + 5 = 67.
        int hash = this.experimentToken.hashCode();
        return hash * 31 + this.configPackageName.hashCode();
    }

    @Override
    public final String toString() {
        return "ExperimentTokenData(experimentToken=" + this.experimentToken + ", configPackageName=" + this.configPackageName + ")";
    }
}
