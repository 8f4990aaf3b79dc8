/*
 * An immutable selection entry linking an optional data category to a check box id and a selected
 * flag. withSelected returns a new copy, so holders change state by swapping entries. equals and
 * hashCode cover all three fields.
 */
package unnamed;

import java.util.Optional;

public final class ExportDataSelectionItem {
    public final Optional category;
    public final boolean selected;
    public final int checkBoxId;

    public ExportDataSelectionItem(Optional category, boolean selected, int checkBoxId) {
        this.category = category;
        this.selected = selected;
        this.checkBoxId = checkBoxId;
    }

    static ExportDataSelectionItem of(DataCategory category, int checkBoxId) {
        // A null category becomes an empty Optional, so category is never null and equals can call
        // it safely.
        Optional categoryValue = Optional.ofNullable(category);
        // Every item made this way starts selected.
        return new ExportDataSelectionItem(categoryValue, true, checkBoxId);
    }

    final ExportDataSelectionItem withSelected(boolean selected) {
        // Keeps category and box id and changes only the flag, so the copy still maps to the same
        // check box.
        return new ExportDataSelectionItem(this.category, selected, this.checkBoxId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ExportDataSelectionItem) {
            ExportDataSelectionItem other = (ExportDataSelectionItem)o;
            return this.category.equals(other.category) && this.selected == other.selected && this.checkBoxId == other.checkBoxId;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int categoryHash = this.category.hashCode();
        boolean isSelected = this.selected;
        // Folds the three fields with the multiplier 1000003. The flag adds 1231 when selected and
        // 1237 when not, the same values Boolean.hashCode uses. For example, with a category hash
        // of 0, selected true and box id 0, the result is ((1000003 * 1000003) ^ 1231) * 1000003
        // in int arithmetic, where overflow wraps silently.
        return (((categoryHash ^ 1000003) * 1000003 ^ (true != isSelected ? 1237 : 1231)) * 1000003) ^ this.checkBoxId;
    }

    @Override
    public final String toString() {
        boolean isSelected = this.selected;
        String categoryText = this.category.toString();
        int boxId = this.checkBoxId;
        return "ExportDataSelectionItem{category=" + categoryText + ", selected=" + isSelected + ", checkBoxId=" + boxId + "}";
    }

    public ExportDataSelectionItem() {
        throw null;
    }

}
