package unnamed;

/**
 * The part of the dependency graph a data repository can be built from. The repository keeps it
 * as its data-access collaborator; no member of it is called here.
 */
public interface DataAccessComponent {
}
