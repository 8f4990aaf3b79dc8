/*
 * Identifies a banner kind when the visibility store records a visibility update for that banner.
 */
package unnamed;

public enum HomeBannerType {
    NOTIFICATION_PERMISSION_BANNER,
    AUTO_REVOKE_PERMISSION_BANNER
}
