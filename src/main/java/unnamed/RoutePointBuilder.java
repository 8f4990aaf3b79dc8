package unnamed;

import java.time.Instant;
import java.util.Optional;

/**
 * Builds a {@link RoutePoint}. A point has one time, so the start and end set here must be equal.
 * The optional values start empty and are assigned directly.
 */
public final class RoutePointBuilder {
    private Instant startTime;
    private Instant endTime;
    private Double latitude;
    private Double longitude;
    public Optional<Double> altitude = Optional.empty();
    public Optional<Double> horizontalAccuracy = Optional.empty();
    public Optional<Double> verticalAccuracy = Optional.empty();

    /** The argument only selects this constructor. */
    public RoutePointBuilder(byte[] unused) {}

    public RoutePointBuilder() {}

    public final RoutePointBuilder setStartTime(Instant startTime) {
        startTime.getClass();
        this.startTime = startTime;
        return this;
    }

    public final RoutePointBuilder setEndTime(Instant endTime) {
        endTime.getClass();
        this.endTime = endTime;
        return this;
    }

    public final RoutePointBuilder setLatitude(Double latitude) {
        latitude.getClass();
        this.latitude = latitude;
        return this;
    }

    public final RoutePointBuilder setLongitude(Double longitude) {
        longitude.getClass();
        this.longitude = longitude;
        return this;
    }

    public final RoutePoint build() {
        Preconditions2.checkState(startTime != null && latitude != null && longitude != null,
                "Missing required properties of RoutePoint");
        Preconditions2.checkState(endTime == null || endTime.equals(startTime), "A route point has a single time");
        return new RoutePoint(startTime, latitude, longitude, altitude, horizontalAccuracy, verticalAccuracy);
    }
}
