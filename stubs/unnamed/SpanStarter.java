// Stand-in for the performance library's span starter hook.
package unnamed;

@SuppressWarnings("rawtypes")
public interface SpanStarter {

    /** Starts span recording; the future completes once it has started. */
    FutureResult start();
}
