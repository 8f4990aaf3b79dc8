package unnamed;

import java.util.List;

/** The items of a carousel ({@link Pager}), in the order it shows them. */
public final class PagerItems {
    private final List items;

    public PagerItems(List items) {
        this.items = items;
    }

    /** The item at {@code index}, kept within the list: before the first is the first, past the last the last. */
    public Object itemAt(int index) {
        return items.get(Math.max(0, Math.min(index, items.size() - 1)));
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public int size() {
        return items.size();
    }
}
