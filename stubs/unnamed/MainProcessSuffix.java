// Stand-in for the app framework's custom-main-process declaration: only the member this app calls.
package unnamed;

/** Names the app's main process by its suffix after the package name, e.g. ":ui". */
public interface MainProcessSuffix {
    String value();
}
