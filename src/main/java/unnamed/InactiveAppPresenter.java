/*
 * Holds the eight collaborators that one inactive app row is shown with: title, icon and icon
 * view, button, permission status, executor, data fetcher and a value provider. Each is kept as
 * the constructor receives it, and the class does no work of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Shows one inactive app: what InactiveAppPresenterFactory.createPresenter puts together. Only the
 * CardBinder row constructor asks for one, and no screen builds that.
 */
public final class InactiveAppPresenter {
    public final AppTitleProvider titleProvider;
    public final Provider buttonProvider;
    public final AppIconProvider iconProvider;
    public final AppPermissionStatus appInfo;
    public final Provider iconViewProvider;
    public final Executor executor;
    public final DataFetcher dataFetcher;
    public final Provider valueProvider;

    /**
     * No argument is checked, so a null is stored as given.
     */
    public InactiveAppPresenter(AppTitleProvider titleProvider, Provider buttonProvider, AppIconProvider iconProvider,
            AppPermissionStatus appInfo, Provider iconViewProvider, Executor executor, DataFetcher dataFetcher,
            Provider valueProvider) {
        this.titleProvider = titleProvider;
        this.buttonProvider = buttonProvider;
        this.iconProvider = iconProvider;
        this.appInfo = appInfo;
        this.iconViewProvider = iconViewProvider;
        this.executor = executor;
        this.dataFetcher = dataFetcher;
        this.valueProvider = valueProvider;
    }
}
