package unnamed;

/** Gives the icon of an app row. */
public interface IconProvider {
}
