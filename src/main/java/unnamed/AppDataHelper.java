/*
 * Multipurpose helper whose single data field holds a different type depending on the constructor,
 * and each method casts it to the type it needs. Flag getters read it as a Provider of an
 * ActionsController, the snackbar methods as a BaseFragment3, the submit, fetch and execute
 * methods as a TaskHost whose task runner runs a database task on the inline executor, and
 * transformResult as a DatabaseOpener. Calling a method whose expected type does not match the
 * constructor used throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.appdata.phone.RationaleView;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;

public final class AppDataHelper {

  public final Object data;

  public AppDataHelper(Provider delegate) {
    data = delegate;
  }

  /**
   * Fetches the current controller from the provider and reads the boolean flag anew on every
   * call; nothing is cached here.
   */
  public boolean isFlagEnabledH() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45385430")
        .getBoolean();
  }

  public boolean isFlagEnabledF() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45662046")
        .getBoolean();
  }

  public boolean isFlagEnabledG() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45377719")
        .getBoolean();
  }

  public AppDataHelper(Context applicationContext) {
    new ConcurrentHashMap<>();
    // Fails on a null context before it is dereferenced; data keeps the application context, not
    // the context passed in.
    Converters.require(applicationContext != null, "Context cannot be null");
    data = applicationContext.getApplicationContext();
  }

  public void anchorSnackbar(View anchorView) {
    // Builds the snackbar on the fragment's root view, so the fragment must have a view or
    // requireView throws.
    SnackbarBuilder snackbarObject =
        SnackbarBuilder.make(((BaseFragment3) data).requireView(), 2132017440, -1);
    // Any earlier anchor handler is released before it is replaced, so it stops listening to its
    // old view.
    if ((snackbarObject.anchorListener != null)) {
      snackbarObject.anchorListener.release();
    }
    AnchorHandler anchorListener;
    // A null anchor leaves the snackbar with no anchor handler at all.
    if (anchorView == null) {
      anchorListener = null;
    } else {
      anchorListener = new AnchorHandler(snackbarObject, anchorView);
      // The global layout listener is registered at once only for a view already attached; the
      // same handler is also added as an attach-state listener.
      if (anchorView.isAttachedToWindow()) {
        ViewHelpers.addGlobalLayoutListener(anchorView, anchorListener);
      }
      anchorView.addOnAttachStateChangeListener(anchorListener);
    }
    snackbarObject.anchorListener = anchorListener;
    snackbarObject.show();
  }

  public FutureResult submitTaskForResult(Aggregator argument) {
    TypedTask argumentCallable = ErrorMapper.wrap(new DatabaseCall(argument, 4));
    // toFutureResult turns the runner's future into the FutureResult form callers chain on.
    return ((TaskHost) data).taskRunner().submit(argumentCallable, InlineExecutor.INSTANCE).toFutureResult();
  }

  public TaskExecutorFuture submitTask(SqlDatabaseSession sqlDatabaseSession) {
    // Returns the runner's own future; fetchTask is the variant that converts it with
    // toFutureResult.
    TypedTask transformCallable = ErrorMapper.wrap(new DatabaseCall(sqlDatabaseSession, 0));
    TaskExecutorFuture executedTask;
    executedTask = ((TaskHost) data).taskRunner().submit(transformCallable, InlineExecutor.INSTANCE);
    return executedTask;
  }

  public FutureResult fetchDataTypes(SqlDatabaseSession sqlDatabaseSession) {
    TypedTask rawTaskCallable = ErrorMapper.wrap(new DatabaseCall(sqlDatabaseSession, 2));
    FutureResult listenableObservable;
    listenableObservable = ((TaskHost) data).taskRunner().submit(rawTaskCallable, InlineExecutor.INSTANCE).toFutureResult();
    return listenableObservable;
  }

  /**
   * data must be a DatabaseOpener: each name the input yields is opened as its database, on the opener's executor.
   */
  public FutureResult transformResult(FutureResult listenableObservableIn) {
    Mapper wrappedFormatterFunction = ErrorMapper.wrap(new DispatchFunction(data, 6));
    return Futures.transform(
        listenableObservableIn, wrappedFormatterFunction, ((DatabaseOpener)data).executor);
  }

  public AppDataHelper(RationaleView rationaleView) {
    // In this form data is a TextView found in the rationale view, so methods that cast data to
    // another type cannot be used.
    this.data = (TextView) rationaleView.findViewById(2131361963);
  }

  public AppDataHelper() {
    super();
    // A synchronized set, so single add, remove and contains calls on data need no outside lock.
    this.data = Collections.synchronizedSet(new HashSet<>());
  }

  public void showSnackbar() {
    SnackbarBuilder.make(((BaseFragment3) data).requireView(), 2132017440, -1).show();
  }

  /**
   * Generic form: the caller picks what data holds and must match it to the methods it later
   * calls.
   */
  public AppDataHelper(Object data) {
    this.data = data;
  }

  /**
   * Requires data to be a TaskHost. Runs the task in one transaction; the future completes with
   * null.
   */
  public FutureResult fetchDataTypes(DatabaseTask task) {
    TypedTask typedTask = ErrorMapper.wrap(new DatabaseCall(task, 2));
    return ((TaskHost) data).taskRunner().submit(typedTask, InlineExecutor.INSTANCE).toFutureResult();
  }

  /**
   * Requires data to be a TaskHost. Runs the query; its rows come as a Cursor in the returned
   * PendingQuery, and whoever reads them closes it.
   */
  public PendingQuery execute(SqlDatabaseSession query) {
    // Unlike the other submit methods, this task is not wrapped by ErrorMapper.
    TypedTask queryTask = session -> session.query(query);
    return new PendingQuery(((TaskHost) data).taskRunner().submit(queryTask, InlineExecutor.INSTANCE).toFutureResult());
  }

  // Spelling some callers use.
  public FutureResult fetchTask(SqlDatabaseSession sqlDatabaseSession) { return submitTask(sqlDatabaseSession).toFutureResult(); }

  // Spelling some callers use: runs the task in one transaction.
  public FutureResult update(DatabaseTask task) { return fetchDataTypes(task); }
}
