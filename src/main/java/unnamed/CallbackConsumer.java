/*
 * Packs many unrelated Consumer callbacks into one class, where the int passed to the constructor
 * fixes which branch accept runs for the object's whole lifetime. Most codes forward the value to
 * ResultHandler.handleResult. Codes 3, 5, 9, 11, 12 and 19 treat the value as a Throwable and log
 * it with a fixed message. Code 16 closes a SampleCursor, and code 17 and every unlisted code
 * close a ResourceHandle. andThen behaves identically for every code.
 */
package unnamed;

import java.util.function.Consumer;

import java.util.function.Consumer;

/** {@link Consumer} that runs one of several callbacks, chosen by its callback type. */
public final class CallbackConsumer implements Consumer {
    /**
     * Codes 0 to 19 have their own branches in accept; any other value takes the default branch.
     */
    private final int callbackType;

    public CallbackConsumer(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public void accept(Object value) {
        // The value's runtime type must suit the chosen branch: a logging code given a
        // non-Throwable, or a closing code given another type, fails with ClassCastException at
        // the cast.
        switch (callbackType) {
            case 0:
                ResultHandler.handleResult(value);
                break;
            case 1:
                ResultHandler.handleResult(value);
                break;
            case 2:
                ResultHandler.handleResult(value);
                break;
            // Logs through the AppEntriesPeer logger with the value attached as the cause, and
            // names the AppEntriesFragmentPeer onCreate site explicitly so the entry is recorded
            // against that site rather than this consumer.
            case 3:
                ((LogApi) ((LogApi) ((LogApi) AppEntriesPeer.PEER_NAME.f()).withCause((Throwable) value))
                        .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/appentries/AppEntriesFragmentPeer",
                                "onCreate", 185, "AppEntriesFragmentPeer.java"))
                        .log("Error loading data list");
                break;
            case 4:
                ResultHandler.handleResult(value);
                break;
            case 5:
                ((LogApi) ((LogApi) ((LogApi) AllCategoriesPeer.PEER_NAME.f()).withCause((Throwable) value))
                        .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/categories/AllCategoriesFragmentPeer",
                                "onCreate", 91, "AllCategoriesFragmentPeer.java"))
                        .log("Error loading categories!");
                break;
            case 6:
                ResultHandler.handleResult(value);
                break;
            case 7:
                ResultHandler.handleResult(value);
                break;
            case 8:
                ResultHandler.handleResult(value);
                break;
            // Uses the same message as code 3 but a different logger and site, so the two failures
            // stay distinguishable in the log.
            case 9:
                ((LogApi) ((LogApi) ((LogApi) DataEntriesFragmentPeer.logger.f()).withCause((Throwable) value))
                        .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/dataentries/DataEntriesFragmentPeer",
                                "onCreate", 207, "DataEntriesFragmentPeer.java"))
                        .log("Error loading data list");
                break;
            case 10:
                ResultHandler.handleResult(value);
                break;
            // Codes 11 and 12 report failures from date lookup and app filter loading; code 12
            // names an onCreateView site rather than onCreate.
            case 11:
                ((LogApi) ((LogApi) ((LogApi) NavigationFragmentPeer.logger.f()).withCause((Throwable) value))
                        .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/dataentries/NavigationFragmentPeer",
                                "onCreate", 101, "NavigationFragmentPeer.java"))
                        .log("Error retrieving valid dates");
                break;
            case 12:
                ((LogApi) ((LogApi) ((LogApi) AppFiltersFragmentPeer.logger.f()).withCause((Throwable) value))
                        .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/datatypes/AppFiltersFragmentPeer",
                                "onCreateView", 67, "AppFiltersFragmentPeer.java"))
                        .log("Error retrieving app filters");
                break;
            case 13:
                ResultHandler.handleResult(value);
                break;
            case 14:
                ResultHandler.handleResult(value);
                break;
            case 15:
                ResultHandler.handleResult(value);
                break;
            // Codes 16 and 17 release the value instead of reading it, and each cast fixes the
            // type the caller must pass.
            case 16:
                ((SampleCursor) value).close();
                break;
            case 17:
                ((ResourceHandle) value).close();
                break;
            case 18:
                ResultHandler.handleResult(value);
                break;
            case 19:
                ((LogApi) ((LogApi) ((LogApi) HomeBannerContainerFragmentPeer.logger.f()).withCause((Throwable) value))
                        .withInjectedLogSite("com/google/android/apps/healthdata/home/phone/banners/HomeBannerContainerFragmentPeer",
                                "onCreate", 78, "HomeBannerContainerFragmentPeer.java"))
                        .log("Load home page banner data failed!");
                break;
            // Any code outside 0 to 19, negatives included, closes the value as a ResourceHandle,
            // the same as code 17.
            default:
                ((ResourceHandle) value).close();
                break;
        }
    }

    /**
     * Every branch, default included, returns the interface's default andThen. The result
     * therefore runs this consumer's accept and then the given consumer, whatever the callback
     * type. A null consumer is rejected by that default method with NullPointerException.
     */
    public Consumer andThen(Consumer consumer) {
        switch (callbackType) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            case 5:
                return Consumer.super.andThen(consumer);
            case 6:
                return Consumer.super.andThen(consumer);
            case 7:
                return Consumer.super.andThen(consumer);
            case 8:
                return Consumer.super.andThen(consumer);
            case 9:
                return Consumer.super.andThen(consumer);
            case 10:
                return Consumer.super.andThen(consumer);
            case 11:
                return Consumer.super.andThen(consumer);
            case 12:
                return Consumer.super.andThen(consumer);
            case 13:
                return Consumer.super.andThen(consumer);
            case 14:
                return Consumer.super.andThen(consumer);
            case 15:
                return Consumer.super.andThen(consumer);
            case 16:
                return Consumer.super.andThen(consumer);
            case 17:
                return Consumer.super.andThen(consumer);
            case 18:
                return Consumer.super.andThen(consumer);
            case 19:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
