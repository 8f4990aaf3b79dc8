// Stand-in for a library two-argument function interface: only the member this app calls.
package unnamed;

public interface PairFunction {
    Object combine(Object first, Object second);
}
