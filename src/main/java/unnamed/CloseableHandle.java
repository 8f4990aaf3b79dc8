package unnamed;

/**
 * A {@link TraceScope} that closes the wrapped resource handle when closed.
 */
public class CloseableHandle implements TraceScope {
    public final ResourceHandle resource;
    public CloseableHandle(final ResourceHandle resource) {
        this.resource = resource;
    }
    @Override
    public void close()  {
        resource.close();
    }
}
