// Stand-in for the lifecycle library's ViewModelProvider.Factory; the app only passes it through.
package unnamed;

public interface ViewModelFactory {
    /** The factory a fragment or activity offers when nothing more specific is installed. */
    ViewModelFactory DEFAULT = new ViewModelFactory() {};
}
