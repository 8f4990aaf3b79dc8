// Stand-in for the hook the performance library's network recorder calls before it records an event.
package unnamed;

public interface EventRecorderHook {
    /** Called once per recorded event (the one-letter name is its callers' spelling). */
    void b();
}
