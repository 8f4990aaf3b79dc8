// Stand-in for the generated injection base of the navigation library's gateway activity: only the members this app calls.
package unnamed;

/** An activity whose component is created once, on its first context (injected says whether it was). */
public abstract class GatewayComponent extends BaseActivity implements ComponentHolder3 {
    public boolean injected;
}
