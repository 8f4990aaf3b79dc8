package unnamed;

/**
 * The lifecycle host an image-request manager is bound to (the first CardBinder constructor takes
 * one). No screen builds such a manager; the stand-in image loader (ImageLoader) is used instead.
 */
public interface Host {
}
