/*
 * Adapts an aggregate read result into an AggregateResponse for the wrapped callback. onSuccess
 * walks four groups of results, drops empty entries and merges the rest into an AggregateMap by
 * key. It then removes duplicate entries inside each merged chunk and collects the chunks into a
 * ChunkList. A null result becomes a null response, and error codes are converted and passed
 * straight on.
 */
package unnamed;

import java.time.Duration;
import java.util.Collections;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResponseConverter implements ResultCallback2 {
    final AggregateCallback delegate;

    public ResponseConverter(AggregateCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void onResult(TypedValue errorCode) {
        this.delegate.onResult(Converters.toResult(errorCode));
    }

    @Override
    public final void onSuccess(Object result) {
        AggregateResponse resp;
        ParcelableDataSets readResult = (ParcelableDataSets) result;
        if (readResult != null) {
            AggregateMap net = new AggregateMap();

            Iterable sets = readResult.statisticalData;
            sets.getClass();
            for (Object obj : sets) {
                StatisticalDataSet dataSet = (StatisticalDataSet) obj;
                Iterable records = dataSet.statistics;
                records.getClass();
                for (Object obj2 : records) {
                    Statistical data = (Statistical) obj2;
                    // A statistic with no maximum, average or minimum has nothing to report and is
                    // skipped.
                    if (data.maximum == null && data.average == null && data.minimum == null) {
                        continue;
                    }

                    data.getClass();
                    // Entries that share a key merge into one chunk; the number passed to
                    // MultiFunction picks the conversion for each record kind, from 5 to 8 across
                    // the four groups.
                    Converters.merge(net, Converters.keyOf(data), new MultiFunction(data, 5));
                }
            }

            Iterable streams = readResult.cumulativeDataSets;
            streams.getClass();
            for (Object obj : streams) {
                SeriesSession series = (SeriesSession) obj;
                Iterable aggregates = series.segments;
                aggregates.getClass();
                for (Object obj2 : aggregates) {
                    CumulativeAggregate aggr = (CumulativeAggregate) obj2;
                    // Cumulative segments without a data source are skipped.
                    if (aggr.dataSource == null) {
                        continue;
                    }
                    aggr.getClass();
                    Converters.merge(net, Converters.keyOf(aggr), new MultiFunction(aggr, 6));
                }
            }

            Iterable countStreams = readResult.countData;
            countStreams.getClass();
            for (Object obj : countStreams) {
                IntervalSeries series = (IntervalSeries) obj;
                Iterable aggregates = series.segments;
                aggregates.getClass();
                for (Object obj2 : aggregates) {
                    CountAggregate aggr = (CountAggregate) obj2;
                    // Count segments whose count is 0 are skipped.
                    if (aggr.count == 0) {
                        continue;
                    }

                    aggr.getClass();
                    Converters.merge(net, Converters.keyOf(aggr), new MultiFunction(aggr, 7));
                }
            }

            Iterable durationStreams = readResult.durationData;
            durationStreams.getClass();
            for (Object obj : durationStreams) {
                SessionSeries series = (SessionSeries) obj;
                Iterable records = series.sessions;
                records.getClass();
                for (Object obj2 : records) {
                    SessionRecord record = (SessionRecord) obj2;
                    // A session is skipped when isSameType matches its duration against
                    // Duration.ZERO.
                    if (OptionalUtils.isSameType(record.duration, Duration.ZERO)) {
                        continue;
                    }

                    record.getClass();
                    Converters.merge(net, Converters.keyOf(record), new MultiFunction(record, 8));
                }
            }

            Map sorted = net.toMap();
            ProtoBuilder bagBuilder = ChunkList.DEFAULT_INSTANCE.newBuilder();
            bagBuilder.getClass();

            for (Object obj : sorted.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                Chunk.Builder b = (Chunk.Builder) entry.getValue();
                Object raw = ((Chunk) b.instance).entries;
                List items = Collections.unmodifiableList(
                        (List) raw
                );
                items.getClass();
                // The entries are copied into a set before the field is reset, so duplicates
                // collapse: entries a, b, a come back as a and b.
                Set copy = CollectionUtils.toSet(items);

                if (!b.instance.isMutable()) {
                    b.copyOnWrite();
                }
                ((Chunk) b.instance).entries = ProtobufList.EMPTY;
                b.addAll(copy);

                ResultMapper.ensureUnmodifiable(bagBuilder);
                GeneratedMessageLite chunk = b.build();
                chunk.getClass();
                ResultMapper.addItem((Chunk) chunk, bagBuilder);
            }

            ChunkList list = ResultMapper.build(bagBuilder);
            resp = new AggregateResponse(list);
        } else {
            resp = null;
        }
        // The callback gets the response, or null when the read returned no result.
        this.delegate.onResponse(resp);
    }
}
