/*
 * Gathers several unrelated helpers in one class whose target, attributes and state fields mean
 * something different for each constructor. The roles are a styled-attribute reader over a
 * TypedArray, a view size resolver, a series statistics builder, a lazily cached data directory, a
 * main-thread lifecycle dispatcher and the cards container of an aggregation screen. Each instance
 * method casts those fields to the types its role expects, so it works only on an instance built
 * by the matching constructor. The static methods create aggregation card views and check size
 * values.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.apps.healthdata.managedata.datasources.AggregationCardView;
import com.google.android.apps.healthdata.managedata.datasources.AggregationDataCardsContainerView;

import java.time.Instant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ViewAttributes {
    // What these fields hold depends on the constructor that created the instance.
    public final Object target;
    public final Object attributes;
    public Object state;

    // Largest display dimension, computed once and shared.
    static Integer screenSize;

    /**
     * Both values must pass isSpecifiedSize: (100, 200) passes, (100, 0) does not.
     */
    public static final boolean areBothSpecified(final int width, final int height) {
        return isSpecifiedSize(width) && isSpecifiedSize(height);
    }

    /**
     * Tries, in order, the layout-params size minus padding, then the view's current size minus
     * padding, then, for a WRAP_CONTENT (-2) param on a view with no pending layout, the largest
     * display dimension; otherwise it returns 0. Example: param 300 with padding 20 gives 280;
     * param -2 with view size 0 and padding 0 falls through to the screen size.
     */
    private final int resolveSize(final int viewSize, final int paramSize, final int padding) {
        final int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        final int adjustedViewSize = viewSize - padding;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        final View view = (View)this.target;
        if (!view.isLayoutRequested() && paramSize == -2) {
            final Context context = view.getContext();
            if (ViewAttributes.screenSize == null) {
                // The display size is read once, and its larger side is cached, so the value does
                // not depend on orientation.
                final WindowManager windowManager = (WindowManager)context.getSystemService("window");
                Preconditions2.checkNotNull(windowManager);
                final Display defaultDisplay = windowManager.getDefaultDisplay();
                final Point point = new Point();
                defaultDisplay.getSize(point);
                ViewAttributes.screenSize = Math.max(point.x, point.y);
            }
            return ViewAttributes.screenSize;
        }
        return 0;
    }

    private static final boolean isSpecifiedSize(final int size) {
        // Positive sizes and Integer.MIN_VALUE count as specified; 0 and other negatives do not.
        return size > 0 || size == Integer.MIN_VALUE;
    }

    /**
     * Only the last line's ellipsis count is checked; a TextView with no layout yet, or with no
     * lines, reports false.
     */
    public static final boolean isEllipsized(final TextView view) {
        final Layout layout = view.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                lineCount--;
                if (layout.getEllipsisCount(lineCount) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each reader from here on casts attributes to TypedArray, so it needs an instance made by one
     * of the from factories.
     */
    public final boolean getBoolean2(final int index, final boolean defaultValue) {
        return ((TypedArray)this.attributes).getBoolean(index, defaultValue);
    }

    public final boolean hasValue2(final int index) {
        return ((TypedArray)this.attributes).hasValue(index);
    }

    public final int getInt2(final int index, final int defaultValue) {
        return ((TypedArray)this.attributes).getInt(index, defaultValue);
    }

    public final int getResourceId2(final int index, final int defaultValue) {
        return ((TypedArray)this.attributes).getResourceId(index, defaultValue);
    }

    public final String getString3(final int index) {
        return ((TypedArray)this.attributes).getString(index);
    }

    /**
     * An unset attribute reads as 0.
     */
    public final int getColor2(final int index) {
        return ((TypedArray)this.attributes).getColor(index, 0);
    }

    /**
     * A non-zero resource id is resolved through the context first. If that yields nothing, or
     * there is no resource id, the TypedArray's own value is returned, which can be null when the
     * attribute is absent.
     */
    public final ColorStateList getColorStateList(final int index) {
        final TypedArray typedArray = (TypedArray)this.attributes;
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList colorStateList = ((Context)this.target).getColorStateList(resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public final int getInteger2(final int index, final int defaultValue) {
        return ((TypedArray)this.attributes).getInteger(index, defaultValue);
    }

    public final float getDimension2(final int index) {
        // -1 marks an absent attribute, since this reader takes no default.
        return ((TypedArray)this.attributes).getDimension(index, -1.0f);
    }

    public final int getDimensionPixelSize2(final int index, final int defaultValue) {
        return ((TypedArray)this.attributes).getDimensionPixelSize(index, defaultValue);
    }

    public final int getLayoutDimension2(final int index, final int defaultValue) {
        return ((TypedArray)this.attributes).getLayoutDimension(index, defaultValue);
    }

    public final int getDimensionPixelOffset2(final int index, final int defaultValue) {
        return ((TypedArray)this.attributes).getDimensionPixelOffset(index, defaultValue);
    }

    /**
     * Resource ids are loaded through DrawableSource with the context; anything else falls back to
     * TypedArray.getDrawable.
     */
    public final Drawable getDrawable(final int index) {
        final TypedArray typedArray = (TypedArray)this.attributes;
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableSource.get().getDrawable((Context)this.target, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Container role: sets the header text on a view inside the container, reading the string
     * through the layout's resources.
     */
    public final void setHeaderText() {
        final Resources resources = ((ConstraintLayout)this.attributes).getResources();
        ((TextView)((AggregationDataCardsContainerView)this.target).findViewById(2131362120)).setText(resources.getString(2132017428));
    }

    /**
     * Unlike getDrawable there is no TypedArray fallback: a missing attribute or a zero resource
     * id gives null.
     */
    public final Drawable getDrawableCompat(final int index) {
        final TypedArray typedArray = (TypedArray)this.attributes;
        Drawable drawable = null;
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                drawable = DrawableSource.get().getDrawable((Context)this.target, resourceId);
            }
        }
        return drawable;
    }

    public final CharSequence getText2(final int index) {
        return ((TypedArray)this.attributes).getText(index);
    }

    /**
     * View role: the pre-draw listener kept in state is removed only from a live observer, because
     * a dead observer throws when used. State and the list in attributes are cleared either way.
     */
    public final void detach() {
        final ViewTreeObserver viewTreeObserver = ((View)this.target).getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this.state);
        }
        this.state = null;
        ((List)this.attributes).clear();
    }

    /**
     * After recycling, the TypedArray must not be read again, so this is the last call on such an
     * instance.
     */
    public final void recycle2() {
        ((TypedArray)this.attributes).recycle();
    }

    /**
     * Inflates the card without attaching it, binds it with 1, and gives it a fresh view id so
     * constraints can refer to it. Width 0 lets ConstraintLayout size it from its constraints, and
     * the height wraps the content. The 8dp margin goes on the right when b is true and on the
     * left otherwise; at density 2.0 that is 16 pixels.
     */
    public static final AggregationCardView createStartCard(final AggregationCardInfo data, final boolean b, final View view) {
        final View inflate = LayoutInflater.from(view.getContext()).inflate(2131558433, (ViewGroup)view, false);
        final AggregationCardView aggregationCardView = (AggregationCardView)inflate;
        aggregationCardView.peer().bindCard(1, data);
        aggregationCardView.setId(View.generateViewId());
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, -2);
        final int margin = (int)(view.getContext().getResources().getDisplayMetrics().density * 8.0f);
        if (b) {
            layoutParams.setMargins(0, 0, margin, 0);
        }
        else {
            layoutParams.setMargins(margin, 0, 0, 0);
        }
        aggregationCardView.setLayoutParams(layoutParams);
        return aggregationCardView;
    }

    /**
     * View role: the width left after horizontal padding, resolved by resolveSize; a view without
     * layout params uses 0 as the param size.
     */
    public final int getResolvedWidth() {
        final View view = (View)this.target;
        final int padding = view.getPaddingLeft() + view.getPaddingRight();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return this.resolveSize(view.getWidth(), (layoutParams != null) ? layoutParams.width : 0, padding);
    }

    /**
     * Same card setup as createStartCard, but bound with 2 and without side margins. When b is
     * true a 16dp bottom margin is added, 48 pixels at density 3.0.
     */
    public static final AggregationCardView createEndCard(final AggregationCardInfo data, final boolean b, final View view) {
        final View inflate = LayoutInflater.from(view.getContext()).inflate(2131558433, (ViewGroup)view, false);
        final AggregationCardView aggregationCardView = (AggregationCardView)inflate;
        aggregationCardView.peer().bindCard(2, data);
        aggregationCardView.setId(View.generateViewId());
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, -2);
        if (b) {
            layoutParams.setMargins(0, 0, 0, (int)(view.getContext().getResources().getDisplayMetrics().density * 16.0f));
        }
        aggregationCardView.setLayoutParams(layoutParams);
        return aggregationCardView;
    }

    /**
     * Each factory wraps a freshly obtained TypedArray with the context as target; call recycle2
     * when reading is done.
     */
    public static ViewAttributes fromStyledAttributes(final Context context, final int resId, final int[] attrs) {
        return new ViewAttributes(context, context.obtainStyledAttributes(resId, attrs));
    }

    public static ViewAttributes fromAttributeSet(final Context context, final AttributeSet set, final int[] attrs) {
        return new ViewAttributes(context, context.obtainStyledAttributes(set, attrs));
    }

    public static ViewAttributes fromAttributeSetRange(final Context context, final AttributeSet set, final int[] attrs, final int defStyleAttr, final int defStyleRes) {
        return new ViewAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    private ViewAttributes(final Context target, final TypedArray attributes) {
        this.target = target;
        this.attributes = attributes;
    }

    /**
     * Data directory role: the plain Object in attributes serves only as the lock in
     * getDataDirectory, and the application context is kept as target.
     */
    public ViewAttributes(final Context context) {
        this.attributes = new Object();
        this.target = context.getApplicationContext();
    }

    /**
     * Series statistics role: values are collected in a FieldValueStore for this data type, and
     * state later holds the time.
     */
    public ViewAttributes(final SeriesDataType dataType) {
        this.attributes = new FieldValueStore();
        this.target = dataType;
    }

    public ViewAttributes() {
        this.target = new SimplePool(null);
        this.attributes = new SimplePool(null);
        this.state = new IndexedVariable[32];
    }

    /**
     * Lifecycle role: events go to the registry and are posted through a handler on the main
     * looper.
     */
    public ViewAttributes(final LifecycleOwner owner) {
        this.attributes = new FragmentLifecycleRegistry(owner);
        this.target = new Handler(Looper.getMainLooper());
    }

    /**
     * View role: target is the view being measured, and attributes is a list that detach clears.
     */
    public ViewAttributes(final View target) {
        this.attributes = new ArrayList();
        this.target = target;
    }

    public ViewAttributes(final byte[] array) {
        this.target = new SimplePool((byte[])null);
        this.attributes = new SimplePool((byte[])null);
        this.state = new IndexedVariable[32];
    }

    /**
     * Container role: state starts as an empty card list, and attributes is the ConstraintLayout
     * found inside the container view.
     */
    public ViewAttributes(final AggregationDataCardsContainerView target) {
        this.state = new ArrayList();
        this.target = target;
        this.attributes = (ConstraintLayout)target.findViewById(2131361935);
        // cards and container alias state and attributes, so changes through either name reach the
        // same list and layout.
        this.cards = this.state;
        this.container = this.attributes;
    }

    // The aggregation cards container's role (the AggregationDataCardsContainerView constructor).
    /** The cards the container shows (a list of AggregationCardInfo), set by the screen's peer. */
    public Object cards;
    /** The ConstraintLayout the card views are laid out in. */
    public Object container;

    /** Removes every card view from the container, before new cards are added. */
    public final void clear() {
        ((ViewGroup) this.container).removeAllViews();
    }

    /**
     * build() refuses to run until this has stored a non-null time.
     */
    public final void setTime(final Instant instant) {
        this.state = Preconditions2.checkNotNull(instant);
    }

    /**
     * The value is stored in the FieldValueStore under this instance's data type definition.
     */
    public final void recordDouble(final LabeledRange labeledRange, final double value) {
        ((FieldValueStore)this.attributes).setDoubleField((DataTypeDefinition)this.target, labeledRange, value);
    }

    public final void recordLong(final RangedField rangedField, final long value) {
        ((FieldValueStore)this.attributes).setLongField((DataTypeDefinition)this.target, rangedField, value);
    }

    // Spellings some callers use.
    public final void setTimestamp(final Instant instant) { setTime(instant); }
    public final void putLong(final RangedField rangedField, final long value) { recordLong(rangedField, value); }
    public final void putDouble(final LabeledRange labeledRange, final double value) { recordDouble(labeledRange, value); }

    /**
     * Checks run in order: the time first, then the data type's required fields; only then is the
     * statistics object built from this builder.
     */
    public final SeriesStatistics build() {
        Preconditions2.checkArgument(this.state != null, "time must be set");
        final Object dataType = this.target;
        ((FieldValueStore)this.attributes).checkRequiredFields((DataTypeDefinition)dataType);
        return new SeriesStatistics(this);
    }

    /**
     * View role: the height left after vertical padding, resolved by resolveSize.
     */
    public final int getResolvedHeight() {
        final View view = (View)this.target;
        final int padding = view.getPaddingTop() + view.getPaddingBottom();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return this.resolveSize(view.getHeight(), (layoutParams != null) ? layoutParams.height : 0, padding);
    }

    /**
     * Data directory role: the first call fetches the directory under the lock and caches it in
     * state, and later calls return that same File.
     */
    public final File getDataDirectory() {
        synchronized (this.attributes) {
            if (this.state == null) {
                this.state = ((Context)this.target).getDataDir();
            }
            return (File)this.state;
        }
    }

    /**
     * Lifecycle role: a runnable still held from the previous call is run at once, then the new
     * event's runnable is posted at the front of the main queue, so it runs ahead of work already
     * queued.
     */
    public final void schedule(final LifecycleChange event) {
        final Object state = this.state;
        if (state != null) {
            ((LifecycleDispatchRunnable)state).run();
        }
        this.state = new LifecycleDispatchRunnable((FragmentLifecycleRegistry)this.attributes, event);
        ((Handler)this.target).postAtFrontOfQueue((Runnable)this.state);
    }
}
