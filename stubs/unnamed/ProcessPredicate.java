// Stand-in for the performance library's test on a running process: only the members this app calls.
package unnamed;

public interface ProcessPredicate {
    boolean test(Object process);
}
