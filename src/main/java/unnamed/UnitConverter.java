package unnamed;

/**
 * Turns a preference value string into a stored unit setting and returns the future of that write.
 */
public interface UnitConverter {
    FutureResult convert(String str);
}
