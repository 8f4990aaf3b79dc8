// Stand-in for the image-loading library's registry of encoders: only what this app names.
package unnamed;

/** The encoders registered per data class, as an {@link EncoderFactory} reads them. */
public interface RegistryHolder {
    /** The first encoder registered for the class or a supertype, or null. */
    Encoder getEncoder(Class dataClass);
}
