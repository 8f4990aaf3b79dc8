package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The category spinner of the data sources screen (kind 3): picking another category makes the
 * screen's peer load that category's apps and aggregations.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private final DataSourcesPeer peer;

    public SpinnerSelectionListener(DataSourcesPeer peer, int kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown spinner listener kind " + kind);
        }
        this.peer = peer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        peer.selectCategory(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
