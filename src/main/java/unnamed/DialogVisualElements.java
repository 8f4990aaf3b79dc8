/*
 * Holds a class-named logger and the error handler that dialogs report through. The handler is the
 * injected one if present, otherwise an ErrorLogger in mode 0.
 */
package unnamed;

public final class DialogVisualElements {
    public static final ClassLookup logger = ClassLookup.forName("com/google/android/libraries/logging/ve/synthetic/dialogs/DialogVisualElements");
    public final ErrorListener errorHandler;

    public DialogVisualElements(OptionalValue optionalValue) {
        this.errorHandler = (ErrorListener) optionalValue.orElse(new ErrorLogger(0));
    }
}
