/*
 * A single Function class whose behaviour is picked by the int kind given at construction. apply
 * switches on kind to pull package names, times, data types or ids, permission groups, categories,
 * metadata or wrapped records out of the input. andThen and compose fall back to the default
 * Function behaviour for every kind, so only apply differs. Each instance is stateless apart from
 * kind and can be shared in streams, as ChangesFetcher does with kind 1.
 */
package unnamed;

import java.util.function.Function;

import java.util.function.Function;

public final class KindMapper implements Function {
    /**
     * Chosen once and never changed. Values 0 to 19 have their own apply case, and any other
     * value, negative ones included, takes the default branch.
     */
    private final int kind;

    public KindMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function after) {
        // Every branch returns the same default composition, so the kind has no effect here.
        switch (this.kind) {
            case 0:
                return Function.super.andThen(after);
            case 1:
                return Function.super.andThen(after);
            case 2:
                return Function.super.andThen(after);
            case 3:
                return Function.super.andThen(after);
            case 4:
                return Function.super.andThen(after);
            case 5:
                return Function.super.andThen(after);
            case 6:
                return Function.super.andThen(after);
            case 7:
                return Function.super.andThen(after);
            case 8:
                return Function.super.andThen(after);
            case 9:
                return Function.super.andThen(after);
            case 10:
                return Function.super.andThen(after);
            case 11:
                return Function.super.andThen(after);
            case 12:
                return Function.super.andThen(after);
            case 13:
                return Function.super.andThen(after);
            case 14:
                return Function.super.andThen(after);
            case 15:
                return Function.super.andThen(after);
            case 16:
                return Function.super.andThen(after);
            case 17:
                return Function.super.andThen(after);
            case 18:
                return Function.super.andThen(after);
            case 19:
                return Function.super.andThen(after);
            default:
                return Function.super.andThen(after);
        }
    }

    @Override
    public final Object apply(Object input) {
        // The input is cast to the type each kind expects. A mismatched input fails with
        // ClassCastException rather than returning null.
        switch (this.kind) {
            case 0:
                {
                    Sample sampleData = (Sample) input;
                    ImmutableIntSet dataTypes = DataRecordStore.DATA_TYPES;
                    return sampleData.resource.packageName;
                }
            case 1:
                // Turns a stored integer id into its data type definition. Kinds 9 and 13 go the
                // other way, from definition to id.
                return DataTypeIdMap.getDataType((Integer) input);
            case 2:
                {
                    IntervalData dataPoint = (IntervalData) input;
                    ImmutableIntSet dataTypes = DataRecordStore.DATA_TYPES;
                    return dataPoint.source.packageName;
                }
            case 3:
                {
                    StatisticsRecord point = (StatisticsRecord) input;
                    ImmutableIntSet dataTypes = DataRecordStore.DATA_TYPES;
                    return point.metadata.packageName;
                }
            case 4:
                return DataCategory.forDataType((DataTypeDefinition) input);
            case 5:
                // Kinds 5 to 7 give each record's age time: end time for samples and series, start
                // time for intervals. ChangesFetcher applies its historic-access rule to the same
                // times.
                return ((Sample) input).endTime;
            case 6:
                return ((IntervalData) input).startTime;
            case 7:
                return ((StatisticsRecord) input).endTime;
            case 8:
                return PermissionGroupMapper.groupOf((DataTypeDefinition) input);
            case 9:
                return DataTypeIdMap.getDataTypeId((DataTypeDefinition) input);
            case 10:
                return ((Sample) input).resource.packageName;
            case 11:
                return ((IntervalData) input).source.packageName;
            case 12:
                return ((StatisticsRecord) input).metadata.packageName;
            case 13:
                return DataTypeIdMap.getDataTypeId((DataTypeDefinition) input);
            case 14:
                return ((ApplicationId) input).packageName;
            case 15:
                return ((TimeWithZone) input).time;
            case 16:
                return RecordMetadata.forPayload((RecordPayload) input);
            case 17:
                return RecordMetadata.forDetail((RecordDetail) input);
            case 18:
                {
                    RecordWrapperProto wrapper = (RecordWrapperProto) input;
                    // The payload is used only when payloadCase is 1. Otherwise an empty default
                    // payload feeds the metadata, so the wrapper always gets non-null metadata.
                    RecordMetadata metadata =
                            RecordMetadata.forPayload(
                                    wrapper.payloadCase == 1
                                            ? (RecordPayload) wrapper.payload
                                            : RecordPayload.DEFAULT_INSTANCE);
                    return new WrappedRecord(wrapper, metadata);
                }
            case 19:
                return ((RecordHolder) input).getRecord();
            default:
                {
                    // Reached for any kind outside 0 to 19. It mirrors case 18, but reads a
                    // RecordDetail when payloadCase is 3 and otherwise uses the default detail.
                    RecordWrapperProto wrapper = (RecordWrapperProto) input;
                    RecordMetadata metadata =
                            RecordMetadata.forDetail(
                                    wrapper.payloadCase == 3
                                            ? (RecordDetail) wrapper.payload
                                            : RecordDetail.DEFAULT_INSTANCE);
                    return new WrappedRecord(wrapper, metadata);
                }
        }
    }

    public final Function compose(Function before) {
        // As with andThen, every kind delegates to the default Function.compose.
        switch (this.kind) {
            case 0:
                return Function.super.compose(before);
            case 1:
                return Function.super.compose(before);
            case 2:
                return Function.super.compose(before);
            case 3:
                return Function.super.compose(before);
            case 4:
                return Function.super.compose(before);
            case 5:
                return Function.super.compose(before);
            case 6:
                return Function.super.compose(before);
            case 7:
                return Function.super.compose(before);
            case 8:
                return Function.super.compose(before);
            case 9:
                return Function.super.compose(before);
            case 10:
                return Function.super.compose(before);
            case 11:
                return Function.super.compose(before);
            case 12:
                return Function.super.compose(before);
            case 13:
                return Function.super.compose(before);
            case 14:
                return Function.super.compose(before);
            case 15:
                return Function.super.compose(before);
            case 16:
                return Function.super.compose(before);
            case 17:
                return Function.super.compose(before);
            case 18:
                return Function.super.compose(before);
            case 19:
                return Function.super.compose(before);
            default:
                return Function.super.compose(before);
        }
    }
}
