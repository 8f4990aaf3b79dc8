// Stand-in for the listening scheduled executor service.
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface ListeningScheduledExecutor extends ListeningExecutor, ScheduledExecutorService {

    /** Wraps {@code service}: tasks run and are scheduled on it, and submit returns listenable futures. */
    static ListeningScheduledExecutor decorate(ScheduledExecutorService service) {
        return new ListeningDecorator(service);
    }
}

/** Runs tasks on a plain executor service, handing out ListenableFutureTasks from submit. */
final class ListeningDecorator extends AbstractExecutorService implements ListeningScheduledExecutor {
    private final ExecutorService service;

    ListeningDecorator(ExecutorService service) {
        this.service = service;
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new ListenableFutureTask<>(callable);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new ListenableFutureTask<>(java.util.concurrent.Executors.callable(runnable, value));
    }

    @Override
    public <T> FutureResult<T> submit(Callable<T> task) {
        return (FutureResult<T>) super.submit(task);
    }

    @Override
    public FutureResult<?> submit(Runnable task) {
        return (FutureResult<?>) super.submit(task);
    }

    @Override
    public <T> FutureResult<T> submit(Runnable task, T result) {
        return (FutureResult<T>) super.submit(task, result);
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }

    private ScheduledExecutorService scheduler() {
        // Guava gives a plain service a decorator without schedule methods, but here every
        // decorator has them, and on a service that cannot schedule they throw.
        if (!(service instanceof ScheduledExecutorService)) {
            throw new UnsupportedOperationException("not a scheduled executor: " + service);
        }
        return (ScheduledExecutorService) service;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Unlike Guava's scheduled decorator, whose schedule methods return listenable scheduled
        // futures, this stub returns the service's own ScheduledFuture.
        return scheduler().schedule(command, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return scheduler().schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return scheduler().scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return scheduler().scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    @Override
    public void shutdown() {
        service.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return service.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return service.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return service.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return service.awaitTermination(timeout, unit);
    }
}
