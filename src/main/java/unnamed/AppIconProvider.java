package unnamed;

/** Gives the icon of an inactive app's row (see InactiveAppPresenterFactory). */
public interface AppIconProvider {
}
