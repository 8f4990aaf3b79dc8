// Stand-in for the emoji library's edit-text settings: only the members this app calls.
package unnamed;

public final class EditTextSettings {
    /** Whether emoji processing is on for the field. */
    public boolean enabled = true;
}
