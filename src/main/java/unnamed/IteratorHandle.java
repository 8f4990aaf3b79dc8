package unnamed;

/** An open example iterator of the example store; closing it ends the iteration. */
public interface IteratorHandle {
    void close();
}
