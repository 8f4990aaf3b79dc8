package unnamed;

/** A category of health data (activity, sleep, vitals, ...), named by its constant name. */
public interface HealthDataCategory {
    /** The category's constant name, as stored in work data and saved state. */
    String name();
}
