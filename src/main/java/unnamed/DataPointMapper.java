/*
 * Maps each data type definition to a DataAccessLogToStore row. The app row id, access type and
 * update time are fixed at construction, so one mapper can be applied across a stream of many
 * types.
 */
package unnamed;

import java.time.Instant;

import java.util.function.Function;

public final class DataPointMapper implements Function<DataTypeDefinition, DataAccessLogToStore> {
    public final long applicationRid;
    public final DataAccessType source;
    public final Instant updateTime;

    public DataPointMapper(long appRowId, DataAccessType accessType, Instant updateTime) {
        applicationRid = appRowId;
        source = accessType;
        this.updateTime = updateTime;
    }

    @Override
    public DataAccessLogToStore apply(DataTypeDefinition datatype) {
        int typeId = DataTypeIdMap.getDataTypeId(datatype);
        DataAccessType accessType = source;
        return new DataAccessLogToStore(applicationRid, typeId, accessType, updateTime);
    }
}
