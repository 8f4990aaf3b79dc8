package unnamed;

/** Gives the title of an inactive app's row (see InactiveAppPresenterFactory). */
public interface AppTitleProvider {
}
