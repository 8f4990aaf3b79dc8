package unnamed;

/** The name some converters use for {@link HealthRecordHelpers}; its static helpers are inherited. */
public final class RawDataConversions extends HealthRecordHelpers {
    private RawDataConversions() {
    }
}
