package unnamed;

public final class DataTypeIds
{
    public static final ImmutableMap typeIdsByClass;
    
    static {
        final ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
        immutableMapBuilder.put(DistanceSegment.class, 10001);
        immutableMapBuilder.put(ActivitySegment.class, 10002);
        immutableMapBuilder.put(SessionUpdateEvent.class, 11);
        immutableMapBuilder.put(RoutePoint.class, 10003);
        immutableMapBuilder.put(RefreshEvent.class, 10004);
        typeIdsByClass = immutableMapBuilder.build();
    }
    
    public static int getTypeId(final Class clazz) {
        Preconditions2.checkArgument(TimeSpanSource.class.isAssignableFrom(clazz));
        final Integer n = (Integer) typeIdsByClass.get(clazz);
        clazz.getSimpleName();
        // fails fast when the class has no registered id
        n.getClass();
        return n;
    }

    // Spelling some callers use: the data_type_id stored for a data type (see DataTypeIdMap).
    public static int idOf(final DataTypeDefinition dataType) {
        return DataTypeIdMap.getDataTypeId(dataType);
    }
}
