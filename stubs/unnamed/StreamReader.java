// Stand-in for the image-loading library's GIF header record: only what this app names.
package unnamed;

/** What the header parser has read so far of one GIF: its size and frame count. */
public final class StreamReader {
    public int width;
    public int height;
    public int frameCount;
    /** A status code: 0 while the header reads fine. */
    public int status;
}
