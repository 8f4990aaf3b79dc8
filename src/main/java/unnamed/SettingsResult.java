package unnamed;

import android.os.Parcelable;

/**
 * The answer to getChanges: the changes, whether more follow (verbose) and the next token (locale).
 */
public final class SettingsResult extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(21);
    public final Settings changes;

    public SettingsResult(Settings changes) {
        changes.getClass();
        this.changes = changes;
    }

    @Override
    public final ProtoValue getValue() {
        return this.changes;
    }
}
