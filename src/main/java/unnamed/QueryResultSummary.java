/*
 * Abstract query result summary exposing a string key and an integer size.
 */
package unnamed;

public abstract class QueryResultSummary {

  public abstract String key();

  public abstract int size();
}
