// Stand-in for the performance library's metric extension type: the optional extra a startup record carries.
package unnamed;

/** Extra data attached to a metric record; the app only passes it along. */
public interface CustomTimestamps {
}
