/*
 * Runs one fixed read or update on a SqlDatabaseSession, chosen by the kind given at construction.
 * Kinds 0, 2 and 3 count rows of ApplicationInfo, SampleData and SeriesData, and kind 4 returns
 * findAllApplications. Kind 1 reorders priority lists, and any other kind collects the data types
 * that ChangeLog records as inserted or updated. Each call does its work synchronously on the
 * session passed to aggregate and returns a plain Object, so the caller must know which type its
 * kind yields.
 */
package unnamed;

import android.database.Cursor;

import java.util.Iterator;
import java.util.List;

public final class DatabaseQueryTask implements Aggregator {
    private final int kind;

    public DatabaseQueryTask(int i) {
        this.kind = i;
    }

    @Override // unnamed.Aggregator
    public final Object aggregate(SqlDatabaseSession sqlDatabaseSession) {
        switch (this.kind) {
            case 0:
                return Converters.countEntries(sqlDatabaseSession, "ApplicationInfo");
            case 1:
                // Moves the package to the top of every priority list that contains it further down.
                Iterator it = PriorityTable.SUPPORTED_CATEGORIES.iterator();
                // Becomes true once any list is rewritten, so the Boolean result tells the caller
                // whether anything changed.
                boolean z = false;
                while (it.hasNext()) {
                    List list = ((DataCategory) it.next()).permissionGroups;
                    int size = ((EmptyList) list).size;
                    for (int i = 0; i < size; i++) {
                        HealthDataType healthDataType = (HealthDataType) list.get(i);
                        List readPriorityList = PriorityTable.readPriorityList(sqlDatabaseSession, healthDataType);
                        int indexOf = readPriorityList.indexOf("com.sec.android.app.shealth");
                        // indexOf is -1 when the package is absent and 0 when it is already first,
                        // so only a later position leads to a rewrite; for example [a, pkg, b]
                        // gives 1 and is written back as [pkg, a, b].
                        if (indexOf > 0) {
                            readPriorityList.remove(indexOf);
                            readPriorityList.add(0, "com.sec.android.app.shealth");
                            PriorityTable.writePriorityList(sqlDatabaseSession, healthDataType, readPriorityList);
                            z = true;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 2:
                return Converters.countEntries(sqlDatabaseSession, "SampleData");
            case 3:
                return Converters.countEntries(sqlDatabaseSession, "SeriesData");
            case 4:
                return ApplicationInfoTable.findAllApplications(sqlDatabaseSession);
            default:
                // This fresh session object only assembles the SQL text and its bound arguments;
                // the query itself runs on the session passed in.
                SqlDatabaseSession sqlDatabaseSession2 = new SqlDatabaseSession();
                sqlDatabaseSession2.appendString("SELECT data_type_id");
                sqlDatabaseSession2.appendString(" FROM ChangeLog");
                sqlDatabaseSession2.appendString(" WHERE modification_type = ?");
                sqlDatabaseSession2.addString(String.valueOf(ModificationType.INSERT.code));
                sqlDatabaseSession2.appendString(" OR modification_type = ?");
                sqlDatabaseSession2.addString(String.valueOf(ModificationType.UPDATE.code));
                PermissionSetBuilder permissionSetBuilder = new PermissionSetBuilder();
                Cursor queryCursor = sqlDatabaseSession.queryCursor(sqlDatabaseSession2.build());
                try {
                    while (queryCursor.moveToNext()) {
                        // Each row's numeric data_type_id is mapped back to a data type;
                        // getColumnIndexOrThrow fails the whole call if the column is missing.
                        permissionSetBuilder.add(DataTypeIdMap.getDataType(queryCursor.getInt(queryCursor.getColumnIndexOrThrow("data_type_id"))));
                    }
                    if (queryCursor != null) {
                        queryCursor.close();
                    }
                    return permissionSetBuilder.build();
                } catch (Throwable th) {
                    if (queryCursor != null) {
                        try {
                            queryCursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
        }
    }
}
