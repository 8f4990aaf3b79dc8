/*
 * An abstract loggable item that supplies a title and a subtitle.
 */
package unnamed;

public abstract class TitledItem implements Loggable {
    public abstract String getTitle();

    public abstract String getSubtitle();
}
