/*
 * Holds one route location as fixed values and turns it into the time span and the double map that
 * a stored subtype row takes. getSpanData copies only the optional measurements that are present.
 * equals and hashCode compare the same six fields and leave out value, which always equals time.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

/**
 * One location of an exercise route. Stored as a subtype row whose start and end are both the
 * point's time, with the double values "latitude", "longitude" and, when known, "altitude",
 * "horizontal_accuracy" and "vertical_accuracy" (all in meters).
 */
public final class RoutePoint implements TimeSpanSource {
    public final Instant time;
    public final double latitude;
    public final double longitude;
    public final Optional<Double> altitude;
    public final Optional<Double> horizontalAccuracy;
    public final Optional<Double> verticalAccuracy;
    /** The point's instant, under the name one of the merged mapping functions reads. */
    public final Instant value;

    public RoutePoint(Instant time, double latitude, double longitude, Optional<Double> altitude,
            Optional<Double> horizontalAccuracy, Optional<Double> verticalAccuracy) {
        this.time = time;
        // value holds the same instant as time, so code reading either name gets the point's time.
        this.value = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.verticalAccuracy = verticalAccuracy;
    }

    @Override
    public final Instant getStartTime() {
        // Start and end both return time, so a point's span always has zero length.
        return time;
    }

    @Override
    public final Instant getEndTime() {
        return time;
    }

    @Override
    public final SleepSubtypeSchema getSpanData() {
        // Starts from a builder of the schema's default instance, so the map holds only the keys
        // put below.
        SleepSubtypeSchema.Builder values = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        values.putDouble("latitude", latitude);
        values.putDouble("longitude", longitude);
        // An empty Optional writes no key at all rather than a placeholder, so a reader must treat
        // a missing altitude or accuracy as unknown.
        altitude.ifPresent(value -> values.putDouble("altitude", value));
        horizontalAccuracy.ifPresent(value -> values.putDouble("horizontal_accuracy", value));
        verticalAccuracy.ifPresent(value -> values.putDouble("vertical_accuracy", value));
        return (SleepSubtypeSchema) values.build();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RoutePoint)) {
            return false;
        }
        RoutePoint other = (RoutePoint) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the boxed hashing below, so equal points always hash alike.
        return time.equals(other.time) && Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0 && altitude.equals(other.altitude)
                && horizontalAccuracy.equals(other.horizontalAccuracy) && verticalAccuracy.equals(other.verticalAccuracy);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(time, latitude, longitude, altitude, horizontalAccuracy, verticalAccuracy);
    }

    @Override
    public final String toString() {
        return "RoutePoint{time=" + time + ", latitude=" + latitude + ", longitude=" + longitude
                + ", altitude=" + altitude + ", horizontalAccuracy=" + horizontalAccuracy
                + ", verticalAccuracy=" + verticalAccuracy + "}";
    }
}
