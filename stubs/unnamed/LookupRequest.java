// Stand-in for what a library lookup source is asked for; the app only passes it along.
package unnamed;

public interface LookupRequest {
}
