/*
 * Renders list items whose layout and binding are chosen by a type code fixed at construction.
 * createView inflates one layout per type, bindView casts the item to that type's class and fills
 * the layout, and unbindView does nothing for any type. Types 0 and 2 share a layout and both bind
 * a total text with its accessibility description, type 2 adding a line of associated apps. Type 3
 * binds a time, a title and a description from a SeriesValueItem, while type 1 and unknown codes
 * bind nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

public final class AppDataViewFactory implements ItemRenderer {

  private final int type;

  public AppDataViewFactory(int type) {
    this.type = type;
  }

  @Override
  public Optional getOptionalItem(Object obj) {
    // Only type 3 produces a value, always the same constant; every other type returns empty.
    switch (type) {
      case 0:
        return Optional.empty();
      case 1:
        return Optional.empty();
      case 2:
        return Optional.empty();
      case 3:
        SeriesValueItem seriesItem = (SeriesValueItem) obj;
        return Optional.of(161795);
      default:
        return Optional.empty();
    }
  }

  @Override
  public void bindView(View view, Object obj) {
    switch (type) {
      case 0: {
        AggregatedData aggregatedData =
            (AggregatedData) obj;
        // Visible text and spoken description both come from one DataTypeTotalStrings, so screen
        // readers can hear a wording other than the one shown.
        TextView totalView = (TextView) view.findViewById(2131362124);
        DataTypeTotalStrings totalStrings = aggregatedData.dataTypeTotalStrings;
        totalView.setText(totalStrings.dataTypeTotalString);
        totalView.setContentDescription(totalStrings.dataTypeTotalA11yString);
        break;
      }
      case 1: {
        Integer value = (Integer) obj;
        break;
      }
      case 2: {
        AggregatedData2 data = (AggregatedData2) obj;
        TextView totalView = (TextView) view.findViewById(2131362124);
        TextView appsView = (TextView) view.findViewById(2131361984);
        DataTypeTotalStrings totalStrings = data.dataTypeTotalStrings;
        totalView.setText(totalStrings.dataTypeTotalString);
        totalView.setContentDescription(totalStrings.dataTypeTotalA11yString);
        appsView.setText(data.associatedAppsString);
        break;
      }
      case 3: {
        SeriesValueItem seriesItem = (SeriesValueItem) obj;
        ((TextView) view.findViewById(2131362262)).setText(seriesItem.time);
        TextView textView2 = (TextView) view.findViewById(2131362750);
        textView2.setText(seriesItem.title);
        // The description is set to the item's value, so accessibility services announce the value
        // instead of the visible title.
        textView2.setContentDescription(seriesItem.value);
        break;
      }
      default: {
        Integer value = (Integer) obj;
        break;
      }
    }
  }

  @Override
  public void unbindView(View view) {
    switch (type) {
      default:
        return;
    }
  }

  @Override
  public View createView(ViewGroup parent) {
    switch (type) {
      case 0:
        // attachToRoot is false so the list adds the view itself later, while the parent still
        // supplies layout params during inflation.
        return LayoutInflater.from(parent.getContext())
            .inflate(2131558532, parent, false);
      case 1:
        return LayoutInflater.from(parent.getContext())
            .inflate(2131558509, parent, false);
      case 2:
        // Same layout as type 0, because type 2 binds the same total view and also fills the apps
        // view found in it.
        return LayoutInflater.from(parent.getContext())
            .inflate(2131558532, parent, false);
      case 3:
        return LayoutInflater.from(parent.getContext())
            .inflate(2131558530, parent, false);
      default:
        return LayoutInflater.from(parent.getContext())
            .inflate(2131558623, parent, false);
    }
  }
}
