// Stand-in for the image loading library's ModelLoaderFactory: only the members this app calls.
package unnamed;

/** Makes the {@link ModelLoader} of one model class; registered in a {@link ModelLoaderRegistry}. */
public interface ModelLoaderFactory {
    ModelLoader build(ModelLoaderRegistry registry);
}
