/*
 * Holds three values whose types depend on the constructor: three child views of a
 * DataTypeTitleView, three providers, three strings, or a repository, an async database and an
 * executor. loadReadAccessLogs uses the last form, building a paged SQL query over read access
 * logs and running it on the database with the executor. createFetcher uses the provider form to
 * assemble an AppDataHelper. Each method casts the fields to the form it expects, so calling it on
 * a holder built another way fails with ClassCastException.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.dataaccess.DataTypeTitleView;

import java.time.Duration;
import java.time.Instant;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class DataTypeTitleHolder {

    public final Object titleText;

    public final Object divider;

    public final Object subtitleText;

    // The DataTypeTitleView form's views under the names its binder reads them by (null in the
    // other forms): the label, the category icon and the description.
    public Object labelView;
    public Object iconView;
    public Object descriptionView;

    /**
     * Fetches at most 1000 rows with row_id above lastRowId, in ascending order, so a caller can
     * page by passing the largest row_id seen. For example, after a page ending at 1000, passing
     * 1000 fetches the rows above it. Each row joins the reader and writer application rows to get
     * both package names.
     */
    public final FutureResult loadReadAccessLogs(EcosystemStats stats, Instant instant, long lastRowId) {
        Duration readLogRetention = ReadAccessLogWriter.READ_LOG_RETENTION;
        SqlDatabaseSession builder = new SqlDatabaseSession();
        builder.appendString("SELECT ");
        builder.appendString("reader.package_name AS reader_package,");
        builder.appendString("writer.package_name AS writer_package,");
        builder.appendString("record_type,");
        builder.appendString("row_id,");
        builder.appendString("read_time,");
        builder.appendString("was_read_record_written_in_past_30_days");
        builder.appendString(" FROM ReadAccessLogTable");
        builder.appendString(" INNER JOIN ApplicationInfo AS reader");
        builder.appendString(" ON ReadAccessLogTable.reader_app_id = ");
        builder.appendString("reader.id");
        builder.appendString(" INNER JOIN ApplicationInfo AS writer");
        builder.appendString(" ON ReadAccessLogTable.writer_app_id = ");
        builder.appendString("writer.id");
        builder.appendString(" WHERE row_id > ?");
        // The long fills the single ? placeholder, so lastRowId is bound as a parameter instead of
        // being spliced into the SQL text.
        builder.addLong(lastRowId);
        builder.appendString(" ORDER BY row_id ASC");
        Converters.appendLimit(builder, 1000L);
        // Rows are mapped by CursorRowMapper on the executor. The resulting future then feeds a
        // MigrationTask holding stats and instant, also run on that executor.
        return ((AsyncDatabase) divider).execSql(builder.build()).transform(new CursorRowMapper(7), (Executor) subtitleText).toFuture().transformAsync(new MigrationTask(this, stats, instant, 4, (short[]) null), (Executor) subtitleText);
    }

    /**
     * Takes the context from divider and a scheduled executor and an AppDataHelper from the other
     * two providers. The executor, helper and options are each checked non-null. It then passes
     * them, with a SwitchingCallable over the given string, to a DatabaseOpener.
     */
    public final AppDataHelper createFetcher(String businessSpecificWellnessLinkFeatures, DatabaseConfig options) {
        return new AppDataHelper(
                new DatabaseOpener(
                        ((ContextProvider2) divider).get(),
                        Objects.requireNonNull((ScheduledExecutorService) ((Provider) titleText).get()),
                        Objects.requireNonNull((AppDataHelper) ((Provider) subtitleText).get()),
                        new SwitchingCallable(
                                businessSpecificWellnessLinkFeatures,
                                12), Objects.requireNonNull(options)));
    }

    public DataTypeTitleHolder(DataTypeTitleView view) {
        // findViewById yields null when an id is absent from the layout, and that null is then
        // stored in both the field and its alias.
        this.titleText = (TextView) view.findViewById(2131362122);
        this.divider = view.findViewById(2131362054);
        this.subtitleText = (TextView) view.findViewById(2131362123);
        this.labelView = this.titleText;
        this.iconView = this.divider;
        this.descriptionView = this.subtitleText;
    }

    public DataTypeTitleHolder(Provider divider, Provider titleText, Provider subtitleText) {
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public DataTypeTitleHolder(String divider, String subtitleText, String[] titleText) {
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public DataTypeTitleHolder(DataRepository dataRepository, AsyncDatabase database, Executor executor) {
        titleText = dataRepository;
        divider = database;
        subtitleText = executor;
    }
}
