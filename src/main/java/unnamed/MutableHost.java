package unnamed;

/** A {@link Host} that records the request manager bound to it. */
public class MutableHost implements Host {
    /** The manager bound to this host, once one is. */
    public Object owner;
}
