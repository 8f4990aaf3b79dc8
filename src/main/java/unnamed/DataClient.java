package unnamed;

/**
 * The client of stored health data that the data reader is given; the reader only keeps it for
 * its users, and nothing in this version asks it anything.
 */
public interface DataClient {
}
