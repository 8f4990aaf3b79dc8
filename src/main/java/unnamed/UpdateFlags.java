package unnamed;

/** A request to update the flags of one registered config package. */
public final class UpdateFlags {
    public final FlagRegistration registration;

    public UpdateFlags(FlagRegistration registration) {
        this.registration = registration;
    }
}
