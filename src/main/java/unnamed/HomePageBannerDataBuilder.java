/*
 * Mutable builder that collects the fields of a HomePageBannerData. Object fields count as unset
 * while null, and int fields are tracked in initBits: the setters here set bit 1 for the icon and
 * bit 2 for the button text, and renderBanners adds 4 and 8 for index and total before requiring
 * all four bits (15).
 */
package unnamed;

import android.view.View;

public final class HomePageBannerDataBuilder {
    public int bannerIcon;
    public String bannerMessage;
    public int rightButtonText;
    public View.OnClickListener rightButtonOnClickListener;
    public int index;
    public int totalNumberOfBanners;
    // Bit flags for the primitive properties that have been set.
    public byte initBits;

    public final void setBannerIcon(int bannerIcon) {
        this.bannerIcon = bannerIcon;
        initBits |= 1;
    }

    public final void setBannerMessage(String bannerMessage) {
        // Rejecting null keeps null free to mean "not set", which renderBanners relies on in its
        // missing-property check.
        if (bannerMessage == null) {
            throw new NullPointerException("Null bannerMessage");
        }
        this.bannerMessage = bannerMessage;
    }

    public final void setRightButtonText(int rightButtonText) {
        this.rightButtonText = rightButtonText;
        initBits |= 2;
    }
}
