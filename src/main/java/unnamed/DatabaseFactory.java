package unnamed;

import android.content.Context;

/** The options the database setup logs its events with. */
public final class DatabaseFactory {
    private DatabaseFactory() {}

    /** Options for events logged from {@code context}'s package to the source {@code logSource} names. */
    public static MigrationOptions createOptions(Context context, IntegerConstant logSource) {
        return new MigrationOptions(context.getPackageName(), logSource.value());
    }
}
