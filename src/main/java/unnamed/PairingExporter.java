/*
 * Turns one EcosystemStats into three outputs. The first is a ResourceUsageStats proto holding
 * four lists of data type numbers and a count of (data type, writer) pairs, sent inside a
 * MigrationEvent through the logger's prefs. The second is an upload with one row per reader,
 * writer and data type. The third is an upload with one row per distinct reader and writer. The
 * injected DailyLogger supplies both the send target and the analytics uploader, and the method
 * returns null.
 */
package unnamed;

import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PairingExporter implements Mapper {

    public final DailyLogger dailyLogger;

    // constructor

    public PairingExporter(DailyLogger dailyLogger) {
        this.dailyLogger = dailyLogger;
    }

    // a

    @Override
    public final Object apply(Object input) {
        EcosystemStats stats = (EcosystemStats) input;
        ProtoBuilder usageBuilder = ResourceUsageStats.DEFAULT_INSTANCE.newBuilder();
        // Each category is mapped through MappingFunction2(1) and collected with
        // ImmutableSetCollector.TO_SET. The loop below casts every element to DataType, so the
        // mapping must yield DataType values.
        Stream stream = stats.dataTypesRead.stream().map(new MappingFunction2(1));
        Collector collector = ImmutableSetCollector.TO_SET;
        Iterable dataTypesRead = (Iterable) stream.collect(collector);
        // Each write first makes sure the builder's instance is mutable, then re-reads instance,
        // because copyOnWrite can replace it.
        if (!usageBuilder.instance.isMutable()) {
            usageBuilder.copyOnWrite();
        }
        ResourceUsageStats readStats = (ResourceUsageStats) usageBuilder.instance;
        // Categories go to series in this pairing: read to secondSeries, read-or-written to
        // firstSeries, written to thirdSeries, shared to fourthSeries. Swapping them would
        // mislabel the numbers.
        IntList secondSeries = readStats.secondSeries;
        // A list that is not modifiable is swapped for GeneratedMessageLite.mutableCopy, so the
        // appends below go to a writable list.
        if (!secondSeries.isModifiable()) {
            readStats.secondSeries = GeneratedMessageLite.mutableCopy(secondSeries);
        }
        for (DataType dataType : (Iterable<DataType>) dataTypesRead) {
            readStats.secondSeries.g(dataType.number);
        }

        Iterable dataTypesReadOrWrittenList = (Iterable) stats.dataTypesReadOrWritten.stream()
                .map(new MappingFunction2(1)).collect(collector);
        if (!usageBuilder.instance.isMutable()) {
            usageBuilder.copyOnWrite();
        }
        ResourceUsageStats readOrWrittenStats = (ResourceUsageStats) usageBuilder.instance;
        IntList firstSeries = readOrWrittenStats.firstSeries;
        if (!firstSeries.isModifiable()) {
            readOrWrittenStats.firstSeries = GeneratedMessageLite.mutableCopy(firstSeries);
        }
        for (DataType dataType : (Iterable<DataType>) dataTypesReadOrWrittenList) {
            readOrWrittenStats.firstSeries.g(dataType.number);
        }

        Iterable dataTypesSharedList = (Iterable) stats.dataTypesShared.stream()
                .map(new MappingFunction2(1)).collect(collector);
        if (!usageBuilder.instance.isMutable()) {
            usageBuilder.copyOnWrite();
        }
        ResourceUsageStats sharedStats = (ResourceUsageStats) usageBuilder.instance;
        IntList fourthSeries = sharedStats.fourthSeries;
        if (!fourthSeries.isModifiable()) {
            sharedStats.fourthSeries = GeneratedMessageLite.mutableCopy(fourthSeries);
        }
        for (DataType dataType : (Iterable<DataType>) dataTypesSharedList) {
            sharedStats.fourthSeries.g(dataType.number);
        }

        Iterable dataTypesWrittenList = (Iterable) stats.dataTypesWritten.stream()
                .map(new MappingFunction2(1)).collect(collector);
        if (!usageBuilder.instance.isMutable()) {
            usageBuilder.copyOnWrite();
        }
        ResourceUsageStats writtenStats = (ResourceUsageStats) usageBuilder.instance;
        IntList thirdSeries = writtenStats.thirdSeries;
        if (!thirdSeries.isModifiable()) {
            writtenStats.thirdSeries = GeneratedMessageLite.mutableCopy(thirdSeries);
        }
        for (DataType dataType : (Iterable<DataType>) dataTypesWrittenList) {
            writtenStats.thirdSeries.g(dataType.number);
        }

        ImmutableMap readerToWriters = stats.readerPackageToWriterPackagesPerDataType;
        Iterator writerSets = ((ImmutableList) readerToWriters.values()).listIterator();
        // total counts pairs, not readers. Example: one reader mapped to {(steps, a), (sleep, a)}
        // and another mapped to {(steps, b)} give 3.
        int total = 0;
        while (writerSets.hasNext()) {
            total += ((Set) writerSets.next()).size();
        }

        if (!usageBuilder.instance.isMutable()) {
            usageBuilder.copyOnWrite();
        }
        DailyLogger logger = dailyLogger;
        ResourceUsageStats totalStats = (ResourceUsageStats) usageBuilder.instance;
        // Bit 1 of count is set together with total.
        totalStats.count |= 1;
        totalStats.total = total;

        ResourceUsageStats usage = (ResourceUsageStats) usageBuilder.build();
        ProtoBuilder eventBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
        if (!eventBuilder.instance.isMutable()) {
            eventBuilder.copyOnWrite();
        }

        DataSyncManager syncManager = logger.prefs;
        MigrationEvent event = (MigrationEvent) eventBuilder.instance;
        // getClass rejects a null built message before it is stored. resourceUsage is paired with
        // bit 0x800 of the event's flags.
        usage.getClass();
        event.resourceUsage = usage;
        event.flags |= 0x800;
        // The event is sent before any rows are built, so a failure while building rows leaves it
        // already sent.
        syncManager.send((MigrationEvent) eventBuilder.build());

        // writersByReader merges writers per reader across data types, giving the second upload
        // one row per reader-writer pair, while perDataTypeRows keeps one row per original pair.
        Map writersByReader = new HashMap<>();
        ImmListBuilder perDataTypeRows = new ImmListBuilder();
        Iterator readers = readerToWriters.keySet().iterator();
        while (readers.hasNext()) {
            String reader = (String) readers.next();
            ImmutableIntSet pairs = (ImmutableIntSet) readerToWriters.get(reader);
            if (pairs != null) {
                Iterator pairIterator = pairs.iterator();
                while (pairIterator.hasNext()) {
                    DataTypeAndWriterPackage pair = (DataTypeAndWriterPackage) pairIterator.next();
                    // computeIfAbsent creates the reader's set with MappingFunction2(0) on first
                    // use. Adding the same writer again for another data type keeps one entry.
                    Set writers = (Set) writersByReader.computeIfAbsent(reader, new MappingFunction2(0));
                    String writer = pair.writerPackage;
                    writers.add(writer);

                    ProtoBuilder rowBuilder = ExampleInput.DEFAULT_INSTANCE.newBuilder();
                    ProtoBuilder fieldsBuilder = ExampleAttributes.DEFAULT_INSTANCE.newBuilder();
                    fieldsBuilder.aw("reader_package", WorkerUtils.buildStringSelector(reader));
                    fieldsBuilder.aw("writer_package", WorkerUtils.buildStringSelector(writer));
                    // data_type holds, as a long selector, the number of the health data type that
                    // WorkerUtils.toHealthDataType derives from the pair's data type.
                    fieldsBuilder.aw("data_type",
                            WorkerUtils.buildLongValueSelector(WorkerUtils.toHealthDataType(pair.dataType).number));
                    if (!rowBuilder.instance.isMutable()) {
                        rowBuilder.copyOnWrite();
                    }
                    ExampleInput row = (ExampleInput) rowBuilder.instance;
                    ExampleAttributes fields = (ExampleAttributes) fieldsBuilder.build();
                    fields.getClass();
                    row.attributes = fields;
                    // Bit 1 of bitField is set together with attributes.
                    row.bitField |= 1;
                    perDataTypeRows.h((ExampleInput) rowBuilder.build());
                }
            }
        }

        AnalyticsLogger analytics = logger.config;
        analytics.uploadLogs("/hc_apk_directional_app_pairing_per_datatype", perDataTypeRows.build());
        ImmListBuilder pairRows = new ImmListBuilder();
        // A HashMap gives no iteration order, so the rows of this upload come in no fixed order.
        // Example: reader r with pairs (steps, w) and (sleep, w) yields two rows in the first
        // upload and one here.
        for (Map.Entry entry : (Set<Map.Entry>) writersByReader.entrySet()) {
            for (String writer : (Set<String>) entry.getValue()) {
                ProtoBuilder rowBuilder = ExampleInput.DEFAULT_INSTANCE.newBuilder();
                ProtoBuilder fieldsBuilder = ExampleAttributes.DEFAULT_INSTANCE.newBuilder();
                fieldsBuilder.aw("reader_package", WorkerUtils.buildStringSelector((String) entry.getKey()));
                fieldsBuilder.aw("writer_package", WorkerUtils.buildStringSelector(writer));
                if (!rowBuilder.instance.isMutable()) {
                    rowBuilder.copyOnWrite();
                }
                ExampleInput row = (ExampleInput) rowBuilder.instance;
                ExampleAttributes fields = (ExampleAttributes) fieldsBuilder.build();
                fields.getClass();
                row.attributes = fields;
                row.bitField |= 1;
                pairRows.h((ExampleInput) rowBuilder.build());
            }
        }
        analytics.uploadLogs("/hc_apk_directional_app_pairing", pairRows.build());
        return null;
    }
}
