/*
 * Adapts a SampleCursor to RecordCursor. moveNext advances the sample cursor and closes it when it
 * runs out. getRecord turns the sample at the current position into a SCALAR_TYPE point record
 * carrying the sample's time and zone offset.
 */
package unnamed;

public final class MetricCursor implements RecordCursor {

    private boolean closed = false;

    private final SampleCursor source;

    public MetricCursor(final SampleCursor sampleCursor) {

        this.source = sampleCursor;
    }

    @Override // unnamed.RecordCursor
    public final boolean moveNext() {

        if (this.closed) {
            return false;
        } else {
            final boolean next = this.source.moveToNext();
            if (!next) {
                close();
                return false;
            } else {
                return true;
            }
        }
    }

    // Spelling some callers use.
    public final boolean moveToNext() { return moveNext(); }

    @Override // unnamed.RecordCursor
    public final PointRecord getRecord() {

        SampleCursor source = this.source;
        SleepSubtypeSchema values = source.getContentValues();
        final String name = ((LabeledRange) SampleDataTypes.CHAR_PAIR_TYPE.measurement).name;
        // The value is looked up under the measurement name of CHAR_PAIR_TYPE; a sample without it
        // makes getRecord throw IllegalArgumentException.
        Double reading = (Double) values.stageRowIds.get(name);
        if (reading == null) {
            throw new IllegalArgumentException();
        }
        final double doubleValue = reading;
        BodyTemperatureType type = SampleDataTypes.SCALAR_TYPE;
        final PointRecordBuilder create = PointRecord.create(type, ApplicationId.platform(), source.getInstantTime());
        // The stored value is reading × 21.6 + 370.0; e.g. a reading of 0.5 gives 380.8.
        create.setValuesBlob(IntervalUtils.createSingleValue((LabeledRange) type.temperature, doubleValue * 21.6 + 370.0));
        create.zoneOffset = source.getZoneOffset();
        return create.build();
    }

    @Override // unnamed.RecordCursor
    public final void close() {

        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }
}
