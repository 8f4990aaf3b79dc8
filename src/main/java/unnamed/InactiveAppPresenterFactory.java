/*
 * Serves two roles. Built from five providers, it is a factory: createPresenter takes a title
 * provider, an icon provider and the app status from three of them, and builds an
 * InactiveAppPresenter. Built from an inflated InactiveAppView, it is a view holder: its fields
 * keep the icon ImageView, the title TextView, the action MaterialButton, the image loader and the
 * click listener. The field names follow the factory role, so in the view-holder role the fields
 * hold views and helpers under those names.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.InactiveAppView;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.Executor;

public final class InactiveAppPresenterFactory {
  public final Object titleView;
  public final Object button;
  public final Object coordinatorProvider;
  public final Object dataProvider;
  public final Object iconView;
  /** View-holder role: the icon loader and the tracer of the button's listener. */
  public Object imageLoader;
  public Object tracer;

  public InactiveAppPresenterFactory(
      Provider titleView,
      Provider button,
      Provider coordinatorProvider,
      Provider dataProvider,
      Provider iconView) {
    // Each getClass() call acts as a null check, so a null provider throws NullPointerException
    // here rather than later in createPresenter.
    titleView.getClass();
    this.titleView = titleView;
    button.getClass();
    this.button = button;
    coordinatorProvider.getClass();
    this.coordinatorProvider = coordinatorProvider;
    dataProvider.getClass();
    this.dataProvider = dataProvider;
    iconView.getClass();
    this.iconView = iconView;
  }

  public final InactiveAppPresenter createPresenter(Executor executor, DataFetcher dataFetcher, Provider valueHolder3) {
    // Provider.get is called on every createPresenter call, and getClass() rejects a null result
    // before the presenter is built.
    AppTitleProvider titleProvider1 = (AppTitleProvider) ((Provider) titleView).get();
    titleProvider1.getClass();
    AppIconProvider iconProvider1 = (AppIconProvider) ((Provider) coordinatorProvider).get();
    iconProvider1.getClass();
    Object appInfo = ((Provider) dataProvider).get();
    executor.getClass();
    dataFetcher.getClass();
    AppPermissionStatus appInfo1 = (AppPermissionStatus) appInfo;
    // These two providers are handed to the presenter as providers; they are not resolved here.
    Provider valueHolder = (Provider)iconView;
    Provider valueHolder2 = (Provider)button;
    return new InactiveAppPresenter(titleProvider1, valueHolder2, iconProvider1, appInfo1, valueHolder, executor, dataFetcher, valueHolder3);
  }

  public InactiveAppPresenterFactory(InactiveAppView view, ImageLoader imageLoader, ClickListener2 clickListener) {
    ImageView imageView = (ImageView)view.findViewById(R.id.app_icon);
    this.iconView =  imageView;
    TextView textView = (TextView)view.findViewById(R.id.app_title);
    this.titleView =  textView;
    // dataProvider and imageLoader both point to the same loader, and coordinatorProvider and
    // tracer both point to the same listener.
    this.dataProvider = imageLoader;
    MaterialButton materialButton = (MaterialButton)view.findViewById(R.id.action_button);
    this.button = materialButton;
    this.coordinatorProvider = clickListener;
    this.imageLoader = imageLoader;
    this.tracer = clickListener;
  }
}
