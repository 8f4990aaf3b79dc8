// Stand-in for the monitoring library's holder of a pending record: only the members this app calls.
package unnamed;

/** Holds a record until it is logged. */
public interface RecordHolder {
    Object getRecord();
}
