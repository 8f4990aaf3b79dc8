/*
 * Immutable value holding a banner count and whether the dropdown is open. The constructor also
 * copies the pair into expanded and cardCount, so those two always mirror the primary fields.
 * equals, hashCode and toString use only numberOfBanners and isDropdownOpen, so two states built
 * from the same arguments compare equal and hash alike.
 */
package unnamed;

public final class DropDownState {
    public final int numberOfBanners;

    public final boolean isDropdownOpen;

    // Spellings some callers use for isDropdownOpen and numberOfBanners.
    public final boolean expanded;
    public final int cardCount;

    public DropDownState(int numberOfBanners, boolean isDropdownOpen) {
        this.numberOfBanners = numberOfBanners;
        this.isDropdownOpen = isDropdownOpen;
        this.expanded = isDropdownOpen;
        this.cardCount = numberOfBanners;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DropDownState) {
            DropDownState dropDownState = (DropDownState) obj;
            if (this.numberOfBanners == dropDownState.numberOfBanners && this.isDropdownOpen == dropDownState.isDropdownOpen) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the count through the multiplier 1000003 and then XORs the Boolean hash values:
        // 1231 when open, 1237 when closed.
        return ((this.numberOfBanners ^ 1000003) * 1000003) ^ (true != this.isDropdownOpen ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "DropDownState{numberOfBanners=" + this.numberOfBanners + ", isDropdownOpen=" + this.isDropdownOpen + "}";
    }

    public DropDownState() {
        throw null;
    }
}
