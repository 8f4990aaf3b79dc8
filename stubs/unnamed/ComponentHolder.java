// Stand-in for the activity library's activity that registers a provider on its first context: only the members this app calls.
package unnamed;

public abstract class ComponentHolder extends HostActivity {
    public final ProviderSlot registry = new ProviderSlot();
}
