// Stand-in for the image-loading library's request manager: only the members this app calls.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads images for views. A model is a package name (its app icon), a content/file/resource Uri
 * (or its string form), a Drawable or a drawable resource id. Remote URLs cannot be fetched on
 * this host, so they load nothing. Loads run on the calling thread, except the icon
 * of a package that is no longer installed, which the app's own fetcher (given) loads later.
 */
public final class ImageLoader {
    private final Context context;
    /** The app's icon fetcher of a package name; null when none was given. */
    private final java.util.function.Function<String, DataFetcher> appIcons;

    public ImageLoader(Context context) {
        this(context, null);
    }

    public ImageLoader(Context context, java.util.function.Function<String, DataFetcher> appIcons) {
        this.context = context;
        this.appIcons = appIcons;
    }

    public Request load(Object model) {
        return new Request(model);
    }

    /** Stops showing what was loaded into {@code view}. */
    public void clear(ImageView view) {
        view.setImageDrawable(null);
    }

    /** The drawable for {@code model}, or null when it names nothing that can be loaded here. */
    Drawable resolve(Object model) {
        if (model == null) {
            return null;
        }
        if (model instanceof Drawable) {
            return (Drawable) model;
        }
        if (model instanceof Integer) {
            return context.getDrawable((Integer) model);
        }
        String text = model.toString();
        if (model instanceof Uri || text.startsWith("content:") || text.startsWith("file:") || text.startsWith("android.resource:")) {
            try {
                return Drawable.createFromStream(context.getContentResolver().openInputStream(Uri.parse(text)), text);
            } catch (java.io.IOException | RuntimeException e) {
                return null;
            }
        }
        if (text.contains("://")) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationIcon(text);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** One load of one model. */
    public final class Request {
        private final Object model;

        Request(Object model) {
            this.model = model;
        }

        /**
         * Shows the image in {@code view}; a model that cannot be loaded clears the view, and a
         * package that is not installed then shows what the app's icon fetcher finds for it.
         */
        public void into(ImageView view) {
            Drawable drawable = resolve(model);
            view.setImageDrawable(drawable);
            if (drawable == null) {
                fetchStored(view::setImageDrawable);
            }
        }

        /**
         * Hands the image to {@code target}, as {@link #into} shows it: nothing is handed over
         * when the model cannot be loaded, except what the app's icon fetcher finds for a package.
         */
        public void setCallback(ImageTarget target) {
            target.onStart();
            Drawable drawable = resolve(model);
            if (drawable != null) {
                target.setChipIcon(drawable);
            } else {
                fetchStored(target::setChipIcon);
            }
        }

        /** Gives {@code show}, on the main thread, the icon the app's fetcher finds for a package name. */
        private void fetchStored(java.util.function.Consumer<Drawable> show) {
            if (appIcons != null && model instanceof String name && !name.contains(":")) {
                appIcons.apply(name).loadData(LoadPriority.NORMAL, new DataCallback() {
                    @Override
                    public void onDataReady(Object data) {
                        Preconditions2.postOnMainThread(() -> show.accept((Drawable) data));
                    }

                    @Override
                    public void onLoadFailed(Exception e) {}
                });
            }
        }
    }
}
