// Stand-in for the image loading library's ModelLoader: only the members this app calls.
package unnamed;

/** Turns a model (a package name, a URL ...) into the {@link LoadData} that fetches its data. */
public interface ModelLoader {
    boolean handles(Object model);

    /** May return null when this loader can't load {@code model} after all. */
    LoadData buildLoadData(Object model, int width, int height, LoadOptions options);
}
