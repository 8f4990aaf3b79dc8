/*
 * Builds and runs package queries against the health data store, and runs functions through a
 * dispatcher. The two untyped fields hold different objects depending on the constructor, and each
 * method casts them to the types it needs. A method therefore only works on an instance made with
 * the matching constructor. The SQL builders find applications that own rows in the interval,
 * sample or series tables, optionally limited to given data type ids.
 */
package unnamed;

import android.database.Cursor;

import java.util.Optional;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class PackageQueryHelper {
    /**
     * Holds a ViewTransformPeer, an Executor or an AsyncDatabase, depending on which constructor
     * was used. secondary holds a Context, a Dispatcher or an ExecutorService, in the same order.
     */
    public final Object primary;
    public final Object secondary;

    public PackageQueryHelper(PeerDialogFragment dialogFragment, ViewTransformPeer transformPeer) {
        this.primary = transformPeer;
        this.secondary = dialogFragment.requireContext();
    }

    public static ImmutableIntSet distinctPackages(ImmutableIntSet packages) {
        // Maps each element with KindMapper(8) into an immutable set. Elements that map to the
        // same value collapse into one entry.
        return (ImmutableIntSet) packages.stream().map(new KindMapper(8)).collect(ImmutableSetCollector.TO_SET);
    }

    /**
     * Reads package_name from each row until the cursor is exhausted. A missing column makes
     * getColumnIndexOrThrow throw, and a null name throws NullPointerException.
     */
    public static final ImmutableIntSet readPackageNames(Cursor cursor) {
        PermissionSetBuilder builder = new PermissionSetBuilder();

        while(cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
            name.getClass();
            builder.add(name);
        }

        return builder.build();
    }

    /**
     * Needs the Dispatcher and Executor constructor. The function is submitted to the dispatcher
     * and runs on the executor.
     */
    public final FutureResult runWithDatabase(Function function) {
        FunctionDispatcher dispatcher = new FunctionDispatcher(function, 12);
        return ((Dispatcher)this.secondary).submit(dispatcher, (Executor)this.primary);
    }

    // Spelling some callers use: the package's data as stored in the database.
    public final FluentFuture loadCached(String packageName) { return fetchPackageData(packageName); }

    public final FluentFuture fetchPackageData(String packageName) {
        // Requests every known data type id, limited to the single given package. Needs the
        // database and executor constructor.
        ImmutableIntSet dataTypeIds = DataTypeIdMap.DATA_TYPE_IDS.keySet();
        Optional optional = Optional.of(packageName);
        AsyncDatabase database = (AsyncDatabase)this.primary;
        Executor executor = (Executor)this.secondary;
        FluentFuture future = Converters.loadAppData(database, dataTypeIds, optional, executor);
        return future.transform(new ProtoTransformer(2), executor);
    }

    /**
     * Keeps each data type whose permission group belongs to the category, in the iteration order
     * of PERMISSION_GROUPS. It then asks which packages hold data of those types.
     */
    public final FluentFuture queryByActivity(DataCategory category) {
        ImmutableIntSet permissionGroups = ImmutableIntSet.copyOf(category.permissionGroups);
        ImmutableMap groupMap = PermissionGroupMapper.PERMISSION_GROUPS;
        ImmListBuilder builder = new ImmListBuilder();
        Iterator iterator = PermissionGroupMapper.PERMISSION_GROUPS.entrySet().unmodifiableIterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();

            if (permissionGroups.contains(entry.getValue())) {
                builder.add((DataTypeDefinition)entry.getKey());
            }
        }

        List immList = builder.build();
        return this.queryPackages(immList);
    }

    /**
     * Appends a correlated EXISTS subquery that matches rows of tableName to the current
     * ApplicationInfo row. An empty list adds no type filter, so any row in the table qualifies.
     */
    private static void appendExistsClause(SqlDatabaseSession queryBuilder, String tableName, List list) {
        queryBuilder.appendString("EXISTS (");
        queryBuilder.appendString(" SELECT 1 ");
        queryBuilder.appendString(" FROM ".concat(tableName));
        queryBuilder.appendString(" WHERE application_rid");
        queryBuilder.appendString(" = ApplicationInfo.id");

        if (!list.isEmpty()) {
            queryBuilder.appendString(" AND ");
            queryBuilder.appendString("data_type_id IN ");

            // The placeholder count equals the list size, and one long is bound per element in the
            // same order. This keeps the placeholders and the bound values aligned.
            Converters.appendPlaceholders(queryBuilder, ((EmptyList) list).size);

            Iterator iterator = ((ImmutableList) list).listIterator();
            while (iterator.hasNext()) {
                queryBuilder.addLong(DataTypeIdMap.getDataTypeId((DataTypeDefinition) iterator.next()));
            }
        }

        queryBuilder.appendString(")");
    }

    public final FluentFuture queryPackages(List list) {
        SqlDatabaseSession query = buildPackageQuery(list);
        // Rows of the result are mapped by CursorRowMapper(9) on the executor held in secondary.
        return ((AsyncDatabase)this.primary).execSql(query).map(new CursorRowMapper(9), (Executor)this.secondary).toFuture();
    }

    /**
     * Joins three EXISTS clauses with OR. For a list of 2 types, each clause adds 2 placeholders
     * and binds the same 2 ids, giving 6 bound values in total, in table order Interval, Sample,
     * Series.
     */
    public static SqlDatabaseSession buildPackageQuery(List list) {
        SqlDatabaseSession queryBuilder = new SqlDatabaseSession();
        queryBuilder.appendString("SELECT package_name FROM ApplicationInfo");
        queryBuilder.appendString(" WHERE ");
        appendExistsClause(queryBuilder, "IntervalData", list);
        queryBuilder.appendString(" OR ");
        appendExistsClause(queryBuilder, "SampleData", list);
        queryBuilder.appendString(" OR ");
        appendExistsClause(queryBuilder, "SeriesData", list);
        return queryBuilder.build();
    }

    public PackageQueryHelper(Dispatcher taskExecutor, Executor executor) {
        this.secondary = taskExecutor;
        this.primary = executor;
    }

    public PackageQueryHelper(AsyncDatabase database, ExecutorService executor) {
        this.primary = database;
        this.secondary = executor;
    }

    // Spelling some callers use.
    public final FutureResult queryByKind(Function function) { return runWithDatabase(function); }
}
