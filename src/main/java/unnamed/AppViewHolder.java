/*
 * Holds six untyped slots whose contents depend on which constructor built the holder, so readers
 * must cast each slot to the type that form stored there. One form fills the slots with
 * collaborators such as providers, binders or transition objects. The no-argument form fills them
 * with int arrays of resource ids, which containsId can search. The AppView form also looks up an
 * icon view and a name view and copies them into named fields. The static helpers are separate
 * from the slots: they build a four-state ColorStateList, a three-layer progress LayerDrawable,
 * and apply a tint to a drawable.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.WindowId;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.dataaccess.AppView;

import java.util.Random;

public final class AppViewHolder {
   /**
    * Each slot is final and is set exactly once by whichever constructor runs, so its type and
    * meaning vary from one instance to another.
    */
   public final Object badgeIds;
   public final Object barIds;
   public final Object colorIds;
   public final Object labelIds;
   public final Object ringIds;
   public final Object tintIds;
   // The AppView form's objects under the names its binder reads them by (null in the other forms).
   public Object appView;
   public Object iconView;
   public Object nameView;
   public Object imageLoader;
   public Object callbacks;
   public Object eventBus;

   /**
    * The argument order does not match the field order; for example the Random goes into labelIds
    * and the parent holder into tintIds.
    */
   public AppViewHolder(AppViewHolder parent, RandomConfig config, Random random, Provider barValue, Provider colorValue, Provider ringValue) {
      this.tintIds = parent;
      this.badgeIds = config;
      this.labelIds = random;
      this.barIds = barValue;
      this.colorIds = colorValue;
      this.ringIds = ringValue;
   }

   /**
    * Here the three providers land in ringIds, colorIds and labelIds in a different order from the
    * first constructor, so do not assume a slot means the same thing across forms.
    */
   public AppViewHolder(ServiceModule module, ExecutorProvider provider, Provider barValue, Provider ringValue, Provider colorValue, Provider labelValue) {
      this.tintIds = module;
      this.badgeIds = provider;
      this.barIds = barValue;
      this.ringIds = ringValue;
      this.colorIds = colorValue;
      this.labelIds = labelValue;
   }

   public AppViewHolder(View view, String name, AppTransition transition, WindowId windowId, TransitionState values, Animator animator) {
      this.colorIds = view;
      this.labelIds = name;
      this.barIds = values;
      this.ringIds = windowId;
      this.tintIds = transition;
      this.badgeIds = animator;
   }

   /**
    * The HolderCallback is created with a reference to this holder, and badgeIds receives the
    * LockStriper built from that callback and the count 150.
    */
   public AppViewHolder(Provider barSupplier, Provider tintSupplier, Provider ringSupplier, CardBinder labelBinder, CardBinder colorBinder) {
      HolderCallback callback = new HolderCallback(this, 0);
      this.badgeIds = LockStriper.create(150, callback);
      this.barIds = barSupplier;
      this.tintIds = tintSupplier;
      this.ringIds = ringSupplier;
      this.labelIds = labelBinder;
      this.colorIds = colorBinder;
   }

   /**
    * Each slot gets a fixed array of drawable resource ids, with 2 to 7 entries per slot;
    * containsId is the matching lookup helper.
    */
   public AppViewHolder() {
      this.ringIds = new int[]{2131230847, 2131230845, 2131230771};
      this.barIds = new int[]{2131230795, 2131230830, 2131230802, 2131230797, 2131230798, 2131230801, 2131230800};
      this.colorIds = new int[]{2131230844, 2131230846, 2131230788, 2131230840, 2131230841, 2131230842, 2131230843};
      this.badgeIds = new int[]{2131230820, 2131230786, 2131230819};
      this.labelIds = new int[]{2131230838, 2131230848};
      this.tintIds = new int[]{2131230774, 2131230780, 2131230775, 2131230781};
   }

   /**
    * findViewById returns null when the id is absent from the view tree, so badgeIds and labelIds,
    * and therefore iconView and nameView, can be null.
    */
   public AppViewHolder(AppView view, ImageLoader iconLoader, EventCallbacks callbacks, CardBinder binder) {
      this.colorIds = view;
      this.badgeIds = (ImageView)view.findViewById(2131361974);
      this.labelIds = (TextView)view.findViewById(2131361976);
      this.tintIds = iconLoader;
      this.barIds = callbacks;
      this.ringIds = binder;
      this.appView = view;
      this.iconView = this.badgeIds;
      this.nameView = this.labelIds;
      this.imageLoader = iconLoader;
      this.callbacks = callbacks;
      this.eventBus = binder;
   }

   /**
    * Does a linear scan and returns on the first match. An empty array returns false, and a null
    * array throws NullPointerException.
    */
   public static final boolean containsId(int[] ids, int id) {
      for(int index = 0; index < ids.length; index++) {
         if(ids[index] == id) {
            return true;
         }
      }

      return false;
   }

   /**
    * ColorStateList picks the first state set that matches, so disabled takes precedence over
    * pressed and pressed over focused. baseColor is listed last as the remaining case. Pressed and
    * focused both use the theme highlight color composited over baseColor.
    */
   public static final ColorStateList createColorStateList(Context context, int baseColor) {
      int[] colors = new int[4];
      int highlight = ThemeColors.getThemeAttrColor(context, 2130968871);
      colors[0] = ThemeColors.getDisabledThemeAttrColor(context, 2130968866);
      colors[1] = ColorBlend.compositeColors(highlight, baseColor);
      colors[2] = ColorBlend.compositeColors(highlight, baseColor);
      colors[3] = baseColor;
      int[][] states = new int[][]{ThemeColors.DISABLED_STATE, ThemeColors.PRESSED_STATE, ThemeColors.FOCUSED_STATE, ThemeColors.EMPTY_STATE};
      return new ColorStateList(states, colors);
   }

   public static final LayerDrawable createProgressDrawable(DrawableSource source, Context context, int sizeRes) {
      // The size is a dimension resource converted to whole pixels, and it is used as both the
      // width and the height of every layer.
      int size = context.getResources().getDimensionPixelSize(sizeRes);
      Drawable primary = source.getDrawable(context, 2131230834);
      Drawable secondary = source.getDrawable(context, 2131230835);
      BitmapDrawable backgroundLayer;
      BitmapDrawable progressLayer;
      // A drawable is reused only if it is already a BitmapDrawable exactly size by size pixels.
      // Otherwise it is drawn into a new ARGB_8888 bitmap of that size. For example, with size 48
      // a 24×24 bitmap drawable takes the else branch and is scaled into a 48×48 bitmap.
      if(primary instanceof BitmapDrawable && primary.getIntrinsicWidth() == size && primary.getIntrinsicHeight() == size) {
         backgroundLayer = (BitmapDrawable)primary;
         // A second BitmapDrawable over the same bitmap lets the progress layer have its own tile
         // mode without changing the background layer.
         progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
      } else {
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         primary.setBounds(0, 0, size, size);
         primary.draw(canvas);
         backgroundLayer = new BitmapDrawable(bitmap);
         progressLayer = new BitmapDrawable(bitmap);
      }

      // Repeating horizontally tiles the square image across a bar that is wider than size,
      // instead of stretching it.
      progressLayer.setTileModeX(Shader.TileMode.REPEAT);
      BitmapDrawable secondaryLayer;
      // The secondary layer follows the same reuse-or-rasterize rule as the primary layer, but it
      // is not tiled.
      if(secondary instanceof BitmapDrawable && secondary.getIntrinsicWidth() == size && secondary.getIntrinsicHeight() == size) {
         secondaryLayer = (BitmapDrawable)secondary;
      } else {
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         secondary.setBounds(0, 0, size, size);
         secondary.draw(canvas);
         secondaryLayer = new BitmapDrawable(bitmap);
      }

      // The layers are stacked bottom to top. The standard android ids let a ProgressBar find the
      // background, secondaryProgress and progress layers by id.
      LayerDrawable layers = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      return layers;
   }

   public static final void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
      // mutate() comes first so the color filter does not spread to other drawables that share the
      // same constant state. A null mode falls back to ColorFilters.DEFAULT_MODE.
      drawable.mutate().setColorFilter(ColorFilters.getColorFilter(color, mode == null ? ColorFilters.DEFAULT_MODE : mode));
   }
}
