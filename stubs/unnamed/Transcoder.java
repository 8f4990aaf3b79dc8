// Stand-in for the image-loading library's resource Transcoder: only what this app names.
package unnamed;

/** Converts a decoded resource into another resource type. */
public interface Transcoder {
    Object transcode(Object resource);
}
