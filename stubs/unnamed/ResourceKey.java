// Stand-in for the image-loading library's Key: what identifies a loaded resource.
package unnamed;

/** Identifies a resource in the loader's maps; implementations define equals and hashCode. */
public interface ResourceKey {
}
