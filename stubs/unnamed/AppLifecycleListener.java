// Stand-in for the performance library's app-lifecycle listener: only the members this app implements.
package unnamed;

public interface AppLifecycleListener {
    /** The app's last visible activity stopped. */
    void onAppToBackground(AppLifecycleEvent event);

    /** An activity started while none was visible. */
    void onAppToForeground(AppLifecycleEvent event);
}
