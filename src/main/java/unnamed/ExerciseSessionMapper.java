package unnamed;

import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.ExerciseSegment;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.Metadata;

import java.time.ZoneOffset;
import java.util.Optional;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds one ExerciseSessionRecord from a session, with optional laps, segments and route points.
 */
public final class ExerciseSessionMapper implements RecordConverter {
    public final IntervalData session;
    public final List<DistanceSegment> laps;
    public final List<ActivitySegment> segments;
    public final List<RoutePoint> route;

    /**
     * None of the lists may be null, because toRecord calls isEmpty on each. Pass an empty list to
     * mean "none".
     */
    public ExerciseSessionMapper(IntervalData session, List<DistanceSegment> laps, List<ActivitySegment> segments, List<RoutePoint> route) {
        this.session = session;
        this.laps = laps;
        this.segments = segments;
        this.route = route;
    }

    @Override
    public final Object convert() {
        Metadata metadata = RecordUtils.toMetadata(session);
        // The session's activity type string is resolved through
        // HealthConnectMappings.exerciseTypes.
        int exerciseType = RecordUtils.typeCode(session, IntervalDataTypes.ACTIVITY_SESSION.activityType, HealthConnectMappings.exerciseTypes);
        Object[] constructorArgs = RecordArgs.interval(metadata, session.startTime, session.endTime, exerciseType);
        // The casts rely on RecordArgs.interval returning metadata, start, end and type in that
        // order.
        ExerciseSessionRecord.Builder recordBuilder = new ExerciseSessionRecord.Builder((Metadata) constructorArgs[0], (Instant) constructorArgs[1], (Instant) constructorArgs[2], ((Integer) constructorArgs[3]).intValue());
        ZoneOffset offset = session.startOffset;
        // Offsets are optional. When null, the builder keeps its own default. The j$ types are
        // converted to java.time.
        if (offset != null) {
            recordBuilder.setStartZoneOffset(offset);
        }
        ZoneOffset offset2 = session.endOffset;
        if (offset2 != null) {
            recordBuilder.setEndZoneOffset(offset2);
        }
        List laps = this.laps;
        Map stringFields = session.stringFields;
        // A missing notes or title key yields null, which is passed through unchanged.
        recordBuilder.setNotes((CharSequence) stringFields.get(IntervalDataTypes.ACTIVITY_SESSION.notes));
        recordBuilder.setTitle((CharSequence) stringFields.get(IntervalDataTypes.ACTIVITY_SESSION.title));
        // An empty list is treated as absent, so setLaps is never called with an empty list.
        if (true == laps.isEmpty()) {
            laps = null;
        }
        if (laps != null) {
            ArrayList lapsList = new ArrayList(CollectionUtils.sizeOf(laps));
            Iterator lapsIterator = laps.iterator();
            while (lapsIterator.hasNext()) {
                DistanceSegment lap = (DistanceSegment) lapsIterator.next();
                Instant endTime = lap.endTime;
                ExerciseLap.Builder lapBuilger = new ExerciseLap.Builder(lap.startTime, endTime);
                // Lap lengths are held in meters and wrapped as a Length.
                lapsList.add(lapBuilger.setLength(HealthUnits.lengthFromMeters(lap.length)).build());
            }
            recordBuilder.setLaps(lapsList);
        }
        List segments = this.segments;
        if (true == segments.isEmpty()) {
            segments = null;
        }
        if (segments != null) {
            ArrayList segementList = new ArrayList(CollectionUtils.sizeOf(segments));
            Iterator segementIterator = segments.iterator();
            while (segementIterator.hasNext()) {
                ActivitySegment segment = (ActivitySegment) segementIterator.next();
                java.time.Instant startTime2 = segment.startTime;
                java.time.Instant endTime = segment.endTime;
                int originalType = segment.type;
                // The int is boxed to Integer to match the table's integer keys. An unmapped type
                // falls back to 0, the same code that 0 maps to.
                Integer mappedType = (Integer) HealthConnectMappings.exerciseTypeCodes.get(originalType);
                Object[] segmentArgs = RecordUtils.toSegmentArgs(startTime2, endTime, mappedType != null ? mappedType.intValue() : 0);
                segementList.add(new ExerciseSegment.Builder((Instant) segmentArgs[0],
                                (Instant) segmentArgs[1],
                                ((Integer) segmentArgs[2]).intValue())
                        .setRepetitionsCount(segment.repetitions
                        ).build());
            }
            recordBuilder.setSegments(segementList);
        }
        List<RoutePoint> points = this.route;
        // Same rule as for laps: no route is set when there are no points.
        Iterable<RoutePoint> route = true == points.isEmpty() ? null : points;
        if (route != null) {
            ArrayList pointsList = new ArrayList(CollectionUtils.sizeOf(route));
            for (RoutePoint routePoint : route) {
                ExerciseRoute.Location.Builder locationBuilder = new ExerciseRoute.Location.Builder(routePoint.time, routePoint.latitude, routePoint.longitude);
                Optional altitude = routePoint.altitude;
                // Throws NullPointerException if the Optional itself is null. An empty Optional is
                // allowed and simply skips the setter.
                altitude.getClass();
                Double altitudeValue = (Double) OptionalUtils.orNull(altitude);
                if (altitudeValue != null) {
                    // Altitude and both accuracies are meters and are converted to Length.
                    locationBuilder.setAltitude(HealthUnits.lengthFromMeters(altitudeValue.doubleValue()));
                }
                Optional horizontalAccuracy = routePoint.horizontalAccuracy;
                horizontalAccuracy.getClass();
                Double horizontalAccuracyValue = (Double) OptionalUtils.orNull(horizontalAccuracy);
                if (horizontalAccuracyValue != null) {
                    locationBuilder.setHorizontalAccuracy(HealthUnits.lengthFromMeters(horizontalAccuracyValue.doubleValue()));
                }
                Optional verticalAccuracy = routePoint.verticalAccuracy;
                verticalAccuracy.getClass();
                Double verticalAccuracyValue = (Double) OptionalUtils.orNull(verticalAccuracy);
                if (verticalAccuracyValue != null) {
                    locationBuilder.setVerticalAccuracy(HealthUnits.lengthFromMeters(verticalAccuracyValue.doubleValue()));
                }
                pointsList.add(locationBuilder.build());
            }
            // The route is wrapped only when at least one point exists.
            recordBuilder.setRoute(new ExerciseRoute(pointsList));
        }
        return recordBuilder.build();
    }
}
