// Stand-in for the executors module's thread interceptor: only the members this app calls.
package unnamed;

/** Something that takes over strict-mode reporting for the app's threads once installed. */
public interface ThreadInterceptor {
    void install();
}
