package unnamed;

/** Where a task run by a {@link ServiceBindingTask} in executor mode hands its converted value. */
public interface BindTarget {
    /** Takes the task's value and returns what the task's future completes with. */
    Object bind(String name, Object value);
}
