/*
 * Immutable value for one banner row: icon and button-text ints, the message, the click listener,
 * and the banner's position out of the total. equals and hashCode cover all six fields and
 * dereference the message and listener, which renderBanners checks for null before it constructs
 * an instance.
 */
package unnamed;

import android.view.View;

public final class HomePageBannerData {
    public final int bannerIcon;
    public final String bannerMessage;
    public final int rightButtonText;
    public final View.OnClickListener rightButtonOnClickListener;
    public final int index;
    public final int totalNumberOfBanners;

    public HomePageBannerData(int bannerIcon, String bannerMessage, int rightButtonText, View.OnClickListener rightButtonOnClickListener, int index,
            int totalNumberOfBanners) {
        this.bannerIcon = bannerIcon;
        this.bannerMessage = bannerMessage;
        this.rightButtonText = rightButtonText;
        this.rightButtonOnClickListener = rightButtonOnClickListener;
        this.index = index;
        this.totalNumberOfBanners = totalNumberOfBanners;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof HomePageBannerData) {
            HomePageBannerData other = (HomePageBannerData) obj;
            // The listener is compared with its own equals, which means identity unless the
            // listener class overrides it.
            if (bannerIcon == other.bannerIcon && bannerMessage.equals(other.bannerMessage) && rightButtonText == other.rightButtonText
                    && rightButtonOnClickListener.equals(other.rightButtonOnClickListener) && index == other.index
                    && totalNumberOfBanners == other.totalNumberOfBanners) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Continues the same chain per field: XOR in the next value, then multiply by 1000003,
        // ending with totalNumberOfBanners.
        int hash = (bannerIcon ^ 0xf4243) * 1000003 ^ bannerMessage.hashCode();
        View.OnClickListener listener = this.rightButtonOnClickListener;
        return (((hash * 1000003 ^ rightButtonText) * 1000003 ^ listener.hashCode()) * 1000003 ^ index) * 1000003 ^ totalNumberOfBanners;
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null listener as "null" instead of throwing.
        String listener = String.valueOf(rightButtonOnClickListener);
        return "HomePageBannerData{bannerIcon=" + bannerIcon + ", bannerMessage=" + bannerMessage + ", rightButtonText=" + rightButtonText
                + ", rightButtonOnClickListener=" + listener + ", index=" + index + ", totalNumberOfBanners=" + totalNumberOfBanners + "}";
    }

    public HomePageBannerData() {
        throw null;
    }
}
