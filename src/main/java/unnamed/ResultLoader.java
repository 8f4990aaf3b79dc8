package unnamed;

/**
 * Loads the data behind an {@link AdapterDataImpl}: each call starts a fresh load and hands back
 * its future. The argument is the load's context; loaders that need nothing from it ignore it.
 */
public interface ResultLoader {
    LoadedResult load(ProtoFieldWriter context);
}
