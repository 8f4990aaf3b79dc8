package unnamed;

/**
 * The source the category provider is given for which data types hold data; the provider only
 * keeps it for its users, and nothing in this version asks it anything.
 */
public interface DataTypeQuery {
}
