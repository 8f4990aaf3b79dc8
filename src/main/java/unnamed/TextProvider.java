package unnamed;

/** Gives one text of an app row (its title or its subtitle). */
public interface TextProvider {
}
