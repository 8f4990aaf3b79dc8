/*
 * A selector fixed at construction picks what apply returns. Selectors 0 to 4 return null, a new
 * ResultSink or a shared empty result, and 4 also logs the exception it is given. Selectors 5, 6
 * and every other value turn a Context into a string looked up for a different package name. Each
 * of these keeps the string in its own cache class's static field, which is read once without the
 * lock and once under that class's lock.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

public final class SwitchingFactory implements Mapper {
    private final int selector;
    public SwitchingFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.selector) {
            case 0:
            return null;
            case 1:
            // A new sink is built on each call, and the input is ignored.
            return new ResultSink(true);
            case 2:
            // Reading this static field makes SharedConfigHolder initialize; the value is not
            // returned.
            SharedConfig value = SharedConfigHolder.config;
            return null;
            case 3:
            View view = (View) o;
            return EmptyResult.instance;
            case 4:
            // The input must be an Exception; Log.e records it with its stack trace at error
            // level, and the call returns null.
            Exception e = (Exception) o;
            int errorCode = LoggingBackendConfig.level;
            Log.e("ClientLoggingBackend", "Logging to Clearcut failed.", e);
            return null;
            case 5: {
            // Resolved once and cached under the class lock.
            Context context = (Context) o;
            // A non-null cached value is returned without taking the lock; null means no value has
            // been stored yet.
            String cached = ClearcutClientCache.cachedValue;
            if (cached != null) {
                return cached;
            } else {
                synchronized(ClearcutClientCache.class) {
                    // The value is read again under the lock, so a thread that waited here finds
                    // the one stored by the thread that held the lock and skips a second lookup.
                    String current = ClearcutClientCache.cachedValue;
                    if (current != null) {
                        return current;
                    } else {
                        current = PackageStrings.lookupForPackage(context, "com.google.android.gms.clearcut_client");
                        // If the lookup returns null, the cache stays effectively empty and the
                        // next call repeats the lookup.
                        ClearcutClientCache.cachedValue = current;
                        return current;
                    }
                }
            }
            }
            case 6: {
            Context context = (Context) o;
            String cached = ConsentVerifierCache.cachedValue;
            if (cached != null) {
                return cached;
            } else {
                synchronized(ConsentVerifierCache.class) {
                    String current = ConsentVerifierCache.cachedValue;
                    if (current != null) {
                        return current;
                    } else {
                        current = PackageStrings.lookupForPackage(context, "com.google.android.libraries.consentverifier");
                        ConsentVerifierCache.cachedValue = current;
                        return current;
                    }
                }
            }
            }
            // Any selector outside 0 to 6, for example 7 or -1, uses this third cache with the
            // same two-step check.
            default: {
            Context context = (Context) o;
            String cached = PrimesCache.cachedValue;
            if (cached != null) {
                return cached;
            } else {
                synchronized(PrimesCache.class) {
                    String current = PrimesCache.cachedValue;
                    if (current != null) {
                        return current;
                    } else {
                        current = PackageStrings.lookupForPackage(context, "com.google.android.libraries.performance.primes");
                        PrimesCache.cachedValue = current;
                        return current;
                    }
                }
            }
            }
        }
    }
}
