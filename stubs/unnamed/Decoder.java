// Stand-in for the image-loading library's resource Decoder: only what this app names.
package unnamed;

/** Decodes a resource from the data type it is registered for. */
public interface Decoder {
    /** The decoded resource, or null when the data is not of a form it handles. */
    Object decode(Object data);
}
