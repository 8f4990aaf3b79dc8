package unnamed;

/**
 * Central location for shared constants.
 */
public final class SharedConstants {

    public static final ServiceNameSupplier defaultLimiter = new ServiceNameSupplier(5);

}
