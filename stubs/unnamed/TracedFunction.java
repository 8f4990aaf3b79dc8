// Stand-in for a traced function: only the members this app calls.
package unnamed;

public interface TracedFunction<F, T> extends Mapper<F, T> {
}
