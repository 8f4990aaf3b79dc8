// Stand-in for the performance library's base of its metric services.
package unnamed;

/** A metric service; {@code owner} is the object that shuts it down, or null for none. */
public abstract class MetricServiceBase {
    protected final Object owner;

    protected MetricServiceBase(Object owner) {
        this.owner = owner;
    }
}
