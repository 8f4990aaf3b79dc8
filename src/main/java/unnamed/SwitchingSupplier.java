/*
 * A Provider whose get behaviour is picked by the switchId given at construction. Depending on the
 * case, source is read as a Provider, an Optional holding a Provider, or a BaseFragment3. Most
 * cases simply forward to the source provider. Others unwrap optional values, map a Status, clamp
 * a number, return a child fragment manager or, by default, obtain an ImageLoader for a fragment
 * host. A source of the wrong type fails with ClassCastException only when get is called.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Optional;

import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.api.Status;

// A supplier whose behaviour is chosen by switchId.
public final class SwitchingSupplier
        implements Provider {

    private final int switchId;
    /**
     * Public and untyped; each case decides how source is cast, so an instance must be created
     * with the source its switchId expects.
     */
    public final Object source;

    public SwitchingSupplier(Object source, int switchId) {
        this.switchId = switchId;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0: {
                return ((Provider)this.source).get();
            }
            case 1: {
                return ((Provider)this.source).get();
            }
            case 2: {
                return ((Provider)this.source).get();
            }
            case 3: {
                return ((Provider)this.source).get();
            }
            case 4: {
                return ((Provider)this.source).get();
            }
            case 5: {
                return ((Provider)this.source).get();
            }
            case 6: {
                return ((Provider)this.source).get();
            }
            case 7: {
                return ((Provider)this.source).get();
            }
            case 8: {
                // Case 8 returns null whether or not the optional value is present. When it is
                // present, the source provider is called a second time to read it.
                if (((OptionalValue)((Provider)this.source).get()).isPresent()) {
                    ((OptionalValue)((Provider)this.source).get()).get();
                }
                return null;
            }
            case 9: {
                ((OptionalValue)((Provider)this.source).get()).or(new FallbackValue());
                // Case 9 always returns false, whatever the or call yields.
                return false;
            }
            case 10: {
                // On success the source is fetched a second time to read value; on failure the
                // fixed 10 is returned.
                return ((Status)((Provider)this.source).get()).isSuccess()
                            ? ((Status)((Provider)this.source).get()).value
                            : 10;
            }
            case 11: {
                return ((Provider)this.source).get();
            }
            case 12: {
                return ((BaseFragment3)this.source).getChildFragmentManager();
            }
            case 13: {
                // Case 13 expects an Optional holding a provider of a Number, and an empty
                // Optional throws NoSuchElementException. The long is then passed with 300 to
                // TimeUtils.clamp.
                long l = ((Number)((Provider)((Optional)this.source).get()).get())
                            .longValue();
                TimeUnit unit = TimeUnit.MINUTES;
                long l2 = TimeUtils.clamp(l, 300L);
                return l2;
            }
            case 14: {
                return ((Provider)this.source).get();
            }
            case 15: {
                return ((Provider)this.source).get();
            }
            default: {
                BaseFragment3 host = (BaseFragment3)this.source;
                LoaderHolder loaderHolder = LoaderManagers.of(
                        host.getContext());
                // DateFormatter.checkNotNull receives the host context and the detached-fragment
                // message before any loader is chosen.
                DateFormatter.checkNotNull(host.getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                ImageLoader requestManager;
                // When BuildChecks.isSupported is true, the loader comes from the application
                // context alone. Otherwise it is built from the host's lifecycle and a visibility
                // flag.
                if (BuildChecks.isSupported()) {
                    requestManager = loaderHolder.get(host.getContext().getApplicationContext());
                } else {
                    if (host.getActivity() != null) {
                        // The activity is registered with activityWatcher only when the host has
                        // one.
                        loaderHolder.activityWatcher.register(host.getActivity());
                    }
                    host.getChildFragmentManager();
                    Context context = host.getContext();
                    LoaderManagers loaderManagers = LoaderManagers.forContext(context.getApplicationContext());
                    LoaderFactory factory = loaderHolder.factory;
                    FragmentLifecycleRegistry lifecycle = host.getLifecycle();
                    boolean visible = false;
                    // visible is true only when the fragment is added and not hidden, has a view
                    // attached to a window, and that view's visibility is 0, which is
                    // View.VISIBLE.
                    if (host.isAdded() && !host.isHidden()) {
                        View view = host.view;
                        if (view != null && view.getWindowToken() != null && host.view.getVisibility() == 0) {
                            visible = true;
                        }
                    }
                    requestManager = factory.create(context, loaderManagers, lifecycle, visible);
                }
                return (ImageLoader) requestManager;
            }
        }
    }
}
