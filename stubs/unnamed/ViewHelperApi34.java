// Stand-in for the UI toolkit's per-API-level view helper (Android 14): only the members this app calls.
package unnamed;

public class ViewHelperApi34 extends ViewHelperApi33 {
}
