/*
 * Measures database storage inside a SqlDatabaseSession and records it twice. The first record is
 * a new StorageSnapshot holding the current time, the healthcore.db file length, the sizes of four
 * named tables and a remaining size. The second is rounded sizes and per-day growth written into
 * the stats builder given at construction. Growth is computed against the earlier snapshot held by
 * this object and is written only when that snapshot qualifies. The new snapshot is returned.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

public final class StorageStatsCollector implements Aggregator {

    public final DailyLogger dailyLogger;
    public final ProtoBuilder statsBuilder;
    public final StorageSnapshot storageSnapshot;

    // constructor

    public StorageStatsCollector(DailyLogger dailyLogger, ProtoBuilder statsBuilder,
                                 StorageSnapshot storageSnapshot) {
        this.dailyLogger = dailyLogger;
        this.statsBuilder = statsBuilder;
        this.storageSnapshot = storageSnapshot;
    }

    // apply

    @Override
    public final Object aggregate(SqlDatabaseSession session) {
        // The snapshot builder is filled one field at a time, each field with its own bitField bit
        // from 1 to 0x40. instance is re-read after every possible copyOnWrite because that call
        // can swap in a new instance.
        ProtoBuilder snapshotBuilder = StorageSnapshot.DEFAULT_INSTANCE.newBuilder();
        long nowMillis = Instant.now().toEpochMilli();
        if (!snapshotBuilder.instance.isMutable()) {
            snapshotBuilder.copyOnWrite();
        }
        DailyLogger logger = dailyLogger;
        StorageSnapshot snapshot = (StorageSnapshot) snapshotBuilder.instance;
        snapshot.bitField |= 1;
        snapshot.timestamp = nowMillis;

        // File.length gives 0 when the database file does not exist, so a missing file is recorded
        // as size 0 rather than failing.
        long databaseLength = logger.context.getDatabasePath("healthcore.db").length();
        if (!snapshotBuilder.instance.isMutable()) {
            snapshotBuilder.copyOnWrite();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.instance;
        snapshot.bitField |= 2;
        snapshot.databaseSize = databaseLength;

        long intervalSize = Converters.tableSizeBytes(session, "IntervalData");
        if (!snapshotBuilder.instance.isMutable()) {
            snapshotBuilder.copyOnWrite();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.instance;
        snapshot.bitField |= 4;
        snapshot.intervalData = intervalSize;

        long sampleSize = Converters.tableSizeBytes(session, "SampleData");
        if (!snapshotBuilder.instance.isMutable()) {
            snapshotBuilder.copyOnWrite();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.instance;
        snapshot.bitField |= 8;
        snapshot.sampleData = sampleSize;

        long seriesSize = Converters.tableSizeBytes(session, "SeriesData");
        if (!snapshotBuilder.instance.isMutable()) {
            snapshotBuilder.copyOnWrite();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.instance;
        snapshot.bitField |= 0x10;
        snapshot.seriesData = seriesSize;

        long changeLogSize = Converters.tableSizeBytes(session, "ChangeLog");
        if (!snapshotBuilder.instance.isMutable()) {
            snapshotBuilder.copyOnWrite();
        }
        snapshot = (StorageSnapshot) snapshotBuilder.instance;
        snapshot.bitField |= 0x20;
        snapshot.changeLog = changeLogSize;

        long otherSize = Converters.remainingSizeBytes(session);
        if (!snapshotBuilder.instance.isMutable()) {
            snapshotBuilder.copyOnWrite();
        }
        ProtoBuilder stats = statsBuilder;
        snapshot = (StorageSnapshot) snapshotBuilder.instance;
        snapshot.bitField |= 0x40;
        snapshot.other = otherSize;

        // Later lines read the built snapshot, not the builder, so the values compared against the
        // previous snapshot are exactly those returned.
        StorageSnapshot current = (StorageSnapshot) snapshotBuilder.build();
        ((LogApi) ((LogApi) DailyLogger.logger.d())
                .withInjectedLogSite("com/google/android/apps/healthdata/maintenance/DailyLogger", "logStorageStats", 177,
                "DailyLogger.java")).log("Total size of database = %d", current.databaseSize);

        // Rounded sizes go to statsBuilder under bits 1 to 0x10. The raw values stay in the
        // returned snapshot.
        long rounded = Converters.roundSize(current.databaseSize);
        if (!stats.instance.isMutable()) {
            stats.copyOnWrite();
        }
        StorageStatsProto proto = (StorageStatsProto) stats.instance;
        StorageStatsProto defaultProto = StorageStatsProto.DEFAULT_INSTANCE;
        proto.bitField |= 1;
        proto.databaseBytes = rounded;

        rounded = Converters.roundSize(current.intervalData);
        if (!stats.instance.isMutable()) {
            stats.copyOnWrite();
        }
        proto = (StorageStatsProto) stats.instance;
        proto.bitField |= 2;
        proto.intervalBytes = rounded;

        rounded = Converters.roundSize(current.sampleData);
        if (!stats.instance.isMutable()) {
            stats.copyOnWrite();
        }
        proto = (StorageStatsProto) stats.instance;
        proto.bitField |= 4;
        proto.sampleBytes = rounded;

        rounded = Converters.roundSize(current.seriesData);
        if (!stats.instance.isMutable()) {
            stats.copyOnWrite();
        }
        proto = (StorageStatsProto) stats.instance;
        proto.bitField |= 8;
        proto.seriesBytes = rounded;

        rounded = Converters.roundSize(current.changeLog);
        if (!stats.instance.isMutable()) {
            stats.copyOnWrite();
        }
        // previous is the snapshot handed in at construction; this method reads it but never
        // replaces it.
        StorageSnapshot previous = storageSnapshot;
        proto = (StorageStatsProto) stats.instance;
        proto.bitField |= 0x10;
        proto.changeLogBytes = rounded;

        // Elapsed time is clamped at zero, so a clock that moved backwards gives zero and fails
        // the 12-hour test. Example: previous at 08:00 and current at 06:00 the next day is 22
        // hours, so all six deltas are written; 6 hours apart writes none. A previous timestamp of
        // 0 or less also skips them.
        Duration elapsed = Duration.ofMillis(Math.max(0L, current.timestamp - previous.timestamp));
        // growth rates are only logged when an earlier snapshot is at least 12 hours old
        if (previous.timestamp > 0L && !elapsed.minusHours(12L).isNegative()) {
            // Differences are passed as they are, so a table that shrank gives a negative
            // difference to DailyLogger.perDayValue. The six deltas take bits 0x20 to 0x400.
            long delta = DailyLogger.perDayValue(current.databaseSize - previous.databaseSize, elapsed);
            if (!stats.instance.isMutable()) {
                stats.copyOnWrite();
            }
            proto = (StorageStatsProto) stats.instance;
            proto.bitField |= 0x20;
            proto.databaseDelta = delta;

            delta = DailyLogger.perDayValue(current.intervalData - previous.intervalData, elapsed);
            if (!stats.instance.isMutable()) {
                stats.copyOnWrite();
            }
            proto = (StorageStatsProto) stats.instance;
            proto.bitField |= 0x40;
            proto.intervalDelta = delta;

            delta = DailyLogger.perDayValue(current.sampleData - previous.sampleData, elapsed);
            if (!stats.instance.isMutable()) {
                stats.copyOnWrite();
            }
            proto = (StorageStatsProto) stats.instance;
            proto.bitField |= 0x80;
            proto.sampleDelta = delta;

            delta = DailyLogger.perDayValue(current.seriesData - previous.seriesData, elapsed);
            if (!stats.instance.isMutable()) {
                stats.copyOnWrite();
            }
            proto = (StorageStatsProto) stats.instance;
            proto.bitField |= 0x100;
            proto.seriesDelta = delta;

            delta = DailyLogger.perDayValue(current.changeLog - previous.changeLog, elapsed);
            if (!stats.instance.isMutable()) {
                stats.copyOnWrite();
            }
            proto = (StorageStatsProto) stats.instance;
            proto.bitField |= 0x200;
            proto.changeLogDelta = delta;

            delta = DailyLogger.perDayValue(current.other - previous.other, elapsed);
            if (!stats.instance.isMutable()) {
                stats.copyOnWrite();
            }
            proto = (StorageStatsProto) stats.instance;
            proto.bitField |= 0x400;
            proto.otherDelta = delta;
        }
        // The new snapshot is returned whether or not deltas were written.
        return current;
    }
}
