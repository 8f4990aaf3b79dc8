package com.google.android.apps.healthdata.data.ui.shared.entries;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import unnamed.DataEntryFormatter;
import unnamed.DataEntryMenuListener;
import unnamed.DataEntryPresenter;
import unnamed.DataEntryRow;
import unnamed.ClickListener2;
import unnamed.ErrorMessages;
import unnamed.R;
import unnamed.TracingPopupMenuItemListener;
import unnamed.ViewPeerComponent;

/**
 * One data entry in the entries list of a data type.
 */
public final class DataEntryView extends DataEntryRow {
    private DataEntryPresenter peer;

    public DataEntryView(Context context) {
        super(context);
    }

    public DataEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof DataEntryView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, DataEntryPresenter.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new DataEntryPresenter((DataEntryView) view,
                (ClickListener2) component.appComponent.dataStoreProvider.get(),
                component.appComponent.formatterRegistry(),
                new DataEntryFormatter((Object) view.getContext()),
                component.fragmentComponent.eventCallbacks(), component.appComponent.deviceInfoStore());
        // The entry menu opens its dialogs in the fragment that shows the entry.
        peer.fragment = component.fragmentComponent.fragment;
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
        // The entry's menu: delete the entry, or (for a series entry) see all its entries.
        View menuButton = findViewById(R.id.data_entry_menu_button);
        menuButton.setOnClickListener(button -> {
            PopupMenu menu = new PopupMenu(getContext(), button);
            menu.inflate(R.menu.data_entry_menu);
            menu.getMenu().findItem(R.id.navigate_item).setVisible(peer.dataTypeOption.isPresent());
            // A tap on an item is traced (its Delete opens the deletion confirmation dialog).
            menu.setOnMenuItemClickListener(new TracingPopupMenuItemListener(peer.dataStore,
                    "com/google/android/apps/healthdata/data/ui/shared/entries/DataEntryView", 76,
                    new DataEntryMenuListener(peer, this)));
            menu.show();
        });
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public DataEntryPresenter peer() {
        createPeer();
        return peer;
    }

    // Spelling some callers use.
    public DataEntryPresenter presenter() {
        return peer();
    }
}
