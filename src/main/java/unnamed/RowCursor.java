/*
 * Row source for RowIterator, which calls hasMore before each readNext and treats a true result as
 * a row being ready to read.
 */
package unnamed;

interface RowCursor {
    public abstract WithRowRef readNext() throws RowReadException;
    public abstract boolean hasMore();
}
