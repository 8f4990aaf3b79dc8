// Stand-in for the platform's health data service behind android.health.connect.HealthConnectManager (this host has none): only the members this app calls; it records what it is sent and answers with the migration states the app handles.
package unnamed;

import android.content.Context;
import android.health.connect.HealthConnectDataState;
import android.health.connect.migration.MigrationEntity;
import android.health.connect.migration.MigrationException;
import android.os.OutcomeReceiver;
import android.os.ext.SdkExtensions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * One per application. The migration state starts idle; a minimum extension version above the
 * platform's own asks for a module upgrade, otherwise migration is allowed; startMigration puts it
 * in progress, finishMigration completes it. Data is taken only while migration is in progress.
 */
public final class PlatformHealthService {
    private static final Map<Context, PlatformHealthService> SERVICES = new WeakHashMap<>();

    private final int extensionVersion = SdkExtensions.getExtensionVersion(34);
    private int migrationState = HealthConnectDataState.MIGRATION_STATE_IDLE;
    private final List<MigrationEntity> written = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final Queue<MigrationException> writeFailures = new ArrayDeque<>();

    /** The service of {@code context}'s application. */
    public static PlatformHealthService of(Context context) {
        synchronized (SERVICES) {
            return SERVICES.computeIfAbsent(context.getApplicationContext(), ignored -> new PlatformHealthService());
        }
    }

    public void getHealthConnectDataState(Executor executor, OutcomeReceiver receiver) {
        HealthConnectDataState state;
        synchronized (this) {
            calls.add("getHealthConnectDataState");
            state = new HealthConnectDataState(HealthConnectDataState.RESTORE_STATE_IDLE,
                    HealthConnectDataState.RESTORE_ERROR_NONE, migrationState);
        }
        executor.execute(() -> receiver.onResult(state));
    }

    public void insertMinDataMigrationSdkExtensionVersion(int version, Executor executor, OutcomeReceiver receiver) {
        synchronized (this) {
            calls.add("insertMinDataMigrationSdkExtensionVersion(" + version + ")");
            if (migrationState != HealthConnectDataState.MIGRATION_STATE_COMPLETE) {
                migrationState = version > extensionVersion
                        ? HealthConnectDataState.MIGRATION_STATE_MODULE_UPGRADE_REQUIRED
                        : HealthConnectDataState.MIGRATION_STATE_ALLOWED;
            }
        }
        executor.execute(() -> receiver.onResult(null));
    }

    public void startMigration(Executor executor, OutcomeReceiver receiver) {
        MigrationException failure = null;
        synchronized (this) {
            calls.add("startMigration");
            switch (migrationState) {
                case HealthConnectDataState.MIGRATION_STATE_IDLE:
                case HealthConnectDataState.MIGRATION_STATE_ALLOWED:
                case HealthConnectDataState.MIGRATION_STATE_IN_PROGRESS:
                    migrationState = HealthConnectDataState.MIGRATION_STATE_IN_PROGRESS;
                    break;
                default:
                    failure = unavailable();
            }
        }
        answer(executor, receiver, failure);
    }

    public void writeMigrationData(List<MigrationEntity> entities, Executor executor, OutcomeReceiver receiver) {
        MigrationException failure;
        synchronized (this) {
            calls.add("writeMigrationData(" + entities.size() + ")");
            failure = migrationState != HealthConnectDataState.MIGRATION_STATE_IN_PROGRESS ? unavailable() : writeFailures.poll();
            if (failure == null) {
                written.addAll(entities);
            }
        }
        answer(executor, receiver, failure);
    }

    public void finishMigration(Executor executor, OutcomeReceiver receiver) {
        MigrationException failure = null;
        synchronized (this) {
            calls.add("finishMigration");
            if (migrationState == HealthConnectDataState.MIGRATION_STATE_IN_PROGRESS) {
                migrationState = HealthConnectDataState.MIGRATION_STATE_COMPLETE;
            } else if (migrationState != HealthConnectDataState.MIGRATION_STATE_COMPLETE) {
                failure = unavailable();
            }
        }
        answer(executor, receiver, failure);
    }

    private static MigrationException unavailable() {
        return new MigrationException("Migration is not in progress", MigrationException.ERROR_MIGRATION_UNAVAILABLE, null);
    }

    private static void answer(Executor executor, OutcomeReceiver receiver, MigrationException failure) {
        executor.execute(() -> {
            if (failure == null) {
                receiver.onResult(null);
            } else {
                receiver.onError(failure);
            }
        });
    }

    // ---- What the platform was sent, and how it answers next ----

    /** The data migration state, as getHealthConnectDataState reports it. */
    public synchronized int migrationState() {
        return migrationState;
    }

    public synchronized void setMigrationState(int state) {
        migrationState = state;
    }

    /** Every entity taken by writeMigrationData, in the order written. */
    public synchronized List<MigrationEntity> written() {
        return new ArrayList<>(written);
    }

    /** The calls received, in order (writeMigrationData with its chunk's size). */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The next writeMigrationData fails with {@code failure} (once per call). */
    public synchronized void failNextWrite(MigrationException failure) {
        writeFailures.add(failure);
    }
}
