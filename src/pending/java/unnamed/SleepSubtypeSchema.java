package unnamed;

public final class SleepSubtypeSchema extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    private static volatile MessageParser parser;
    public static final SleepSubtypeSchema defaultInstance = new SleepSubtypeSchema();
    public MapFieldLite stageRowIds;
    public MapFieldLite stageTimes;
    public MapFieldLite stageUuids;
    public MapFieldLite stageNames;
    
    private SleepSubtypeSchema() {
        this.stageUuids = MapFieldLite.EMPTY_MAP_FIELD;
        this.stageRowIds = MapFieldLite.EMPTY_MAP_FIELD;
        this.stageNames = MapFieldLite.EMPTY_MAP_FIELD;
        this.stageTimes = MapFieldLite.EMPTY_MAP_FIELD;
    }
    
    @Override
    public final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageInfoFactory(SleepSubtypeSchema.defaultInstance, "", new Object[] { "", StringLongFieldInfo.FIELD_INFO, "", StringDoubleFieldInfo.FIELD_INFO, "", StringPairDefaults.defaultStringPair, "", StringFieldInfo.FIELD_INFO });
            }
            case 3: {
                return new SleepSubtypeSchema();
            }
            case 4: {
                return new ProtoBuilder(SleepSubtypeSchema.defaultInstance);
            }
            case 5: {
                return SleepSubtypeSchema.defaultInstance;
            }
            case 6: {
                MessageParser parser;
                if ((parser = SleepSubtypeSchema.parser) == null) {
                    synchronized (SleepSubtypeSchema.class) {
                        if ((parser = SleepSubtypeSchema.parser) == null) {
                            parser = new DefaultInstanceParser(SleepSubtypeSchema.defaultInstance);
                            SleepSubtypeSchema.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
    
    public final MapFieldLite getStageRowIds() {
        MapFieldLite stageRowIds;
        if (!(stageRowIds = this.stageRowIds).isMutable) {
            stageRowIds = stageRowIds.mutableCopy();
        }
        return this.stageRowIds = stageRowIds;
    }
    
    public final MapFieldLite getStageTimes() {
        MapFieldLite stageTimes;
        if (!(stageTimes = this.stageTimes).isMutable) {
            stageTimes = stageTimes.mutableCopy();
        }
        return this.stageTimes = stageTimes;
    }
    
    public final MapFieldLite getStageUuids() {
        MapFieldLite stageUuids;
        if (!(stageUuids = this.stageUuids).isMutable) {
            stageUuids = stageUuids.mutableCopy();
        }
        return this.stageUuids = stageUuids;
    }
    
    public final MapFieldLite getStageNames() {
        MapFieldLite stageNames;
        if (!(stageNames = this.stageNames).isMutable) {
            stageNames = stageNames.mutableCopy();
        }
        return this.stageNames = stageNames;
    }
    
    public final boolean hasStageRowIds(final String s) {
        return this.stageRowIds.containsKey(s);
    }
    
    public final boolean hasStageTimes(final String s) {
        return this.stageTimes.containsKey(s);
    }
    
    public final boolean hasStageUuids(final String s) {
        return this.stageUuids.containsKey(s);
    }
    
    public final boolean hasStageNames(final String s) {
        return this.stageNames.containsKey(s);
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(SleepSubtypeSchema.class, SleepSubtypeSchema.defaultInstance);
    }
}
