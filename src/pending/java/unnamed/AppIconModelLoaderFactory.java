/*
 * Hands back the one injected AppIconModelLoader for every build call, ignoring the registry.
 */
package unnamed;

public final class AppIconModelLoaderFactory implements ModelLoaderFactory {
  private final AppIconModelLoader loader;

  public AppIconModelLoaderFactory(AppIconModelLoader loader) {
    this.loader = loader;
  }

  @Override
  public ModelLoader build(ModelLoaderRegistry multiModelLoaderFactory) {
    return this.loader;
  }
}
