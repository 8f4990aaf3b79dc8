/*
 * Renders one action row in a list, with the int given at construction choosing the variant that
 * every callback switches on. Variant 0 shows a help row whose click goes through the peer's
 * helper. Any other value shows a delete-category row: its title names the peer's data category,
 * and its traced click dispatches with the deletion fragment found by tag. Both variants inflate
 * the same view and reset its controller on unbind, so a recycled row starts again from the
 * controller's reset state.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.data.ui.datatypes.DataTypesFragment;
import com.google.android.apps.healthdata.shared.action.ActionItemView;

import java.util.Optional;

import java.util.Locale;

public final class ActionItemViewBinder implements ItemRenderer {
    /**
     * Selects the variant: 0 is the help row and any other value is the delete-category row. It
     * stays fixed for the binder's life.
     */
    private final int switching_field;
    /**
     * This must be a DataRepository for variant 0 and a DataTypesFragmentPeer for any other
     * variant. A wrong type fails with ClassCastException at bind time, not at construction.
     */
    public final Object peer;
   
    @Override
    public final Optional getOptionalItem(Object obj) {
        // Returns a fixed numeric id for each variant, wrapped in Optional, and ignores the
        // argument.
        switch (this.switching_field) {
            case 0:
                return Optional.of(160282);
            default:
                return Optional.of(161797);
        }
    }

    @Override
	public final View createView(ViewGroup parent) {
		switch (switching_field) {
            case 0:
                return DateFormatter.inflateActionItemView(parent);
            default:
                return DateFormatter.inflateActionItemView(parent);
        }
	}

    @Override
	public final void bindView(View view, Object obj) {
		switch (switching_field) {
            case 0:
                ActionItemView helpItemView = (ActionItemView) view;
                ActionItemController a2 = helpItemView.peer();
                a2.setTitleRes(2132017315);
                a2.setIconAttr(2130969316);
                helpItemView.setOnClickListener(((EventCallbacks) ((DataRepository) this.peer).helper).createClickListener(R.id.help_button_layout, "GetHelpButtonViewPeer: Get Help button clicked!"));
                return;
            default:
                DataTypesFragmentPeer dataTypesFragmentPeer = (DataTypesFragmentPeer) peer;
                DataTypesFragment dataTypesFragment = dataTypesFragmentPeer.fragment;
                ActionItemView actionItemView = (ActionItemView) view;
                // The fragment is looked up at bind time, so the click captures whichever fragment
                // is registered under that tag when the row is bound, not when it is clicked.
                DeleteDataFragment deleteDataFragment = (DeleteDataFragment) dataTypesFragment.fragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION");
                Resources resources = actionItemView.getResources();
                ActionItemController a = actionItemView.peer();
                // The category's title string is lowercased with the device's default locale and
                // passed as the format argument of the title resource.
                a.setTitleText(resources.getString(2132017444, resources.getString(dataTypesFragmentPeer.dataCategory.titleResId).toLowerCase(Locale.getDefault())));
                a.setIconAttr(2130969060);
                actionItemView.setOnClickListener(new TracingClickListener(dataTypesFragmentPeer.flags, "com/google/android/apps/healthdata/data/ui/datatypes/DataTypesFragmentPeer$DeleteCategoryViewBinder", "bindView", 364, "Delete category data button clicked", new ClickDispatcher(this, deleteDataFragment, 2, null)));
                return;
        }
	}
    public ActionItemViewBinder(Object obj, int i) {
        this.switching_field = i;
        this.peer = obj;
    }

    @Override
	public final void unbindView(View view) {
		switch (switching_field) {
            case 0:
                ((ActionItemView) view).peer().reset();
                return;
            default:
                ((ActionItemView) view).peer().reset();
                return;
        }
	}

}
