/*
 * Mutable builder that collects the fields of a PointRecord and produces a SampleData instance.
 * The identity fields are public and set directly. valuesBlob and updateTime are private and can
 * only be set through setters that throw NullPointerException on null.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class PointRecordBuilder {
    public SampleDataType dataType;
    public ApplicationId dataOrigin;
    public Instant time;
    private SleepSubtypeSchema valuesBlob;
    private Instant updateTime;
    public ZoneOffset zoneOffset;
    public String timeZoneId;

    public final void setUpdateTime(Instant updateTime) {
        if (updateTime == null) {
            throw new NullPointerException("Null updateTime");
        }
        this.updateTime = updateTime;
    }

    public final void setValuesBlob(SleepSubtypeSchema valuesBlob) {
        if (valuesBlob == null) {
            throw new NullPointerException("Null valuesBlob");
        }
        this.valuesBlob = valuesBlob;
    }

    public final PointRecord build() {
        // zoneOffset and timeZoneId may stay null; the other five fields are required.
        if (this.dataType != null && this.time != null && this.valuesBlob != null && this.dataOrigin != null && this.updateTime != null) {
            return new SampleData(this.dataType, this.time, this.valuesBlob, this.dataOrigin, this.zoneOffset, this.timeZoneId, this.updateTime);
        }
        // Each missing field is named in order, e.g. if only time is unset the message is "Missing
        // required properties: time".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.dataType == null) {
            stringBuilder.append(" dataType");
        }
        if (this.time == null) {
            stringBuilder.append(" time");
        }
        if (this.valuesBlob == null) {
            stringBuilder.append(" valuesBlob");
        }
        if (this.dataOrigin == null) {
            stringBuilder.append(" dataOrigin");
        }
        if (this.updateTime == null) {
            stringBuilder.append(" updateTime");
        }
        throw new IllegalStateException("Missing required properties:".concat(String.valueOf(stringBuilder)));
    }
}
