package com.google.android.apps.healthdata.data.ui.shared.entries;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import unnamed.AppEntryRow;
import unnamed.DataEntryFormatter;
import unnamed.ClickListener2;
import unnamed.EntryViewBinder;
import unnamed.ErrorMessages;
import unnamed.NavigationMenuListener;
import unnamed.R;
import unnamed.ViewPeerComponent;

/**
 * One data entry in an app's entry list.
 */
public final class AppEntryView extends AppEntryRow {
    private EntryViewBinder peer;

    public AppEntryView(Context context) {
        super(context);
    }

    public AppEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void createPeer() {
        if (peer != null) {
            return;
        }
        ViewPeerComponent component;
        try {
            component = (ViewPeerComponent) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        View view = component.view;
        // The component belongs to this view; one built for another view type is refused.
        if (!(view instanceof AppEntryView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, EntryViewBinder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new EntryViewBinder((AppEntryView) view,
                (ClickListener2) component.appComponent.dataStoreProvider.get(),
                component.appComponent.formatterRegistry(),
                new DataEntryFormatter((Object) view.getContext()),
                component.fragmentComponent.eventCallbacks());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
        // The entry's menu: for a series entry, see all its entries (an app's entry has no Delete).
        findViewById(R.id.data_entry_menu_button).setOnClickListener(button -> {
            PopupMenu menu = new PopupMenu(getContext(), button);
            menu.inflate(R.menu.data_entry_menu);
            menu.getMenu().findItem(R.id.navigate_item).setVisible(peer.dataTypeOption.isPresent());
            menu.getMenu().findItem(R.id.delete_item).setVisible(false);
            menu.setOnMenuItemClickListener(new NavigationMenuListener(peer, this));
            menu.show();
        });
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public EntryViewBinder peer() {
        createPeer();
        return peer;
    }
}
