package unnamed;

import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Turns one EcosystemStats into a resource-usage MigrationEvent and two pairing uploads. a()
 * always returns null.
 */
public final class PairingExporter implements gpj {

    public final DailyLogger dailyLogger;

    // constructor

    public PairingExporter(DailyLogger dailyLogger) {
        this.dailyLogger = dailyLogger;
    }

    // a

    @Override
    public final Object a(Object input) {
        EcosystemStats stats = (EcosystemStats) input;
        hmo usageBuilder = ResourceUsageStats.DEFAULT_INSTANCE.q();
        // The four lists go to series whose names do not match their order. Read goes to
        // secondSeries, readOrWritten to firstSeries, written to thirdSeries and shared to
        // fourthSeries. Changing this mapping swaps the reported metrics.
        Stream stream = stats.dataTypesRead.stream().map(new MappingFunction2(1));
        Collector collector = grr.b;
        Iterable dataTypesRead = (Iterable) stream.collect(collector);
        if (!usageBuilder.b.I()) {
            usageBuilder.s();
        }
        ResourceUsageStats readStats = (ResourceUsageStats) usageBuilder.b;
        hmy secondSeries = readStats.secondSeries;
        if (!secondSeries.c()) {
            readStats.secondSeries = hmu.w(secondSeries);
        }
        for (DataType dataType : (Iterable<DataType>) dataTypesRead) {
            readStats.secondSeries.g(dataType.number);
        }

        Iterable dataTypesReadOrWrittenList = (Iterable) stats.dataTypesReadOrWritten.stream()
                .map(new MappingFunction2(1)).collect(collector);
        if (!usageBuilder.b.I()) {
            usageBuilder.s();
        }
        ResourceUsageStats readOrWrittenStats = (ResourceUsageStats) usageBuilder.b;
        hmy firstSeries = readOrWrittenStats.firstSeries;
        if (!firstSeries.c()) {
            readOrWrittenStats.firstSeries = hmu.w(firstSeries);
        }
        for (DataType dataType : (Iterable<DataType>) dataTypesReadOrWrittenList) {
            readOrWrittenStats.firstSeries.g(dataType.number);
        }

        Iterable dataTypesSharedList = (Iterable) stats.dataTypesShared.stream()
                .map(new MappingFunction2(1)).collect(collector);
        if (!usageBuilder.b.I()) {
            usageBuilder.s();
        }
        ResourceUsageStats sharedStats = (ResourceUsageStats) usageBuilder.b;
        hmy fourthSeries = sharedStats.fourthSeries;
        if (!fourthSeries.c()) {
            sharedStats.fourthSeries = hmu.w(fourthSeries);
        }
        for (DataType dataType : (Iterable<DataType>) dataTypesSharedList) {
            sharedStats.fourthSeries.g(dataType.number);
        }

        Iterable dataTypesWrittenList = (Iterable) stats.dataTypesWritten.stream()
                .map(new MappingFunction2(1)).collect(collector);
        if (!usageBuilder.b.I()) {
            usageBuilder.s();
        }
        ResourceUsageStats writtenStats = (ResourceUsageStats) usageBuilder.b;
        hmy thirdSeries = writtenStats.thirdSeries;
        if (!thirdSeries.c()) {
            writtenStats.thirdSeries = hmu.w(thirdSeries);
        }
        for (DataType dataType : (Iterable<DataType>) dataTypesWrittenList) {
            writtenStats.thirdSeries.g(dataType.number);
        }

        gty readerToWriters = stats.readerPackageToWriterPackagesPerDataType;
        Iterator writerSets = ((gtu) readerToWriters.c_3()).listIterator();
        // total counts writer entries across all sets, duplicates included. For example, sets {A,
        // B} and {A} give 3.
        int total = 0;
        while (writerSets.hasNext()) {
            total += ((Set) writerSets.next()).size();
        }

        if (!usageBuilder.b.I()) {
            usageBuilder.s();
        }
        DailyLogger logger = dailyLogger;
        ResourceUsageStats totalStats = (ResourceUsageStats) usageBuilder.b;
        totalStats.count |= 1;
        totalStats.total = total;

        ResourceUsageStats usage = (ResourceUsageStats) usageBuilder.p();
        hmo eventBuilder = MigrationEvent.DEFAULT_INSTANCE.q();
        if (!eventBuilder.b.I()) {
            eventBuilder.s();
        }

        DataSyncManager syncManager = logger.prefs;
        MigrationEvent event = (MigrationEvent) eventBuilder.b;
        usage.getClass();
        event.resourceUsage = usage;
        event.flags |= 0x800;
        // The usage event is sent before any pairing rows are built, so it goes out even when
        // there are no pairs.
        syncManager.send((MigrationEvent) eventBuilder.p());

        Map writersByReader = new HashMap<>();
        gtp perDataTypeRows = new gtp();
        Iterator readers = readerToWriters.l_3().i_3();
        while (readers.hasNext()) {
            String reader = (String) readers.next();
            guo pairs = (guo) readerToWriters.get(reader);
            // A reader with no pair collection is skipped and adds no rows to either table.
            if (pairs != null) {
                Iterator pairIterator = pairs.i_3();
                while (pairIterator.hasNext()) {
                    DataTypeAndWriterPackage pair = (DataTypeAndWriterPackage) pairIterator.next();
                    // Writers are gathered in a Set per reader, so the second table gets one row
                    // per distinct reader and writer, even when they share several data types.
                    Set writers = (Set) writersByReader.computeIfAbsent(reader, new MappingFunction2(0));
                    String writer = pair.writerPackage;
                    writers.add(writer);

                    // There is one row per data type. For example, reader R reading steps and
                    // heart rate from writer W gives two rows here but one row in the pair table.
                    hmo rowBuilder = isx.a.q();
                    hmo fieldsBuilder = ita.a.q();
                    fieldsBuilder.aw("reader_package", WorkerUtils.buildStringSelector(reader));
                    fieldsBuilder.aw("writer_package", WorkerUtils.buildStringSelector(writer));
                    fieldsBuilder.aw("data_type",
                            WorkerUtils.buildLongValueSelector(WorkerUtils.toHealthDataType(pair.dataType).number));
                    if (!rowBuilder.b.I()) {
                        rowBuilder.s();
                    }
                    isx row = (isx) rowBuilder.b;
                    ita fields = (ita) fieldsBuilder.p();
                    fields.getClass();
                    row.c = fields;
                    row.b |= 1;
                    perDataTypeRows.h((isx) rowBuilder.p());
                }
            }
        }

        AnalyticsLogger analytics = logger.config;
        analytics.uploadLogs("/hc_apk_directional_app_pairing_per_datatype", perDataTypeRows.g());
        gtp pairRows = new gtp();
        // Pair rows follow HashMap iteration order, which is not guaranteed to be the same between
        // runs.
        for (Map.Entry entry : (Set<Map.Entry>) writersByReader.entrySet()) {
            for (String writer : (Set<String>) entry.getValue()) {
                hmo rowBuilder = isx.a.q();
                hmo fieldsBuilder = ita.a.q();
                fieldsBuilder.aw("reader_package", WorkerUtils.buildStringSelector((String) entry.getKey()));
                fieldsBuilder.aw("writer_package", WorkerUtils.buildStringSelector(writer));
                if (!rowBuilder.b.I()) {
                    rowBuilder.s();
                }
                isx row = (isx) rowBuilder.b;
                ita fields = (ita) fieldsBuilder.p();
                fields.getClass();
                row.c = fields;
                row.b |= 1;
                pairRows.h((isx) rowBuilder.p());
            }
        }
        analytics.uploadLogs("/hc_apk_directional_app_pairing", pairRows.g());
        return null;
    }
}
