package unnamed;

import android.app.Service;

/** The component of one service, built by the application's component. */
public final class ServiceComponent {
    public final AppComponentImpl appComponent;
    public final Service service;

    public ServiceComponent(AppComponentImpl appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
    }
}
