package unnamed;

/**
 * A piece of SQL text that a query builder appends through its toString().
 */
public interface SqlPart {
    @Override
    String toString();
}
