package unnamed;

import android.database.Cursor;

/**
 * The data source of the home banners: which banners the person has dismissed, read from the
 * banner table as a map of {@link HomeBannerType} to whether the banner is still shown. A banner
 * without a row is shown. Writes of the table are reported under the same key, so the banners are
 * read again after a dismissal.
 */
public final class StoreDataSource implements DataTask {
    private final HomeBannerVisibilityStore store;

    /** The int only picks this kind of source; there is one kind. */
    public StoreDataSource(HomeBannerVisibilityStore store, int kind) {
        this.store = store;
    }

    @Override
    public FutureResult execute() {
        return store.dataStore.readRecords(session -> {
            SqlDatabaseSession query = new SqlDatabaseSession();
            query.appendString("SELECT row_id, show_banner_column FROM BannerTable");
            ImmutableMapBuilder visibility = new ImmutableMapBuilder();
            try (Cursor cursor = session.queryCursor(query.build())) {
                while (cursor.moveToNext()) {
                    for (HomeBannerType type : HomeBannerType.values()) {
                        if (type.toString().equals(cursor.getString(0))) {
                            visibility.put(type, !"0".equals(cursor.getString(1)));
                        }
                    }
                }
            }
            return visibility.build();
        });
    }

    @Override
    public Object getEmptyResult() {
        return HomeBannerVisibilityStore.readBannersVisibilityKey;
    }
}
