// Stand-in for the DI library's fragment/activity helper statics, plus the peer framework's proto-argument reader.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class HiltUtils {
    private HiltUtils() {}

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The view-model factory a fragment offers. The app declares no injected view models, so it is
     * the fragment's own default factory.
     */
    public static ViewModelFactory wrapFactory(BaseFragment3 fragment, ViewModelFactory delegate) {
        return Checks.checkNotNull(delegate);
    }

    /** The view-model factory an activity offers; as {@link #wrapFactory}. */
    public static ViewModelFactory activityFactory(Activity activity, ViewModelFactory delegate) {
        return Checks.checkNotNull(delegate);
    }

    /**
     * Whether a detached fragment's getContext() still returns its wrapper (the old behaviour)
     * instead of null. The app switches the fix off nowhere, so: false.
     */
    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }

    /**
     * Reads the proto message stored under {@code key} (see {@link ComponentManager#setArgument}),
     * parsed as the type of {@code defaultInstance}.
     */
    public static GeneratedMessageLite readProtoArgument(Bundle bundle, String key, GeneratedMessageLite defaultInstance,
            ProtoExtensionRegistry registry) {
        byte[] bytes = bundle.getByteArray(key);
        checkState(bytes != null, "No proto argument under " + key);
        return GeneratedMessageLite.parseFrom(defaultInstance, bytes, 0, bytes.length, registry);
    }

    // Spellings some callers use.
    public static boolean checkContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean checkRootContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean hasAppContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean hasBaseContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean hasComponentContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean hasContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isAppContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isAttachedContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isComponentContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isContextAvailable(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isContextReady(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isContextRetained(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isDisabled(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isGetContextFixEnabled(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isHiltContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isHostContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean keepsContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean shouldDisableGetContext(Context context) { return isGetContextFixDisabled(context); }
    public static ViewModelFactory fragmentViewModelFactory(BaseFragment3 fragment, ViewModelFactory delegate) { return wrapFactory(fragment, delegate); }
    public static ViewModelFactory getFragmentFactory(BaseFragment3 fragment, ViewModelFactory delegate) { return wrapFactory(fragment, delegate); }
    public static ViewModelFactory wrapInflaterFactory(BaseFragment3 fragment, ViewModelFactory delegate) { return wrapFactory(fragment, delegate); }
    public static ViewModelFactory wrapViewModelFactory(BaseFragment3 fragment, ViewModelFactory delegate) { return wrapFactory(fragment, delegate); }
    public static ViewModelFactory wrapLayoutInflater(BaseFragment3 fragment, ViewModelFactory delegate) { return wrapFactory(fragment, delegate); }
    public static ViewModelFactory fragmentFactory(BaseFragment3 fragment, ViewModelFactory delegate) { return wrapFactory(fragment, delegate); }
    public static ViewModelFactory wrapFragmentInflater(BaseFragment3 fragment, ViewModelFactory delegate) { return wrapFactory(fragment, delegate); }
    public static GeneratedMessageLite getProtoArgument(Bundle bundle, String key, GeneratedMessageLite defaultInstance, ProtoExtensionRegistry registry) { return readProtoArgument(bundle, key, defaultInstance, registry); }
    public static GeneratedMessageLite parseProtoArgument(Bundle bundle, String key, GeneratedMessageLite defaultInstance, ProtoExtensionRegistry registry) { return readProtoArgument(bundle, key, defaultInstance, registry); }
    public static GeneratedMessageLite readProto(Bundle bundle, String key, GeneratedMessageLite defaultInstance, ProtoExtensionRegistry registry) { return readProtoArgument(bundle, key, defaultInstance, registry); }

    /** The wire number of a proto enum field's value (stored as its number). */
    public static int getNumber(int enumNumber) { return enumNumber; }
}
