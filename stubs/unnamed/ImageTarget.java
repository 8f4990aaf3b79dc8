// Stand-in for the image-loading library's custom target: only the members this app calls.
package unnamed;

/** Receives an image that ImageLoader loaded, instead of an ImageView. */
public abstract class ImageTarget {
    /** Called when the load starts. */
    public void onStart() {
    }

    /** Called with the loaded image (a Drawable). */
    public abstract void setChipIcon(Object resource);
}
