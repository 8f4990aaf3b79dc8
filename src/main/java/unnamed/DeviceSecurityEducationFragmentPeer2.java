/*
 * Holds the dialog fragment and the ViewTransformPeer that builds its dialog; construction throws
 * NullPointerException when dependencies is null.
 */
package unnamed;

public final class DeviceSecurityEducationFragmentPeer2 extends FragmentPeerBase2
{

    public final DeviceSecurityEducationDialogFragment fragment3;
    public final ViewTransformPeer dependencies;

    public DeviceSecurityEducationFragmentPeer2(DeviceSecurityEducationDialogFragment fragment3, ViewTransformPeer dependencies)
    {
        dependencies.getClass();
        this.fragment3 = fragment3;
        this.dependencies = dependencies;
    }

}
