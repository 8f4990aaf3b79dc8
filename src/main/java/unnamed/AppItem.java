package unnamed;

/** An app shown as a filter chip: its label and the model its icon is loaded from. */
public final class AppItem {
    public final String name;
    public final Object icon;

    public AppItem(String name, Object icon) {
        this.name = name;
        this.icon = icon;
    }
}
