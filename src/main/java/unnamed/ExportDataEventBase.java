/*
 * Abstract loggable event whose subclasses supply the data category list.
 */
package unnamed;

public abstract class ExportDataEventBase implements Loggable {
    public abstract ImmutableList getDataCategories();

    // Spelling some callers use.
    public final ImmutableList getCategories() { return getDataCategories(); }
}
