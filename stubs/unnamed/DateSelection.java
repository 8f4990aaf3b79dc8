// Stand-in for the material library's single-date selector: only the members this app calls.
package unnamed;

/** The date a date picker has selected, in UTC milliseconds at the start of the day; null until one is. */
public final class DateSelection {
    public Long a;

    /** Whether a date is selected. */
    public boolean c() {
        return a != null;
    }
}
