/*
 * Adapts the platform OutcomeReceiver callback to a FutureCompleter, with kind choosing which
 * migration call is being reported. Kind 0 is startMigration, 1 getMigrationState, 2
 * writeMigrationData, and any other value finishMigration, as the log messages show. onError logs
 * the failure with its cause and fails the completer with the same exception; onResult logs
 * success and completes it, with a value only for the state call.
 */
package unnamed;

import android.health.connect.HealthConnectDataState;
import android.health.connect.HealthConnectException;
import android.health.connect.migration.MigrationException;
import android.os.OutcomeReceiver;

public final class MigrationCallback2 implements OutcomeReceiver {
   /**
    * Fixed at construction; the same value drives both onError and onResult, so one instance
    * reports one operation.
    */
   private final int kind;
   final FutureCompleter completer;

   public MigrationCallback2(FutureCompleter completer, int kind) {
      this.kind = kind;
      this.completer = completer;
   }

   public final void onError(Throwable e) {
      switch(this.kind) {
      case 0:
        // Kinds 0 and 2 and the default expect a MigrationException and kind 1 a
        // HealthConnectException; any other type throws ClassCastException before the completer is
        // failed, leaving the future pending.
        MigrationException startError = (MigrationException) e;
         LogSupport.logWithCause(MigrationApiImpl.logger.atLevel(), "MigrationApis#startMigration(): FAILED", "com/google/android/apps/healthdata/migration/MigrationApisImpl$3", "onError", '\u0094', "MigrationApisImpl.java", startError);
         completer.fail(startError);
         break;
      case 1:
        HealthConnectException stateError = (HealthConnectException) e;
         LogSupport.logWithCause(MigrationApiImpl.logger.atLevel(), "MigrationApis#getMigrationState(): FAILED", "com/google/android/apps/healthdata/migration/MigrationApisImpl$1", "onError", 'C', "MigrationApisImpl.java", stateError);
         completer.fail(stateError);
         break;
      case 2:
        MigrationException writeError = (MigrationException) e;
         LogSupport.logWithCause(MigrationApiImpl.logger.atLevel(), "MigrationApis#writeMigrationData(): FAILED ", "com/google/android/apps/healthdata/migration/MigrationApisImpl$4", "onError", '\u00b0', "MigrationApisImpl.java", writeError);
         completer.fail(writeError);
         break;
      // Any kind besides 0, 1 and 2 is treated as finishMigration.
      default:
        MigrationException finishError = (MigrationException) e;
         LogSupport.logWithCause(MigrationApiImpl.logger.atLevel(), "MigrationApis#finishMigration(): FAILED", "com/google/android/apps/healthdata/migration/MigrationApisImpl$5", "onError", '\u00d1', "MigrationApisImpl.java", finishError);
         completer.fail(finishError);
      }

   }

   public final void onResult(Object o) {
      switch(this.kind) {
      case 0:
        ((LogApi) ((LogApi) MigrationApiImpl.logger.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationApisImpl$3", "onResult", 142, "MigrationApisImpl.java")).log("MigrationApis#startMigration(): SUCCEEDED");
         // Start, write and finish carry no result, so their futures complete with null.
         completer.complete(null);
         break;
      case 1:
        HealthConnectDataState state = (HealthConnectDataState) o;
         ((LogApi) ((LogApi) MigrationApiImpl.logger.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationApisImpl$1", "onResult", 61, "MigrationApisImpl.java")).log("MigrationApis#getMigrationState(): SUCCEEDED");
        // Only the state call yields a value: the data migration state integer read from the
        // HealthConnectDataState.
        Integer migrationState = state.getDataMigrationState();
         completer.complete(migrationState);
         break;
      case 2:
         ((LogApi) ((LogApi) MigrationApiImpl.logger.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationApisImpl$4", "onResult", 170, "MigrationApisImpl.java")).log("MigrationApis#writeMigrationData(): SUCCEEDED");
         completer.complete(null);
         break;
      default:
         ((LogApi) ((LogApi) MigrationApiImpl.logger.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationApisImpl$5", "onResult", 203, "MigrationApisImpl.java")).log("MigrationApis#finishMigration(): SUCCEEDED");
         completer.complete(null);
      }

   }
}
