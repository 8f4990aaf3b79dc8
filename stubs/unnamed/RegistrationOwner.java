// Stand-in for the configuration library's component that owns the package registrar.
package unnamed;

public final class RegistrationOwner {
    public final PackageRegistrar registrar;

    public RegistrationOwner(PackageRegistrar registrar) {
        this.registrar = registrar;
    }
}
