package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.StringJoiner;
import java.util.function.Function;

/**
 * The data export of the export screen: writes every stored record of the given data types, as
 * the app's store reads them, to one CSV file per run in the external files folder's "exports"
 * folder, named by the run's time (UTC). A line holds the record's data type, its app's package,
 * its start and end time (ISO-8601; a sample's time in both) and its values as name=value.
 */
public final class DataExporter {
    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/data/ui/exportdata/DataExporter");
    private static final DateTimeFormatter FILE_TIME = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmssSSS'Z'").withZone(ZoneOffset.UTC);
    public final Context context;
    public final ListeningExecutor executor;

    public DataExporter(Context context, ListeningExecutor executor) {
        this.context = context;
        this.executor = executor;
    }

    /** Runs an export of the records of {@code dataTypes} (on {@link #executor}); gives the file written. */
    public final FutureResult export(List dataTypes) {
        ((LogApi) ((LogApi) LOGGER.atInfo()).withInjectedLogSite(
                "com/google/android/apps/healthdata/data/ui/exportdata/DataExporter", "export", 1, "DataExporter.java"))
                .log("Exporting data");
        File file = new File(new File(context.getExternalFilesDir(null), "exports"), "export-" + FILE_TIME.format(Instant.now()) + ".csv");
        // Every record of each type: the whole time line, with no page limit.
        FetchRequestBuilder request = new FetchRequestBuilder();
        request.timeSpec = TimeInterval.ofInstants(Instant.ofEpochMilli(Long.MIN_VALUE), Instant.ofEpochMilli(Long.MAX_VALUE));
        for (Object dataType : dataTypes) {
            if (dataType instanceof SampleDataType) {
                request.addFilter((Bucket) unlimited(new BucketBuilder((SampleDataType) dataType)));
            } else if (dataType instanceof SeriesDataType) {
                request.addGrouping((SeriesSummary) unlimited(new SeriesSummaryBuilder((SeriesDataType) dataType)));
            } else {
                request.addOrdering((SubtypeData) unlimited(new SubtypeDataBuilder((IntervalDataType) dataType)));
            }
        }
        DataRepository store = ((AppComponentImpl) ((InjectingApplication) context.getApplicationContext()).generatedComponent()).healthDataStore();
        return FluentFuture.from(store.readRecordsInRange(request.build())).transformAsync(records -> {
            file.getParentFile().mkdirs();
            try (Writer out = new FileWriter(file)) {
                out.write("data_type,package_name,start_time,end_time,values\n");
                DataSetGroup group = (DataSetGroup) records;
                write(out, group.sampleDataSets, record -> DataPointConverter.toProto((Sample) record), true);
                write(out, group.intervalDataSets, record -> DataPointConverter.toProto((IntervalData) record), false);
                write(out, group.seriesDataSets, record -> DataPointConverter.toProto((StatisticsRecord) record), false);
            }
            return Futures.immediateFuture(file);
        }, executor);
    }

    /** The spec of one type, its limit (the spec's start index) past any number of records. */
    private static Object unlimited(AbstractBucketBuilder spec) {
        spec.setStartIndex(Integer.MAX_VALUE);
        return spec.build();
    }

    private static void write(Writer out, List dataSets, Function<Object, DataPointProto> toProto, boolean samples) throws IOException {
        for (Object dataSet : dataSets) {
            for (Object record : ((HasSegments) dataSet).getSegments()) {
                DataPointProto point = toProto.apply(record);
                out.write(csv(point.dataType.name) + "," + csv(point.applicationId.packageName) + ","
                        + time(samples ? point.instantTimeMillis : point.startTimeMillis) + ","
                        + time(samples ? point.instantTimeMillis : point.endTimeMillis) + "," + csv(values(point)) + "\n");
            }
        }
    }

    /** The point's values as name=value, separated by spaces; a series' samples follow under "samples". */
    private static String values(DataPointProto point) {
        StringJoiner values = new StringJoiner(" ");
        point.values.forEach((name, value) -> values.add(name + "=" + text(((DataValue) value).value)));
        if (!point.subValues.isEmpty()) {
            values.add("samples=" + items(point.subValues, true));
        }
        return values.toString();
    }

    /** A list value's items (spans) in brackets, a point value's values in parentheses. */
    private static String text(Object value) {
        if (value instanceof DataPointListProto) {
            return items(((DataPointListProto) value).dataPoints, false);
        }
        return value instanceof DataPointProto ? "(" + values((DataPointProto) value) + ")" : String.valueOf(value);
    }

    /** Each item's time (its instant, or its start/end) and its values, separated by "; ". */
    private static String items(List points, boolean instants) {
        StringJoiner items = new StringJoiner("; ", "[", "]");
        for (Object item : points) {
            DataPointProto point = (DataPointProto) item;
            items.add((instants ? time(point.instantTimeMillis) : time(point.startTimeMillis) + "/" + time(point.endTimeMillis))
                    + " " + values(point));
        }
        return items.toString();
    }

    private static String time(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    /** A CSV field: quoted, with its quotes doubled, where it holds a comma, a quote or a line break. */
    private static String csv(String field) {
        return field.matches("(?s).*[,\"\r\n].*") ? "\"" + field.replace("\"", "\"\"") + "\"" : field;
    }
}
