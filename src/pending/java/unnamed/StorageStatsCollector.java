package unnamed;

import java.time.Duration;
import java.time.Instant;

/**
 * Measures the database file and four tables into a timestamped StorageSnapshot and writes rounded
 * sizes into statsBuilder. If the earlier snapshot is old enough, it also writes
 * DailyLogger.perDayValue deltas. Returns the new snapshot.
 */
public final class StorageStatsCollector implements Aggregator {

    public final DailyLogger dailyLogger;
    public final hmo statsBuilder;
    public final StorageSnapshot storageSnapshot;

    // constructor

    public StorageStatsCollector(DailyLogger dailyLogger, hmo statsBuilder,
                                 StorageSnapshot storageSnapshot) {
        this.dailyLogger = dailyLogger;
        this.statsBuilder = statsBuilder;
        this.storageSnapshot = storageSnapshot;
    }

    // apply

    @Override
    public final Object apply(SqlDatabaseSession session) {
        hmo snapshotBuilder = StorageSnapshot.DEFAULT_INSTANCE.q();
        // The timestamp is taken before any size is measured, so it marks the start of the
        // measurement.
        long nowMillis = Instant.now().toEpochMilli();
        if (!snapshotBuilder.b.I()) {
            snapshotBuilder.s();
        }
        DailyLogger logger = dailyLogger;
        StorageSnapshot snapshot = (StorageSnapshot) snapshotBuilder.b;
        // Snapshot presence bits: timestamp 0x1, database 0x2, interval 0x4, sample 0x8, series
        // 0x10, change log 0x20, other 0x40.
        snapshot.bitField |= 1;
        snapshot.timestamp = nowMillis;

        // File.length() returns 0 when healthcore.db does not exist, so a missing file is recorded
        // as size 0 rather than failing.
        long databaseLength = logger.context.getDatabasePath("healthcore.db").length();
        if (!snapshotBuilder.b.I()) {
            snapshotBuilder.s();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.b;
        snapshot.bitField |= 2;
        snapshot.databaseSize = databaseLength;

        long intervalSize = Converters.tableSizeBytes(session, "IntervalData");
        if (!snapshotBuilder.b.I()) {
            snapshotBuilder.s();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.b;
        snapshot.bitField |= 4;
        snapshot.intervalData = intervalSize;

        long sampleSize = Converters.tableSizeBytes(session, "SampleData");
        if (!snapshotBuilder.b.I()) {
            snapshotBuilder.s();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.b;
        snapshot.bitField |= 8;
        snapshot.sampleData = sampleSize;

        long seriesSize = Converters.tableSizeBytes(session, "SeriesData");
        if (!snapshotBuilder.b.I()) {
            snapshotBuilder.s();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.b;
        snapshot.bitField |= 0x10;
        snapshot.seriesData = seriesSize;

        long changeLogSize = Converters.tableSizeBytes(session, "ChangeLog");
        if (!snapshotBuilder.b.I()) {
            snapshotBuilder.s();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.b;
        snapshot.bitField |= 0x20;
        snapshot.changeLog = changeLogSize;

        long otherSize = Converters.remainingSizeBytes(session);
        if (!snapshotBuilder.b.I()) {
            snapshotBuilder.s();
        }
        hmo stats = statsBuilder;
        snapshot = (StorageSnapshot) snapshotBuilder.b;
        snapshot.bitField |= 0x40;
        snapshot.other = otherSize;

        StorageSnapshot current = (StorageSnapshot) snapshotBuilder.p();
        ((gym) ((gym) DailyLogger.logger.d())
                .i("com/google/android/apps/healthdata/maintenance/DailyLogger", "logStorageStats", 177,
                "DailyLogger.java")).t("Total size of database = %d", current.databaseSize);

        // The stats receive rounded sizes, while the snapshot and the log line keep raw bytes.
        // other has no absolute field in the stats, only its delta below.
        long rounded = Converters.roundSize(current.databaseSize);
        if (!stats.b.I()) {
            stats.s();
        }
        StorageStatsProto proto = (StorageStatsProto) stats.b;
        StorageStatsProto defaultProto = StorageStatsProto.DEFAULT_INSTANCE;
        // Absolute sizes use bits 0x1 to 0x10 and the six deltas use 0x20 to 0x400, so when deltas
        // are skipped those upper bits stay clear.
        proto.bitField |= 1;
        proto.databaseBytes = rounded;

        rounded = Converters.roundSize(current.intervalData);
        if (!stats.b.I()) {
            stats.s();
        }
        proto = (StorageStatsProto) stats.b;
        proto.bitField |= 2;
        proto.intervalBytes = rounded;

        rounded = Converters.roundSize(current.sampleData);
        if (!stats.b.I()) {
            stats.s();
        }
        proto = (StorageStatsProto) stats.b;
        proto.bitField |= 4;
        proto.sampleBytes = rounded;

        rounded = Converters.roundSize(current.seriesData);
        if (!stats.b.I()) {
            stats.s();
        }
        proto = (StorageStatsProto) stats.b;
        proto.bitField |= 8;
        proto.seriesBytes = rounded;

        rounded = Converters.roundSize(current.changeLog);
        if (!stats.b.I()) {
            stats.s();
        }
        StorageSnapshot previous = storageSnapshot;
        proto = (StorageStatsProto) stats.b;
        proto.bitField |= 0x10;
        proto.changeLogBytes = rounded;

        // If the clock moved backwards, elapsed is clamped to zero and then fails the 12-hour
        // test. For example, previous at 10:00 and current at 08:00 give 0 and no deltas. A
        // previous snapshot 36 hours earlier gives 36 hours, and deltas are written.
        Duration elapsed = Duration.ofMillis(Math.max(0L, current.timestamp - previous.timestamp));
        // growth rates are only logged when an earlier snapshot is at least 12 hours old
        if (previous.timestamp > 0L && !elapsed.minusHours(12L).isNegative()) {
            // A zero previous timestamp never reaches here. The differences use raw bytes and can
            // be negative when a table shrank.
            long delta = DailyLogger.perDayValue(current.databaseSize - previous.databaseSize, elapsed);
            if (!stats.b.I()) {
                stats.s();
            }
            proto = (StorageStatsProto) stats.b;
            proto.bitField |= 0x20;
            proto.databaseDelta = delta;

            delta = DailyLogger.perDayValue(current.intervalData - previous.intervalData, elapsed);
            if (!stats.b.I()) {
                stats.s();
            }
            proto = (StorageStatsProto) stats.b;
            proto.bitField |= 0x40;
            proto.intervalDelta = delta;

            delta = DailyLogger.perDayValue(current.sampleData - previous.sampleData, elapsed);
            if (!stats.b.I()) {
                stats.s();
            }
            proto = (StorageStatsProto) stats.b;
            proto.bitField |= 0x80;
            proto.sampleDelta = delta;

            delta = DailyLogger.perDayValue(current.seriesData - previous.seriesData, elapsed);
            if (!stats.b.I()) {
                stats.s();
            }
            proto = (StorageStatsProto) stats.b;
            proto.bitField |= 0x100;
            proto.seriesDelta = delta;

            delta = DailyLogger.perDayValue(current.changeLog - previous.changeLog, elapsed);
            if (!stats.b.I()) {
                stats.s();
            }
            proto = (StorageStatsProto) stats.b;
            proto.bitField |= 0x200;
            proto.changeLogDelta = delta;

            delta = DailyLogger.perDayValue(current.other - previous.other, elapsed);
            if (!stats.b.I()) {
                stats.s();
            }
            proto = (StorageStatsProto) stats.b;
            proto.bitField |= 0x400;
            proto.otherDelta = delta;
        }
        return current;
    }
}
