// Stand-in for the support library's DialogFragment: a fragment that shows its content in a dialog.
package unnamed;

public class BaseDialogFragment extends BaseFragment3 {
    public BaseDialogFragment() {
        dialogMode = true;
    }
}
