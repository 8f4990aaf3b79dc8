// Stand-in for the activity library's OnBackPressedCallback: handles back presses while enabled and its owner is started.
package unnamed;

public abstract class BackPressCallbackBase {
    private boolean enabled;
    OnBackPressedDispatcher dispatcher;

    protected BackPressCallbackBase(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Stops receiving back presses. */
    public final void remove() {
        if (dispatcher != null) {
            dispatcher.remove(this);
        }
    }
}
