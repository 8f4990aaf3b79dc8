/*
 * A two-slot object whose first and second fields change meaning with the constructor used. The
 * forms include a SQL builder (a StringBuilder and an argument list), a built statement (SQL text
 * and an argument array), a database form (an SQLiteDatabase and a CancellationSignal), a listener
 * registry (a Set and a list), and a main-process check (custom suffixes and a Context). Each
 * method casts the fields to the form it expects, so calling it on a session of another form
 * throws ClassCastException. The builder collects SQL and arguments, build turns them into a
 * statement session, and the database form runs that statement. Database calls first check for
 * interruption and wrap the work in a trace section that is closed on success and on failure.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SqlDatabaseSession {

  public final Object first;
  public final Object second;

  public SqlDatabaseSession(OptionalValue first, OptionalValue second, OptionalValue flag) {
    // first and second keep the OptionalValue objects themselves, not their contents.
    this.first = first;
    this.second = second;
    ((Boolean) flag.orElse(false)).booleanValue();
  }

  public static SqlDatabaseSession ofLong(long l) {
    // This goes through the (Class, Object) constructor, which stores its first argument in
    // second. For example, ofLong(5) gives first = Long 5 and second = long.class.
    return new SqlDatabaseSession(long.class, Long.valueOf(l));
  }

  /**
   * Returns the {@link SessionEntry} stored for {@code queryKey}; a missing entry is reported as
   * {@link InvalidSessionException}.
   */
  /**
   * The selection an account entry stands for: its id and info, SELECTED unless its state number
   * is 2 (a disabled account), then INVALID.
   */
  public static SelectionResult stateOf(BadgeSetting entry) {
    // A state number of 2 gives INVALID; 0, 1 or any other value gives SELECTED. The last two
    // result arguments are left null.
    SelectionState state = Converters.stateNumber(entry.state) == 2 ? SelectionState.INVALID : SelectionState.SELECTED;
    return new SelectionResult(SessionQuery.forId(entry.queryId), state, entry.account, null, null);
  }

  public static BadgeSetting lookupEntry(AccountBadgeSettings sessionState, SessionQuery queryKey) {
    // A missing entry raises IllegalArgumentException, and the catch turns that into
    // InvalidSessionException. An IllegalArgumentException thrown by the map lookup itself is
    // wrapped the same way.
    try {
      int keyValue = queryKey.id;
      BadgeSetting sessionEntry = (BadgeSetting) sessionState.badgeSettings.get(keyValue);
      if (sessionEntry != null) {
        return sessionEntry;
      } else {
        throw new IllegalArgumentException();
      }
    } catch (IllegalArgumentException exception) {
      throw new InvalidSessionException(exception);
    }
  }

  // Spelling some callers use: the entry of the account the ref names.
  public static BadgeSetting lookupEntry(AccountBadgeSettings sessionState, AccountRef queryKey) {
    return lookupEntry(sessionState, SessionQuery.forId(queryKey.id));
  }

  public static AccountRecord fromEntry(BadgeSetting entry) {
    SessionQuery queryKey = SessionQuery.forId(entry.queryId);
    AccountInfo systemAccount = entry.account;
    // A null account is replaced by the default instance, so the record never holds null.
    if (systemAccount == null) systemAccount = AccountInfo.DEFAULT_INSTANCE;
    int entryType = EnumNumbers.resolve(entry.state);
    // A resolved type of 0 is stored as 1, and other values pass through unchanged. For example, 0
    // becomes 1 and 3 stays 3.
    int entryTypeInt = entryType == 0 ? 1 : entryType;
    return new AccountRecord(queryKey, systemAccount, entryTypeInt);
  }

  public static void checkInterrupted() {
    try {
      // Thread.interrupted() clears the interrupt flag as it reads it, so a second call right
      // after this one returns false.
      if (Thread.interrupted()) {
        throw new InterruptedException();
      }
    } catch (Throwable throwable) {
      // The checked InterruptedException leaves through rethrow. Its unchecked generic cast lets
      // the exception escape a method that declares no throws.
      rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The cast to T is erased at run time, so the throwable is thrown unchanged, whatever its
    // type.
    throw (T)throwable;
  }

  /**
   * Called on the database form with a built statement session. Only sessions with no bound
   * arguments are accepted; for example, a session built after addLong(1) throws
   * IllegalArgumentException.
   */
  public final PreparedStatement prepareStatement(SqlDatabaseSession session) {
    checkInterrupted();

    Object[] args = (Object[]) session.second;
    if (args.length != 0) {
      throw new IllegalArgumentException(Preconditions2.format("Arguments should not be passed on prepared statements: %s", args));
    }
    String objectValue = (String) session.first;

    return new PreparedStatement(this, objectValue);
  }

  public final void execSqlWithArgs(SqlDatabaseSession session) {
    checkInterrupted();

    String firstString = (String) session.first;
    // The trace is closed on both paths. In the catch, a failure to close is added as suppressed
    // to the original exception, which is then rethrown. On success it is closed after the try.
    // Every traced method below follows this same pattern.
    ResourceHandle traceSection = Preconditions2.openTrace(221, "execSQL: ".concat(firstString));
    try {
      Object[] args = (Object[]) session.second;
      ((SQLiteDatabase) second).execSQL(firstString, args);
    } catch (Throwable e) {
      try {
        traceSection.close();
      } catch (Throwable t) {
        e.addSuppressed(t);
      }
      throw e;
    }
    traceSection.close();
  }

  /**
   * Builder form: SQL text goes into the StringBuilder in first and bound values into the
   * ArrayList in second, each in the order added. The n-th added value belongs to the n-th
   * placeholder.
   */
  public final void appendObject(SqlPart obj) {
    ((StringBuilder) first).append(obj);
  }

  public final void appendString(String str) {
    ((StringBuilder) first).append(str);
  }

  public final void addLong(Long l) {
    ((ArrayList) second).add(l);
  }

  /** Binds an int or long column value (boxed as a Long). */
  public final void addLong(long value) {
    addLong(Long.valueOf(value));
  }

  public final void addString(String s) {
    ((ArrayList) second).add(s);
  }

  public final void addBytes(byte[] arr) {
    ((ArrayList) second).add(arr);
  }

  /**
   * The null takes up a slot, so the positions of later arguments still count it.
   */
  public final void addNull() {
    ((ArrayList) second).add(null);
  }

  /**
   * Main-process form: first holds the set of custom process suffixes and second holds the
   * Context.
   */
  public final boolean isMainProcess() {
    // The result is false when process info is unavailable, but true when it is available and the
    // process name is null.
    if (!ProcessInfo.isAvailable()) return false;

    Context context = (Context) second;
    String processName = ProcessInfo.currentProcessName();
    if (processName == null) return true;

    String suffix;
    // With no suffix, the main process is named after the package. With one suffix, which must
    // start with ':', the suffix is appended: package app with suffix :sync expects process name
    // app:sync. Two or more suffixes throw.
    int size = ((Set) first).size();
    if (size != 0) {
        if (size != 1) {
            throw new IllegalArgumentException("More than 1 custom main process specified");
        }
        String firstSuffix = ((MainProcessSuffix) Preconditions2.getOnlyElement((Iterable) first)).value();
        Preconditions2.checkArgument(firstSuffix.startsWith(":"), "The provided @CustomMainProcess is not an app-private one, i.e. the one staring with colon(':'). @CustomMainProcess value: %s", firstSuffix);
        suffix = String.valueOf(context.getPackageName()).concat(String.valueOf(firstSuffix));
    } else {
        suffix = context.getPackageName();
    }
    return processName.equals(suffix);
  }

  /**
   * Query form: first is the package name and second is the QueryClient. Both builder methods pass
   * these on, together with the namespace.
   */
  public final QueryContextBuilder createQueryWithFlag(String namespace, boolean booleanValue) {
    QueryClient clientPackage = (QueryClient) second;
    String packageName = (String) first;
    return new BooleanQueryContextBuilder(packageName, namespace, clientPackage, booleanValue);
  }

  public final QueryContextBuilder createQueryWithProvider(String namespace, Provider valueProvider, String fallbackValue) {
    QueryClient clientPackage = (QueryClient) second;
    String packageName = (String) first;
    return new ProviderQueryContextBuilder(packageName, namespace, clientPackage, valueProvider, fallbackValue);
  }

  /**
   * Produces a statement session through the (String, Object) constructor: first is the SQL text
   * and second is an Object[] of the arguments in the order they were added. prepareStatement,
   * execSqlWithArgs and queryCursor read this shape.
   */
  public final SqlDatabaseSession build() {
    ArrayList argList = (ArrayList) second;
    return new SqlDatabaseSession(((StringBuilder) first).toString(), argList.toArray(new Object[argList.size()]));
  }

  public final FutureResult getFutureResult() {
    // Dispatcher form: a finished result is returned as it is, and an unfinished one is wrapped
    // with this session.
    Dispatcher dispatcher = (Dispatcher) first;
    FutureResult futureResult = dispatcher.current();

    return futureResult.isDone() ? futureResult : new FutureResultWrapper(this, futureResult);
  }

  public final FutureResult runWithExecutor(Mapper transform, Executor executor) {
        // The transform runs through an AccountExecutor built from this session and the executor,
        // and the result is wrapped whether or not it has finished.
        AccountExecutor dispatchFn = new AccountExecutor(this, executor, 1);
        FutureResult futureResult = ((Dispatcher) first).update(transform, dispatchFn);

        return new FutureResultWrapper(this, futureResult);
  }

  public final AccountTypeMap getAccountTypes() {
    // Builds a map from each provider's account type to its value. An empty account type fails
    // checkArgument.
    Set accountProviders = ((AccountProvidersHolder) second).get();

    AccountTypeMapBuilder builder1 = new AccountTypeMapBuilder();
    for (Iterator iterator = accountProviders.iterator(); iterator.hasNext();) {
      AccountProvider provider = (AccountProvider)iterator.next();
      String accountType = provider.accountType;
      Preconditions2.checkArgument(!accountType.isEmpty(), "AccountProvider's account type cannot be an empty string.");
      builder1.put(accountType, provider.value);
    }
    return builder1.build();
  }

  public final FutureResult loadAccount(SessionQuery queryKey) {
    // second is itself a session whose first is a dispatcher-form session. This reads that
    // dispatcher's current result and maps it with DispatchFunction for the query, using
    // InlineExecutor.
    FutureResult futureResult = ((SqlDatabaseSession)((SqlDatabaseSession) second).first).getFutureResult();

    DispatchFunction function = new DispatchFunction(queryKey, 11);
    return Futures.transform(futureResult, function, InlineExecutor.INSTANCE);
  }

  public final void notifyListeners(AccountInfo systemAccount) {
    Preconditions2.checkState(true);
    // The account must not be the default instance, and bit 0x100 of its bit field must be set.
    // For example, a field of 0x101 passes and 0x001 fails.
    Preconditions2.checkState(!systemAccount.equals(AccountInfo.DEFAULT_INSTANCE));

    int accountType = systemAccount.bitField0;
    Preconditions2.checkState((accountType & 0x100) != 0);
    // Listener form: listeners in the first Set are notified before those in the second List.
    for (Iterator iterator = ((Set) first).iterator(); iterator.hasNext();) {
      ((AccountListener) iterator.next()).onAccountChanged();
    }
    List listeners = (List) second;
    // The size is read once, so listeners appended to the list during notification are not called
    // in this pass.
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      ((AccountListener) listeners.get(i)).onAccountChanged();
    }
  }

  public final void notifyBeforeActivityAccountReady(AccountInfo systemAccount) {
    ResourceHandle traceHandle = Preconditions2.openTrace(228, "onBeforeActivityAccountReady");
    try {
      String accountType = systemAccount.accountId;
      for (Iterator iterator = ((Set) first).iterator(); iterator.hasNext();) {
        AccountListener listener = (AccountListener)iterator.next();
        // Only listeners that also implement AccountListener2 receive this callback; other
        // listeners in either collection are skipped.
        if (listener instanceof AccountListener2) {
          ((AccountListener2) listener).onBeforeActivityAccountReady();
        }
      }

      for (Iterator listenerIterator = ((ArrayList) second).iterator(); listenerIterator.hasNext();) {
        AccountListener listener = (AccountListener)listenerIterator.next();
        if (listener instanceof AccountListener2) {
          ((AccountListener2) listener).onBeforeActivityAccountReady();
        }
      }
    } catch (Throwable e) {
      try {
        traceHandle.close();
      } catch (Throwable t) {
        e.addSuppressed(t);
      }
      throw e;
    }
    traceHandle.close();
  }

  public final void notifyBeforeNoAccount() {
    ResourceHandle traceHandle = Preconditions2.openTrace(229, "onBeforeNoAccountAvailable");
    try {
      // Same order and the same AccountListener2 filter as notifyBeforeActivityAccountReady, for
      // the case where no account is available.
      for (Iterator iterator = ((Set) first).iterator(); iterator.hasNext();) {
        AccountListener listener = (AccountListener)iterator.next();
        if (listener instanceof AccountListener2) {
          ((AccountListener2) listener).onBeforeNoAccountAvailable();
        }
      }

      for (Iterator listenerIterator = ((ArrayList) second).iterator(); listenerIterator.hasNext();) {
        AccountListener listener = (AccountListener)listenerIterator.next();
        if (listener instanceof AccountListener2) {
          ((AccountListener2) listener).onBeforeNoAccountAvailable();
        }
      }
    } catch (Throwable e) {
      try {
        traceHandle.close();
      } catch (Throwable t) {
        e.addSuppressed(t);
      }
      throw e;
    }
    traceHandle.close();
  }

  public final void notifyBeforeAccountLoading() {
    ResourceHandle traceHandle = Preconditions2.openTrace(230, "onBeforeAccountLoading");
    try {
      // Same two-pass order and filter, for the moment before an account loads.
      for (Iterator iterator = ((Set) first).iterator(); iterator.hasNext();) {
        AccountListener listener = (AccountListener)iterator.next();
        if (listener instanceof AccountListener2) {
          ((AccountListener2) listener).onBeforeAccountLoading();
        }
      }

      for (Iterator listenerIterator = ((ArrayList) second).iterator(); listenerIterator.hasNext();) {
        AccountListener listener = (AccountListener)listenerIterator.next();
        if (listener instanceof AccountListener2) {
          ((AccountListener2) listener).onBeforeAccountLoading();
        }
      }
    } catch (Throwable e) {
      try {
        traceHandle.close();
      } catch (Throwable t) {
        e.addSuppressed(t);
      }
      throw e;
    }
    traceHandle.close();
  }

  @SafeVarargs
  public final int updateRows(String tableName, ContentValues contentValues, String whereClause, String... whereArgs) {
    checkInterrupted();

    int rowsUpdated;
    // The result is the row count SQLiteDatabase.update reports. A null where clause shows in the
    // trace name as "UPDATE WHERE null", because String.valueOf is used.
    ResourceHandle traceHandle = Preconditions2.openTrace(226, "UPDATE WHERE ".concat(String.valueOf(whereClause)));
    try {
      rowsUpdated = ((SQLiteDatabase) second)
          .update(tableName, contentValues, whereClause, whereArgs);
    } catch (Throwable e) {
      try {
        traceHandle.close();
      } catch (Throwable t) {
        e.addSuppressed(t);
      }
      throw e;
    }
    traceHandle.close();

    return rowsUpdated;
  }

  public final void execSql(String sql) {
    checkInterrupted();

    // sql must not be null, because concat is called on it before the trace opens.
    ResourceHandle traceHandle = Preconditions2.openTrace(225, "execSQL: ".concat(sql));
    try {
      ((SQLiteDatabase) second).execSQL(sql);
    } catch (Throwable e) {
      try {
        traceHandle.close();
      } catch (Throwable t) {
        e.addSuppressed(t);
      }
      throw e;
    }
    traceHandle.close();
  }

  public final void deleteRows(DataTypeTitleHolder titleHolder) {
    checkInterrupted();

    String tableName = (String) titleHolder.divider;
    String whereClause = (String) titleHolder.subtitleText;

    // titleHolder serves as a carrier: divider is the table, subtitle the where clause, title the
    // arguments.
    ResourceHandle traceHandle = Preconditions2.openTrace(219, "DELETE FROM " + tableName + " WHERE " + whereClause);
    try {
      ((SQLiteDatabase) second).delete(tableName, whereClause, (String[]) titleHolder.titleText);
    } catch (Throwable e) {
      try {
        traceHandle.close();
      } catch (Throwable t) {
        e.addSuppressed(t);
      }
      throw e;
    }
    traceHandle.close();
  }

  public final Cursor queryCursor(SqlDatabaseSession session) {
    checkInterrupted();

    String query = (String) session.first;
    ResourceHandle traceHandle = Preconditions2.openTrace(223, "Query: ".concat(query));
    Cursor cursor;
    try {
      // The CancellationSignal in first is passed to the query, so cancelling it cancels the
      // query. The argument array goes to ArgsCursorFactory, and selection args are passed as
      // null.
      cursor = ((SQLiteDatabase) second)
                .rawQueryWithFactory(new ArgsCursorFactory((Object[]) session.second), query, null, null, (CancellationSignal) first);
    } catch (Throwable e) {
      try {
        traceHandle.close();
      } catch (Throwable t) {
        e.addSuppressed(t);
      }
      throw e;
    }
    traceHandle.close();

    return cursor;
  }

  /**
   * The executor goes into first and the provider into second.
   */
  public SqlDatabaseSession(Provider second, Executor first) {
    this.first = first;
    this.second = second;
  }

  /**
   * Parameters are named after the fields they fill, so the first argument ends up in second. The
   * same holds for the (Object, Object) constructor below.
   */
  public SqlDatabaseSession(Class second, Object first) {
    this.second = second;
    this.first = first;
  }

  public SqlDatabaseSession(Object second, Object first) {
    this.second = second;
    this.first = first;
  }

  public SqlDatabaseSession(Object first, Executor second) {
    this.first = first;
    this.second = second;
  }

  public SqlDatabaseSession(String first, Object second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Keeps only the map's key set. It is a view backed by the map, so later changes to the map show
   * up in isMainProcess.
   */
  public SqlDatabaseSession(Context second, Map map) {
    this.second = second;
    first = map.keySet();
  }

  public SqlDatabaseSession(Activity second) {
    this.second = second;
    first = new ActivityCallback(second, 2);
  }

  public SqlDatabaseSession() {
    // Builder form: starts with empty SQL and no arguments.
    first = new StringBuilder();
    second = new ArrayList<>();
  }

  public SqlDatabaseSession(SQLiteDatabase second) {
    this.second = second;
    // Each database-form session gets its own CancellationSignal, and every queryCursor call on
    // that session shares it.
    first = new CancellationSignal();
  }

  public SqlDatabaseSession(byte[] bs, byte[] bs1) {
    first = new Rect();
    second = new Rect();
  }

  public SqlDatabaseSession(Set first) {
    new Random();
    this.first = first;
    // Listener form: the given set plus an empty list with initial room for two.
    second = new ArrayList<>(2);
  }

  /**
   * Database form: runs the work in one transaction, or inside the caller's transaction when one
   * is already open. An exception rolls back and is rethrown unchanged.
   */
  public final <T> T inTransaction(Callable<T> work) throws Exception {
    SQLiteDatabase db = (SQLiteDatabase) second;
    db.beginTransaction();
    T result;
    try {
      result = work.call();
      db.setTransactionSuccessful();
    } catch (Throwable failure) {
      // On a full disk SQLite has rolled the transaction back itself, and the rollback here fails.
      try {
        db.endTransaction();
      } catch (RuntimeException rollback) {
        failure.addSuppressed(rollback);
      }
      throw failure;
    }
    // Commits here. Only a transaction marked successful is committed by endTransaction.
    db.endTransaction();
    return result;
  }

  /** Database form: the number of rows the last INSERT, UPDATE or DELETE changed. */
  public final int changedRows() {
    try (Cursor cursor = ((SQLiteDatabase) second).rawQuery("SELECT changes()", null)) {
      // An empty cursor gives 0. Try-with-resources closes the cursor on both paths.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    }
  }

  /** Database form: inserts one row and returns its row id, or -1 when the insert failed. */
  public final long insertRow(String table, ContentValues values) {
    checkInterrupted();
    return ((SQLiteDatabase) second).insert(table, null, values);
  }

  /** Builder form: binds a value of any supported type (null, Long, Double, String, byte[]). */
  public final void addArg(Object value) {
    ((ArrayList) second).add(value);
  }

  /** Builder form: the SQL text appended so far. */
  public final String sqlText() {
    return ((StringBuilder) first).toString();
  }

  // Spelling some callers use.
  public final void append(String str) { appendString(str); }

  // Spelling some callers use.
  public final void appendSql(String str) { appendString(str); }

  // Spelling some callers use.
  public final void addArgument(String s) { addString(s); }

  // Spelling some callers use.
  public final void bindLong(long l) { addLong(l); }

  // Spelling some callers use.
  public final SqlDatabaseSession getSql() { return build(); }

  // Spelling some callers use.
  public final Cursor query(SqlDatabaseSession session) { return queryCursor(session); }

  // Spelling some callers use.
  public final void execute(SqlDatabaseSession session) { execSqlWithArgs(session); }

  // Spelling some callers use.
  public final void execute(DataTypeTitleHolder titleHolder) { deleteRows(titleHolder); }

  // Spelling some callers use.
  public static void checkThread() { checkInterrupted(); }

  // Spelling some callers use.
  public static void beforeWrite() { checkInterrupted(); }
}
