// Stand-in for a logging library's asynchronous consent step: only the member this app implements.
package unnamed;

public interface InputStep {
    /** Starts the step for {@code input}; the future holds its outcome. */
    FutureResult run(StepInput input);
}
