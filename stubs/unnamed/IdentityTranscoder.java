// Stand-in for the image-loading library's unit transcoder: only the member this app calls.
package unnamed;

/** The transcoder for a target type the resource already has: returns the resource itself. */
public final class IdentityTranscoder implements Transcoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    private IdentityTranscoder() {
    }

    @Override
    public Object transcode(Object resource) {
        return resource;
    }
}
