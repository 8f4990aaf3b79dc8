/*
 * Tracks a current ComponentHandle scope that callers enter and exit.
 */
package unnamed;

public interface ScopeManager {
    ComponentHandle getScope();
    void enterScope(ComponentHandle child, boolean allowRecording);
    void exitScope(ComponentHandle child);
}
