// Stand-in for what a library lookup runs against; the app only passes it along.
package unnamed;

public interface LookupTarget {
}
