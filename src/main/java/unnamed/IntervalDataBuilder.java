/*
 * Collects the values for one interval record and checks them in build() before creating an
 * IntervalData. Times are set through the zone-aware or zone-free setters, which truncate to
 * milliseconds and set or clear the matching offset. Subtype lists go in through putSubtypes,
 * which checks that the field belongs to the type, sorts a copy and rejects overlapping entries.
 * build() then checks the time order and maximum duration, checks each stored subtype list against
 * the interval, and for activity sessions checks each segment type against the recorded activity.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class IntervalDataBuilder extends AbstractSampleBuilder {
    /**
     * Field initializers run after the super constructor returns, so dataType here is already the
     * type passed to the constructor.
     */
    public final FieldValues fieldValues = new FieldValues(dataType);
    public Instant startTime;
    public Instant endTime;
    public ZoneOffset startOffset;
    public ZoneOffset endOffset;

    public IntervalDataBuilder(IntervalDataType intervalDataType) {
        super(intervalDataType);
    }

    @Override
    protected final IntervalDataRecord build() {
        // Both times must be set; a start equal to the end is rejected because isBefore is strict.
        Preconditions2.checkState(startTime != null, "startTime must be set");
        Preconditions2.checkState(endTime != null, "endTime must be set");
        Preconditions2.checkState(
                startTime.isBefore(endTime), "startTime must be earlier than endTime");
        Duration duration = Duration.between(startTime, endTime);
        DataTypeDefinition dataType = this.dataType;
        IntervalDataType intervalDataType = (IntervalDataType) dataType;
        // A duration equal to the type's maxDuration passes; with a maximum of 60 minutes, 60
        // minutes is accepted and 61 minutes throws IllegalStateException.
        Preconditions2.checkState(
                duration.compareTo(intervalDataType.maxDuration()) <= 0,
                "Duration between startTime and endTime musn't be longer than %s",
                intervalDataType.maxDuration());
        FieldValues fieldValues = this.fieldValues;
        Instant instant = this.startTime;
        Instant instant2 = this.endTime;
        HashMap values = (HashMap) fieldValues.owner;
        // Each stored subtype list is handed to a CapturingConsumer together with the start and
        // end, before the record is created.
        values.values().stream().forEach(new CapturingConsumer(instant, instant2, 4));
        // Activity sessions only accept segment types that fit the recorded activity.
        ActivitySessionType activitySession = IntervalDataTypes.ACTIVITY_SESSION;
        // Identity comparison with the shared ACTIVITY_SESSION constant, so only that exact
        // instance gets the segment checks below.
        if (dataType == activitySession) {
            String str2 = (String) this.valueBuilder.stringValues().get(activitySession.activityType);
            // fails fast when the activity type is missing
            str2.getClass();
            // Segments are checked only when the field values were created for that same session
            // type instance and a segments list is stored.
            if (activitySession == fieldValues.delegate) {
                NamedField2 segments = activitySession.segments;
                if (values.containsKey(segments)) {
                    ImmListBuilder listBuilder = new ImmListBuilder();
                    ((List) values.get(segments)).stream()
                            .map(ActivitySegment.class::cast)
                            .forEach(new ForEachConsumer(listBuilder, 19));
                    ImmutableList segmentList = listBuilder.build();
                    int maxSegmentType = ActivityTypeRules.MAX_SEGMENT_TYPE;
                    Iterator it = segmentList.listIterator();
                    while (it.hasNext()) {
                        ActivitySegment activitySegment = (ActivitySegment) it.next();
                        int i = activitySegment.type;
                        // When the activity is in UNRESTRICTED_ACTIVITIES, every segment type is
                        // accepted for it.
                        if (!ActivityTypeRules.UNRESTRICTED_ACTIVITIES.contains(str2)) {
                            ImmutableIntSet immutableIntSet = ActivityTypeRules.VALID_SEGMENT_TYPES;
                            Integer integer = i;
                            // A segment type passes if it is in VALID_SEGMENT_TYPES or if
                            // SEGMENT_RULES allows it for this activity; failing both throws,
                            // naming the type and the activity.
                            if (!immutableIntSet.contains(integer)
                                    && !ActivityTypeRules.SEGMENT_RULES.isAllowed(str2, integer)) {
                                throw new IllegalStateException(
                                        "Invalid activity segment type "
                                                + i
                                                + " for given activity "
                                                + str2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after every check above passes; the record reads the builder's current
        // state.
        return new IntervalData(this);
    }

    /**
     * Stores a sorted copy of list under the field, replacing any earlier list for it, so later
     * changes to the caller's list don't reach the builder. Throws IllegalArgumentException if the
     * field is not among the type's fields or if any two entries overlap.
     */
    public final void putSubtypes(NamedField2 subtypeDataField, List list) {
        FieldValues fieldValues = this.fieldValues;
        Preconditions2.checkArgument(
                ((DataTypeDefinition) fieldValues.delegate).getFields().contains(subtypeDataField),
                "Invalid field: %s",
                subtypeDataField);
        // Each element is passed to a ForEachConsumer bound to the field's owner before the list
        // is copied and sorted.
        list.stream().forEach(new ForEachConsumer(subtypeDataField.owner, 18));
        List arrayList2 = new ArrayList<>(list);
        // Sorted ascending by the long key that LongKeyExtractor(1) takes from each element, so
        // the overlap check below compares entries in that order.
        Collections.sort(
                arrayList2,
                Comparator.comparingLong(new LongKeyExtractor(1)));
        // Checks every pair, with i before i2 in sorted order: the later entry must not start
        // before the earlier one ends. Touching spans pass, so [0,5) and [5,9) are accepted, while
        // [0,5) and [4,9) throw. An empty or single-entry list skips the loop and is stored as is.
        for (int i = 0; i < arrayList2.size() - 1; i++) {
            for (int i2 = i + 1; i2 < arrayList2.size(); i2++) {
                Preconditions2.checkArgument(
                        !((TimeSpanSource) arrayList2.get(i2))
                                .getStartTime()
                                .isBefore(((TimeSpanSource) arrayList2.get(i)).getEndTime()),
                        "Overlap in subtype list is not allowed: %s and %s",
                        arrayList2.get(i),
                        arrayList2.get(i2));
            }
        }
        ((HashMap) fieldValues.owner).put(subtypeDataField, arrayList2);
    }

    /**
     * Drops the field's list, after which hasValue on the built record reports it absent; removing
     * a field that was never set does nothing.
     */
    public final void removeSubtypes(NamedField2 subtypeDataField) {
        ((HashMap) this.fieldValues.owner).remove(subtypeDataField);
    }

    /**
     * Truncates the instant to milliseconds and takes the zone's offset at that instant, so a zone
     * with daylight saving gives the offset in force at that moment.
     */
    public final void setEndTimeWithZone(Instant instant, ZoneId zoneId) {
        this.endTime = HealthDataUtils.truncateToMillis(instant);
        this.endOffset = zoneId.getRules().getOffset(instant);
    }

    /**
     * Clears the offset to null, which toBuilder and toString read as a time set without a zone.
     */
    public final void setEndTimeWithoutZone(Instant instant) {
        this.endTime = HealthDataUtils.truncateToMillis(instant);
        this.endOffset = null;
    }

    /**
     * Same as setEndTimeWithZone, applied to the start time.
     */
    public final void setStartTimeWithZone(Instant instant, ZoneId zoneId) {
        this.startTime = HealthDataUtils.truncateToMillis(instant);
        this.startOffset = zoneId.getRules().getOffset(instant);
    }

    /**
     * Same as setEndTimeWithoutZone, applied to the start time.
     */
    public final void setStartTimeWithoutZone(Instant instant) {
        this.startTime = HealthDataUtils.truncateToMillis(instant);
        this.startOffset = null;
    }
}
