/*
 * Runs one of several health-database operations inside a SqlDatabaseSession, chosen by kind.
 * Three untyped slots, payload, holder and label, carry its arguments, and their meaning depends
 * on that kind. The four constructors differ only in which argument lands in which slot, so
 * constructor and kind must agree or run fails with ClassCastException. The branches store
 * analytics examples, dump database statistics, maintain permissions, update an app's name and
 * icon, apply zone-offset segments, write notification tokens, or run a triple delete. Branches
 * that look an app up by package name end quietly when only a placeholder record is found.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.time.Duration;
import java.time.Instant;
import java.util.stream.Stream;

import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class HealthDbTask implements DatabaseTask {
   /**
    * Fixed at construction; kinds 0 to 7 each have their own branch, and every other value runs
    * the triple delete.
    */
   private final int kind;
   public final Object payload;
   public final Object holder;
   public final Object label;

   /**
    * Slot layout used by kind 6: repository in payload, time interval in holder, package name in
    * label.
    */
   public HealthDbTask(DataRepository dataRepository, TimeInterval timeInterval, String dataOrigin, int kind) {
      this.kind = kind;
      this.payload = dataRepository;
      this.holder = timeInterval;
      this.label = dataOrigin;
   }

   @Override
   public final void run(SqlDatabaseSession sqlDatabaseSession) {
      switch (this.kind) {
         case 0: {
            Object collectionName = this.label;
            // Validation runs before the span opens and before any row is written.
            Converters.validateCollectionName((String)collectionName);
            Object examples = this.payload;
            Object logger = this.holder;
            ResourceHandle span = Preconditions2.openTrace(191, "HealthConnectLogExampleTable#addExamples");
            Random random = ((AnalyticsLogger)logger).random;
            try {
               // An empty list writes nothing but still opens and closes the span.
               Iterator iterator = ((ImmutableList)examples).listIterator();
               while (iterator.hasNext()) {
                  ExampleInput example = (ExampleInput)iterator.next();
                  ContentValues values = new ContentValues();
                  // Each row takes its own Instant.now(), so rows from one batch can carry
                  // slightly different times.
                  values.put("time", Long.valueOf(Instant.now().toEpochMilli()));
                  values.put("collection_name", (String)collectionName);
                  // nextInt(2147483646) yields 0 to 2147483645, so keys fall in 1 to 2147483646
                  // and are never 0 or negative.
                  values.put("selection_key", Integer.valueOf(random.nextInt(2147483646) + 1));
                  values.put("value", example.toByteArray());
                  // Checked before each insert, so an interruption stops the batch between rows
                  // rather than mid-row.
                  SqlDatabaseSession.checkInterrupted();
                  ResourceHandle insertSpan = Preconditions2.openTrace(222, "INSERT WITH ON CONFLICT HealthConnectLogExamples");
                  // Conflict code 5 is SQLiteDatabase.CONFLICT_REPLACE: a row clashing on a unique
                  // constraint replaces the old one instead of failing.
                  try {
                     ((SQLiteDatabase)sqlDatabaseSession.second)
                        .insertWithOnConflict("HealthConnectLogExamples", null, values, 5);
                  } catch (Throwable e) {
                     try {
                        insertSpan.close();
                     } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                     }
                     throw e;
                  }
                  insertSpan.close();
               }
            } catch (Throwable e) {
               // Both spans close on success and on failure; a close error is added as suppressed
               // to the original exception, the inner span's first.
               try {
                  span.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }
               throw e;
            }
            span.close();
            return;
         }
         case 1: {
            // holder is a ContextualEventLogger whose owner serves as the Context; payload is the
            // PrintWriter and label the prefix for every line.
            Object context = ((ContextualEventLogger)this.holder).owner;
            Object prefix = this.label;
            PrintWriter writer = (PrintWriter)this.payload;
            // The file size in bytes is divided by 1000 with integer division, so 2,500,499 bytes
            // prints 2500; a missing file has File.length() 0.
            writer.append((CharSequence)prefix)
               .println("DB SIZE (KB) = " + ((Context)context).getDatabasePath("healthcore.db").length() / 1000L);
            writer.append((CharSequence)prefix).println("INTERVAL DATA COUNT = " + Converters.countRows(sqlDatabaseSession, "IntervalData"));
            writer.append((CharSequence)prefix).println("SAMPLE DATA COUNT = " + Converters.countRows(sqlDatabaseSession, "SampleData"));
            writer.append((CharSequence)prefix).println("SERIES DATA COUNT = " + Converters.countRows(sqlDatabaseSession, "SeriesData"));
            writer.append((CharSequence)prefix).println("CHANGELOG COUNT = " + Converters.countRows(sqlDatabaseSession, "ChangeLog"));
            writer.append((CharSequence)prefix).println("RECENT DATA ACCESS COUNT = " + Converters.countRows(sqlDatabaseSession, "DataAccessLog"));
            return;
         }
         // Kind 2: payload is the record, label the token the app's SDK holds, holder the PermissionManager.
         case 2: {
            Object record = this.payload;
            Object packageName = this.label;
            ((PermissionManager)this.holder).revokePermissionsOnTokenMismatch(sqlDatabaseSession, (String)packageName, (ApplicationInfoRecord)record);
            return;
         }
         case 3: {
            ApplicationInfoRecord record = ApplicationInfoTable.findOrPlaceholder(sqlDatabaseSession, (String)this.payload);
            // break leaves the switch and run returns, so an unknown package updates nothing and
            // reports no error.
            if (record.isPlaceholder()) {
               break;
            }

            Object groups = this.label;
            Object permissionManager = this.holder;
            long applicationInfoId = record.id;
            ((PermissionManager)permissionManager).updatePermissionGroups(sqlDatabaseSession, applicationInfoId, (List)groups);
            return;
         }
         case 4: {
            Long applicationInfoId = (Long)this.payload;
            // The historic access limit is set to now only when PermissionManager.hasNoPermissions
            // holds for this id and groups is non-empty.
            boolean noPermissions = PermissionManager.hasNoPermissions(sqlDatabaseSession, applicationInfoId);
            Object groups = this.label;
            if (noPermissions && !((List)groups).isEmpty()) {
               Instant now = Instant.now();
               Duration historicAccessDuration = ApplicationInfoTable.historicAccessDuration;
               ResourceHandle span = Preconditions2.openTrace(188, "ApplicationInfoTable#updateHistoricAccessTimeLimit");
               try {
                  SqlDatabaseSession query = new SqlDatabaseSession();
                  query.appendString("UPDATE ");
                  query.appendString("ApplicationInfo");
                  query.appendString(" SET ");
                  query.appendString("historic_access_time_limit = ?");
                  query.appendString(" WHERE id = ?");
                  query.addLong(now.toEpochMilli());
                  query.addLong(applicationInfoId);
                  sqlDatabaseSession.execSqlWithArgs(query.build());
               } catch (Throwable e) {
                  try {
                     span.close();
                  } catch (Throwable closeError) {
                     e.addSuppressed(closeError);
                  }
                  throw e;
               }
               span.close();
            }

            long id = applicationInfoId;
            Iterator iterator = ((List)groups).iterator();
            // Support is checked only after the historic-limit update has run, so an unsupported
            // group throws IllegalArgumentException with that update already issued in this
            // session.
            while (iterator.hasNext()) {
               Object permissionManager = this.holder;
               HealthDataType groupType = ((PermissionGroup)iterator.next()).groupType;
               if (!((PermissionManager)permissionManager).permissionCache.isSupported(groupType)) {
                  throw new IllegalArgumentException(String.valueOf(groupType.name()).concat(" isn't supported"));
               }
            }

            ListMultimap groupsByDataType = PermissionManager.indexByKey((List)groups);
            ImmutableMap grantedBits = Converters.readPermissionBits(sqlDatabaseSession, id, ImmutableIntSet.copyOf(groupsByDataType.keySet()));
            int listMarker = ImmutableList.INIT_FLAG;
            ImmListBuilder records = new ImmListBuilder();
            for (Integer dataTypeId : (Set<Integer>)groupsByDataType.keySet()) {
               int dataType = dataTypeId;
               List dataTypeGroups = groupsByDataType.get(dataTypeId);
               // A type with no stored row starts from 0.
               long bits = (Long)grantedBits.getOrDefault(dataTypeId, 0L);
               for (PermissionGroup group : (List<PermissionGroup>)dataTypeGroups) {
                  DataAccessMode accessType = group.accessType;
                  Long accessBit = (Long)PermissionManager.permissionBits.get(accessType);
                  // Bits are only OR'd in, never cleared: stored 0b01 plus a group whose access
                  // mode maps to 0b10 writes 0b11. An access mode missing from permissionBits
                  // makes the unboxing throw NullPointerException.
                  bits |= accessBit;
               }

               records.add(new PermissionGroupRecord(id, dataType, bits));
            }

            // With an empty groups list no records are built, and an empty list is written.
            Converters.writePermissionGroups(sqlDatabaseSession, records.build());
            return;
         }
         case 5: {
            // Slots come from the (packageName, appName, appIcon) constructor: payload, label and
            // holder.
            Object packageName = this.payload;
            Object appName = this.label;
            Object appIcon = this.holder;
            Duration historicAccessDuration = ApplicationInfoTable.historicAccessDuration;
            ResourceHandle span = Preconditions2.openTrace(185, "ApplicationInfoTable#updateAppNameAndIcon");
            try {
               SqlDatabaseSession query = new SqlDatabaseSession();
               query.appendString("UPDATE ");
               query.appendString("ApplicationInfo");
               query.appendString(" SET ");
               query.appendString("app_name = ?");
               query.appendString(", ");
               query.appendString("app_icon = ?");
               query.appendString(" WHERE package_name = ?");
               query.addString((String)appName);
               query.addBytes(((ByteString)appIcon).toByteArray());
               query.addString((String)packageName);
               // A package with no ApplicationInfo row makes this UPDATE touch zero rows, without
               // error.
               sqlDatabaseSession.execSqlWithArgs(query.build());
            } catch (Throwable e) {
               try {
                  span.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }
               throw e;
            }
            span.close();
            return;
         }
         case 6: {
            // The deletion options carry only this task's time interval and package name; the
            // repository applies zone-offset segments with them.
            DeletionOptionsBuilder builder = new DeletionOptionsBuilder(null, null);
            builder.setTimeSpec((TimeInterval)this.holder);
            builder.setPackageName((String)this.label);
            DeletionOptions options = builder.build();
            ((DataRepository)this.payload).applyZoneOffsetSegments(sqlDatabaseSession, options);
            return;
         }
         case 7: {
            // Here the package name is in holder, unlike kind 3, which reads it from payload.
            ApplicationInfoRecord record = ApplicationInfoTable.findOrPlaceholder(sqlDatabaseSession, (String)this.holder);
            if (record.isPlaceholder()) {
               break;
            }

            Object dataTypes = this.label;
            Object intentAction = this.payload;
            long applicationInfoId = record.id;
            // Each data type is mapped through KindMapper(9), and the results are collected into
            // an ImmutableList of ids that becomes the token's data_type_ids.
            Stream stream = ((Collection)dataTypes).stream().map(new KindMapper(9));
            int listMarker = ImmutableList.INIT_FLAG;
            ImmutableList dataTypeIds = (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
            DataNotificationToken token = new DataNotificationToken(applicationInfoId, (String)intentAction, dataTypeIds);
            SqlDatabaseSession query = new SqlDatabaseSession();
            query.appendString("INSERT OR REPLACE INTO ");
            query.appendString("DataNotificationToken");
            query.appendString(" (");
            query.appendString("application_info_id");
            query.appendString(", ");
            query.appendString("notification_intent_action");
            query.appendString(", ");
            query.appendString("data_type_ids");
            query.appendString(")");
            query.appendString(" VALUES (?, ?, ?)");
            PreparedStatement statement = sqlDatabaseSession.prepareStatement(query.build());
            try {
               statement.bindLong(1, token.applicationInfoId);
               statement.bindString(2, token.notificationIntentAction);
               Collection ids = token.dataTypeIds;
               // data type ids are stored as a blob of 4-byte integers
               ByteBuffer buffer = ByteBuffer.allocate(ids.size() * 4);
               // ByteBuffer writes big-endian, so ids [3, 260] become the 8 bytes 00 00 00 03 00
               // 00 01 04; an empty list binds a zero-length blob.
               for (Integer dataTypeId : (Collection<Integer>)ids) {
                  buffer.putInt(dataTypeId.intValue());
               }
               statement.bindBlob(3, buffer.array());
               statement.execute();
            } catch (Throwable e) {
               try {
                  statement.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }
               throw e;
            }
            statement.close();
            return;
         }
         default: {
            Duration retentionWindow = CleanupWorker.LONG_RETENTION_WINDOW;
            // Deletes run in the order holder, payload, label, matching the (deletionGroup,
            // deletionOptions, dataTypeFilter) constructor's slots; a null slot throws
            // NullPointerException before any later delete runs.
            sqlDatabaseSession.deleteRows(((ReportBuilder)this.holder).build());
            sqlDatabaseSession.deleteRows(((ReportBuilder)this.payload).build());
            sqlDatabaseSession.deleteRows(((ReportBuilder)this.label).build());
            return;
         }
      }
   }

   /**
    * Slots: the first argument goes to holder, the second to payload, the third to label.
    */
   public HealthDbTask(Object deletionGroup, Object deletionOptions, Object dataTypeFilter, int kind) {
      this.kind = kind;
      this.holder = deletionGroup;
      this.payload = deletionOptions;
      this.label = dataTypeFilter;
   }

   /**
    * A second argument whose static type is String binds to this constructor instead of the
    * all-Object one, which would put it in payload rather than label. Kind 0 expects the logger in
    * holder, the collection name in label and the examples in payload, which matches this layout.
    */
   public HealthDbTask(Object deletionGroup, String dataOrigin, Object recordList, int kind) {
      this.kind = kind;
      this.holder = deletionGroup;
      this.label = dataOrigin;
      this.payload = recordList;
   }

   /**
    * Layout used by kind 5: package name in payload, app name in label, icon in holder.
    */
   public HealthDbTask(String packageName, String appName, ByteString appIcon, int kind) {
      this.kind = kind;
      this.payload = packageName;
      this.label = appName;
      this.holder = appIcon;
   }
}
