package unnamed;

/** Where the logger runs its batch jobs (a background executor). */
public interface Scheduler {
    void submit(Runnable job);
}
