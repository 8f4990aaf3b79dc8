/*
 * Collects view-type registrations and hands them to a new MixedItemAdapter as three immutable
 * maps when build() is called. Class registrations get a fresh view type from a counter, while
 * integer registrations use the caller's number. Every add path ends in either
 * addClassRendererWithLayout or addRendererWithLayout; the other methods only forward to them.
 * Register everything before build(), because the maps are built from whatever has been put by
 * then.
 */
package unnamed;

public final class AdapterBuilder {
  private final ImmutableMapBuilder typeByClass = new ImmutableMapBuilder();
  private final ImmutableMapBuilder renderers = new ImmutableMapBuilder();
  private final ImmutableMapBuilder layoutIdByType = new ImmutableMapBuilder();
  /**
   * Auto-assigned view types start here and grow by one per class registration. The first class
   * gets 10000 and the second gets 10001.
   */
  private int nextViewType = 10000;
  private final CardBinder owner;

  public AdapterBuilder(CardBinder owner) {
    this.owner = owner;
  }

  // Spelling some callers use.
  public final void register(Class clazz, ItemRenderer renderer) {
    addClassRenderer(clazz, renderer);
  }

  public final void addClassRenderer(Class clazz, ItemRenderer renderer) {
    this.addClassRendererWithLayout(clazz, -1, renderer);
  }

  /**
   * The layout id is stored per view type, and the adapter later uses it as a grouping key for
   * card backgrounds. A layout id of -1 means the type never groups with another type.
   */
  public final void addClassRendererWithLayout(Class clazz, int layoutId, ItemRenderer renderer) {
    int i = nextViewType;
    typeByClass.put(clazz, i);
    renderers.put(i, renderer);
    layoutIdByType.put(i, Integer.valueOf(layoutId));
    nextViewType++;
  }

  public final MixedItemAdapter build() {
    return new MixedItemAdapter(owner, typeByClass.build(), renderers.build(), layoutIdByType.build());
  }

  public final void addRendererWithLayout(int viewType, int layoutId, ItemRenderer renderer) {
    Preconditions2.checkArgument(true);
    renderers.put(viewType, renderer);
    layoutIdByType.put(viewType, layoutId);
  }

  public final void addRenderer(int viewType, ItemRenderer renderer) {
    addRendererWithLayout(viewType, -1, renderer);
  }

  // Spelling some callers use.
  public final void addItem(int viewType, int layoutId, ItemRenderer renderer) {
    addRendererWithLayout(viewType, layoutId, renderer);
  }

  // Spellings some callers use.
  public final void bindClass(Class clazz, ItemRenderer renderer) {
    addClassRenderer(clazz, renderer);
  }

  public final void bindClassWithSpan(Class clazz, int layoutId, ItemRenderer renderer) {
    addClassRendererWithLayout(clazz, layoutId, renderer);
  }

  public final void bindViewType(int viewType, ItemRenderer renderer) {
    addRenderer(viewType, renderer);
  }

  public final void bindViewTypeWithSpan(int viewType, int layoutId, ItemRenderer renderer) {
    addRendererWithLayout(viewType, layoutId, renderer);
  }
}
