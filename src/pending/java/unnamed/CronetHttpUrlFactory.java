/*
 * Serves HTTP connection requests over binder by building one URL-connection engine, shared
 * through static fields by all instances, and opening connections through it. loadEngine runs at
 * most once under the class lock. It first checks that some registered provider passes a
 * predicate, then keeps the enabled providers, sorts them and builds through the first one. It
 * logs that attempt, applies any JSON option patches and caches the engine. openConnection and
 * isAvailable both go through loadEngine, so whichever runs first pays the build cost, and later
 * calls get the cached result, including a cached null. setEnabled affects the engine only if it
 * is called before that first load.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.Collections;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CronetHttpUrlFactory extends HttpUrlConnectionFactoryStub {

    /**
     * The context is used for provider lookup and for creating the API logger.
     */
    private final Context context;

    // The static fields below are guarded by CronetHttpUrlFactory.class.
    private static boolean engineLoaded;

    /**
     * This stays null when no provider matched or when loading failed.
     */
    private static UrlConnectionEngine engine;

    /**
     * This is read only while the engine is built, so changes after the first load do not reach
     * it.
     */
    private static boolean enabled;

    public CronetHttpUrlFactory(Context context) {
        this.context = context;
    }

    /**
     * The loaded flag is set before the attempt, so a null or failed result is cached and the
     * build is never retried.
     */
    private static UrlConnectionEngine loadEngine(Context context) {
        // The class lock makes concurrent first calls wait for a single build and guards every
        // static field.
        synchronized (CronetHttpUrlFactory.class) {
            if (engineLoaded) {
                return engine;
            }
            engineLoaded = true;
            try {
                // The engine is only built when some provider matches the predicate.
                var preferredProvider = -1;
                {
                    var providerPackages = new ArrayList<>();
                    for (var provider : (List<ProviderEntry>) ProviderRegistry.getAllProviders(context)) {
                        providerPackages.add(provider.provider);
                    }
                    var allProviderPackages = Collections.unmodifiableList(providerPackages);
                    // The loop records the index of the first provider the predicate accepts and
                    // stops there.
                    var isCronetPackage = new IndexedPredicate(1);
                    for (int providerIndex = 0; providerIndex < allProviderPackages.size(); providerIndex += 1) {
                        var providerPackage = allProviderPackages.get(providerIndex);
                        if (isCronetPackage.apply(providerPackage)) {
                            preferredProvider = providerIndex;
                            break;
                        }
                    }
                }
                // If nothing matched, it returns null without building, and because engineLoaded
                // is already true, later calls also get null.
                if (preferredProvider == -1) {
                    return null;
                }
                EngineBuilderDelegate engineBuilder;
                // The trace section spans builder creation; it is closed in the catch on the error
                // path, or after the try on success.
                Trace.beginSection("CronetEngine#createBuilderDelegate");
                try {
                    var startTimestamp = SystemClock.uptimeMillis();
                    var allAvailableProviders = (List<ProviderEntry>) ProviderRegistry.getAllProviders(context);
                    var enabledProviders = new ArrayList<>(allAvailableProviders);
                    // This RuntimeException is not caught by the outer handler, so it reaches the
                    // caller of the first load, and later calls then return null.
                    if (enabledProviders.isEmpty()) {
                        throw new RuntimeException(
                                "Unable to find any Cronet provider. Have you included all necessary jars?");
                    }
                    // Removing in place shifts later entries down, so the index steps back to
                    // recheck the same slot. For example, with [A disabled, B enabled], A is
                    // removed at index 0, the index returns to 0, and B is checked next.
                    for (int providerIndex = 0; providerIndex < enabledProviders.size(); providerIndex++) {
                        var provider = enabledProviders.get(providerIndex);
                        if (!provider.provider.isEnabled()) {
                            enabledProviders.remove(providerIndex);
                            providerIndex -= 1;
                        }
                    }
                    if (enabledProviders.isEmpty()) {
                        throw new RuntimeException(
                                "All available Cronet providers are disabled. A provider should be enabled before it can be used.");
                    }
                    // After sorting, the first element is the provider used to build.
                    Collections.sort(enabledProviders, new IndexedComparator(4));
                    var selectedProvider = enabledProviders.get(0);
                    var apiLogger = ApiLoggers.create(context, selectedProvider.source);
                    var apiCall = new ApiCallInfo();
                    try {
                        // The call is marked failed up front, so if builder creation throws, the
                        // finally block still logs a failed call.
                        apiCall.succeeded = false;
                        apiCall.callType = 1;
                        apiCall.source = selectedProvider.source;
                        apiCall.uid = android.os.Process.myUid();

                        // A fixed client version string is recorded in the log entry next to the
                        // implementation version read below.
                        apiCall.apiVersion = new VersionString("143.0.7445.0"); // CRONET_VERSION

                        var providerEngineBuilder = selectedProvider.provider.createBuilder();
                        engineBuilder = providerEngineBuilder.delegate;
                        var implVersion = EngineBuilderWrapper.getImplementationVersion(engineBuilder);
                        // The implementation version is optional; when it is absent, the field is
                        // left unset.
                        if (implVersion != null) {
                            apiCall.implVersion = new VersionString(implVersion);
                        }

                        apiCall.implInfo = engineBuilder.getImplInfo();
                        apiCall.succeeded = true;
                    } finally {
                        // Latency runs from the uptime reading taken before provider lookup and is
                        // logged whether or not creation succeeded; for example, a start of 1000
                        // and an end of 1045 log 45 ms.
                        apiCall.latencyMillis = (int) (SystemClock.uptimeMillis() - startTimestamp);
                        apiLogger.log(apiCall);
                    }
                } catch (Throwable t) {
                    // The trace section is ended before rethrowing, and a failure while ending it
                    // is attached as suppressed so the original error survives.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }

                Trace.endSection();

                var builder = new EngineBuilderWrapper(engineBuilder);
                var builderDelegate = builder.delegate;
                // This applies whatever setEnabled stored before this first load.
                builderDelegate.setEnabled(enabled);

                var implVersion = EngineBuilderWrapper.getImplementationApiLevel(builderDelegate);
                // A level of -1 means unknown and skips the warning; a level of 38 warns that
                // calls added in API 39 and later may have no effect.
                if (implVersion != -1 && implVersion < 40) {
                    Log.w("CronetEngine.Builder",
                            "The implementation version is lower than the API version. "
                                    + "Calls to methods added in API "
                                    + (implVersion + 1) + " and newer will likely have no effect.");
                }

                var patches = builder.patches;
                JSONObject experimentalOptions;
                // With no patches, experimental options are never set on the builder.
                if (patches.isEmpty()) {
                    experimentalOptions = null;
                } else {
                    experimentalOptions = new JSONObject();
                    // Patches are applied in list order, and a JSONException becomes an
                    // IllegalStateException, which the outer catch logs before null is returned.
                    for (var patch : (List<JsonOptionsPatch>) patches) {
                        try {
                            // apply() declares no JSONException, but a patch may still raise it.
                            if (false) {
                                throw (JSONException) null;
                            }
                            patch.apply();
                        } catch (JSONException e) {
                            throw new IllegalStateException("Unable to apply JSON patch!", e);
                        }
                    }
                }

                if (experimentalOptions != null) {
                    builderDelegate.setExperimentalOptions(experimentalOptions.toString());
                }
                // The engine is stored so later loads return it without rebuilding.
                engine = builderDelegate.build();
                return engine;
            } catch (UnsatisfiedLinkError | IllegalStateException e) {
                // The failure is logged only when warnings are enabled for this tag.
                if (Log.isLoggable("brella.CrntHttpUrlFctry", Log.WARN)) {
                    Log.w("brella.CrntHttpUrlFctry", "failed to load Cronet engine", e);
                }
            }
            return null;
        }
    }

    @Override
    public RemoteObject openConnection(String url) throws RemoteException {
        try {
            // The first call to openConnection triggers the one-time load.
            UrlConnectionEngine freshEngine = loadEngine(context);
            if (freshEngine == null) {
                // A missing engine is reported to the remote caller as a RemoteException.
                throw new RemoteException("failed to initialize CronetEngine");
            }
            // A malformed URL raises MalformedURLException, an IOException, which the catch below
            // turns into a RemoteException.
            var connection = (HttpURLConnection) freshEngine.openConnection(new URL(url));
            // The connection is wrapped so it can be returned across binder as a remote object.
            return new RemoteObjectWrapper(connection);
        } catch (IOException e) {
            throw new RemoteException("unexpected IOException: " + e.getMessage());
        }
    }

    @Override
    public void setEnabled(boolean value) {
        // The same lock as loadEngine is used, so a value set before the first load is seen by it.
        synchronized (CronetHttpUrlFactory.class) {
            enabled = value;
        }
    }

    @Override
    public boolean isAvailable() {
        // Checking availability also forces the one-time load, so it can build the engine; the
        // local variable shadows the static field.
        var engine = loadEngine(context);
        return engine != null;
    }
}
