// Stand-in for the activity library's slot holding an activity's provider host: only the members this app calls.
package unnamed;

/** Holds the provider host (also an entry of its own registry) once the activity set it. */
public final class ProviderSlot {
    public Object value;
}
