package unnamed;

/**
 * The view model of a background-read permission row, as the second use of
 * BackgroundReadPermissionViewHolder takes it. No screen builds that use, so the model carries
 * nothing yet.
 */
public final class BackgroundReadViewModel {
}
