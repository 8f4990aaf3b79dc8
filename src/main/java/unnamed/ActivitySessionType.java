/*
 * Defines the ActivitySession interval type by adding an activity type, lists of segments, laps
 * and route points, and a route feature to the session base. It then registers all of them,
 * together with the inherited title and notes, in one registerFields call.
 */
package unnamed;

public final class ActivitySessionType extends SessionBase implements IntervalDataType {
    public final StringDefParameter activityType;
    public final NamedField2 segments;
    public final NamedField2 laps;
    public final NamedField2 route;
    public final HasRouteFeature hasRouteFeature;

    public ActivitySessionType() {
        super("ActivitySession");
        this.activityType = new StringDefParameter("activityType", ActivityType.class, true);
        this.segments = new NamedField2("segments", ActivitySegment.class);
        this.laps = new NamedField2("laps", DistanceSegment.class);
        this.route = new NamedField2("route", RoutePoint.class);
        this.hasRouteFeature = new HasRouteFeature();
        registerFields(new ParameterDescriptor[]{this.activityType, this.title, this.notes, this.segments, laps, route, hasRouteFeature});
    }
}
