/*
 * Gates all analytics work on one enabled flag that is fixed at construction. uploadLogs waits for
 * the TaskSource load to finish, then runs an UploadCallback on the upload executor.
 * logExampleCollection is uploadLogs with a single example and a fixed collection name.
 * logDailySession builds a session event for the app's package and runs a SessionTask on the
 * background executor. It then chains ZeroFlagParcelCall onto the task of the CompletionSource
 * given to SessionTask, on that same executor. HealthDbTask kind 0 shares the random field and
 * draws each stored example's selection key from it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AnalyticsLogger {
   public final AsyncDatabase store;
   private final ExecutorService uploadExecutor;
   private final ExecutorService executor;
   /**
    * HealthDbTask kind 0 reads this to draw a selection key for each example row it inserts.
    */
   public final Random random;
   /**
    * Checked on each call; when false, every public method returns without scheduling anything,
    * including logExampleCollection, which goes through uploadLogs.
    */
   public final boolean enabled;
   private final TaskSource logger;
   public final ClickListener2 sessionState;
   public final ProtoFieldWriter apiSettings;
   private final Context context;
   private final String packageName;

   public AnalyticsLogger(
      AsyncDatabase store,
      ExecutorService uploadExecutor,
      ExecutorService executor,
      Random random,
      TaskSource logger,
      boolean enabled,
      String packageName,
      ClickListener2 sessionState,
      ProtoFieldWriter apiSettings,
      Context context
   ) {
      this.store = store;
      this.uploadExecutor = uploadExecutor;
      this.executor = executor;
      this.random = random;
      this.enabled = enabled;
      this.logger = logger;
      this.sessionState = sessionState;
      this.apiSettings = apiSettings;
      this.context = context;
      this.packageName = packageName;
   }

   public final void uploadLogs(String collectionName, ImmutableList examples) {
      if (this.enabled) {
         TaskSource logger = this.logger;
         ExecutorService uploadExecutor = this.uploadExecutor;
         logger.load().addListener(uploadExecutor, new UploadCallback(this, collectionName, examples, 1));
      }
   }

   public final void logDailySession() {
      if (this.enabled) {
         Context context = this.context;
         Executor executor = this.executor;
         byte[] emptyPayload = new byte[0];
         Preconditions2.checkArgument(true);
         String packageName = this.packageName;
         // A null package name throws NullPointerException from isEmpty() here, before the event
         // or any task is created.
         Preconditions2.checkArgument(!packageName.isEmpty());
         SessionEvent event = new SessionEvent("HEALTH_CONNECT_FA_DAILY_SESSION", 511152388, true, packageName, 0, null, null, 0L, null, null, emptyPayload, null, Bundle.EMPTY, null);
         CompletionSource completionSource = new CompletionSource();
         executor.execute(new SessionTask(context, completionSource, executor, event));
         Object task = completionSource.task;
         ZeroFlagParcelCall call = new ZeroFlagParcelCall();
         ((PendingTask)task).continueWith(executor, call);
      }
   }

   public final void logExampleCollection(ExampleInput example) {
      this.uploadLogs("/hc_apk_api_example_logs_collection", ImmutableList.of(example));
   }
}
