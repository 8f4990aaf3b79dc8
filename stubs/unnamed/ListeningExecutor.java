// Stand-in for the listening executor service: an ExecutorService whose submit returns FutureResult.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListeningExecutor extends ExecutorService {

    @Override
    <T> FutureResult<T> submit(Callable<T> task);

    @Override
    FutureResult<?> submit(Runnable task);

    @Override
    <T> FutureResult<T> submit(Runnable task, T result);

    /** Wraps {@code service}: tasks run on it, and submit returns listenable futures. */
    static ListeningExecutor decorate(ExecutorService service) {
        return new ListeningDecorator(service);
    }
}
