package unnamed;

/**
 * The source of the unused-apps list that the unused-apps screen is given; the screen's peer only
 * keeps it, and nothing in this version asks it anything.
 */
public interface DataSourceProvider {
}
