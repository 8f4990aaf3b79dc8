package unnamed;

/**
 * A client request whose permissions have been read: the request context (calling package,
 * permission token ...) and what the client declared and was granted. The repositories take it
 * as the {@link FragmentPeer3} form that holds these two.
 */
public final class PermissionedClient extends FragmentPeer3 {

    public PermissionedClient(RequestContext requestContext, ReadPermissionResult permissions) {
        super(requestContext, permissions);
    }
}
