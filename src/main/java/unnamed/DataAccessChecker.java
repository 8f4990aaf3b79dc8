package unnamed;

/**
 * The access and ownership checks the record writers make, under the name some callers use for
 * the health data access handler ({@link HealthDataAccessManager} implements it).
 */
public interface DataAccessChecker extends HealthDataAccessHandler {
}
