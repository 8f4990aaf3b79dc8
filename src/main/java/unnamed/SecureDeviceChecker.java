package unnamed;

// {@link ClickListener3} that throws a {@link SecurityException} if the device
// is not secure.
public final class SecureDeviceChecker implements ClickListener3 {
    public final DeviceSecurityChecker gfx;

    public SecureDeviceChecker(DeviceSecurityChecker gfx) {
        this.gfx = gfx;
    }

    @Override
    public final void check(RequestContext context) {
        if (this.gfx.getEncryptionStatus() != 1) {
            throw new SecurityException("Device is not secure enough to use");
        }
    }
}
