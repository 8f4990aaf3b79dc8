/*
 * Dependency provider whose index, fixed at construction, picks what each get() builds from the
 * single injector it wraps. Most indexes pair the injector's optional binding with a
 * ComponentFactory that builds that config's default, then null-check the result. Others unwrap
 * the injector's context, wrap an optional provider's value, or create services from the context.
 * The injector must be the type each index casts it to, such as ConstantFactory, ProviderSupplier
 * or AckInterceptor, or get() throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Random;

public final class ModuleProvider implements Factory {
    private final int providerIndex;
    private final Provider injector;

    public ModuleProvider(Provider provider, int i) {
        this.providerIndex = i;
        this.injector = provider;
    }

    @Override
    public final Object get() {
        Object obj;
        // Index-to-default pairs: 2 uses ComponentFactory(3), 3 uses 0, 4 uses 9, 5 uses 2, 7 uses
        // 4, 8 uses 5, 10 uses 10, 11 uses 7 and 17 uses 11.
        switch (this.providerIndex) {
            case 0:
                return new DialogVisualElements(((ProviderSupplier) this.injector).getOptional());
            case 1: {
                // Returns the context object held by the PermissionRowViews that the injector
                // provides, and throws if it is null.
                Object context = ((PermissionRowViews) this.injector.get()).context;
                context.getClass();
                return context;
            }
            case 2: {
                UploadConfig uploadConfig = (UploadConfig) Clock.getOrCreate((OptionalValue) ((ConstantFactory) this.injector).instance, new ComponentFactory(3));
                uploadConfig.getClass();
                return uploadConfig;
            }
            case 3: {
                SessionConfig sessionConfig = (SessionConfig) Clock.getOrCreate((OptionalValue) ((ConstantFactory) this.injector).instance, new ComponentFactory(0));
                sessionConfig.getClass();
                return sessionConfig;
            }
            case 4: {
                ReportConfig reportConfig = (ReportConfig) Clock.getOrCreate(((ProviderSupplier) this.injector).getOptional(), new ComponentFactory(9));
                reportConfig.getClass();
                return reportConfig;
            }
            case 5: {
                NetworkConfig networkConfig = (NetworkConfig) Clock.getOrCreate((OptionalValue) ((ConstantFactory) this.injector).instance, new ComponentFactory(2));
                networkConfig.getClass();
                return networkConfig;
            }
            case 6:
                // When present, the binding's value is itself a Provider; it is called now and its
                // result is wrapped. An absent binding gives AbsentOptional without calling
                // anything.
                OptionalValue optionalValue = (OptionalValue) ((ConstantFactory) this.injector).instance;
                if (optionalValue.isPresent()) {
                    obj = OptionalValue.of((OptionalPayload) ((Provider) optionalValue.get()).get());
                } else {
                    obj = AbsentOptional.INSTANCE;
                }
                return obj;
            case 7: {
                StorageConfig storageConfig = (StorageConfig) Clock.getOrCreate((OptionalValue) ((ConstantFactory) this.injector).instance, new ComponentFactory(4));
                storageConfig.getClass();
                return storageConfig;
            }
            case 8: {
                ExperimentConfig experimentConfig = (ExperimentConfig) Clock.getOrCreate(((ProviderSupplier) this.injector).getOptional(), new ComponentFactory(5));
                experimentConfig.getClass();
                return experimentConfig;
            }
            case 9:
                return (ListConfig) ((ProviderSupplier) this.injector).getOptional().transform(ListConfig.builder().build());
            case 10: {
                TrackingConfig trackingConfig = (TrackingConfig) Clock.getOrCreate(((ProviderSupplier) this.injector).getOptional(), new ComponentFactory(10));
                trackingConfig.getClass();
                return trackingConfig;
            }
            case 11: {
                SettingsConfig settingsConfig = (SettingsConfig) Clock.getOrCreate(((ProviderSupplier) this.injector).getOptional(), new ComponentFactory(7));
                settingsConfig.getClass();
                return settingsConfig;
            }
            case 12: {
                Context context = ((AckInterceptor) this.injector).getContext();
                return new ContextualConfig(context);
            }
            case 13: {
                // The seed is the elapsed realtime in milliseconds, so two instances built in the
                // same millisecond share a seed.
                RandomHolder randomHolder = (RandomHolder) this.injector.get();
                return new Random(SystemClock.elapsedRealtime());
            }
            case 14: {
                EventCounter eventCounter = (EventCounter) this.injector.get();
                // Each get() passes the counter to EventCounter.register before returning it.
                EventCounter.register(eventCounter);
                eventCounter.getClass();
                return eventCounter;
            }
            case 15:
                return (RandomHolder) ((ProviderSupplier) this.injector).getOptional().transform(new RandomHolder());
            case 16: {
                RandomHolder randomHolder = (RandomHolder) this.injector.get();
                return new ThrottleState();
            }
            case 17: {
                // The result of transforming the optional binding with ComponentFactory(11) is
                // cast to a Provider and called for the LoggingConfig.
                LoggingConfig loggingConfig = (LoggingConfig) ((Provider) ((ProviderSupplier) this.injector).getOptional().transform(new ComponentFactory(11))).get();
                loggingConfig.getClass();
                return loggingConfig;
            }
            case 18: {
                Context context = ((AckInterceptor) this.injector).getContext();
                // Indexes 18 and 19 both take the context from the injector and differ only in the
                // creation method they call on the same binding.
                return ServiceFactory.INSTANCE.getBinding().create(context);
            }
            case 19: {
                Context context = ((AckInterceptor) this.injector).getContext();
                return ServiceFactory.INSTANCE.getBinding().createOther(context);
            }
            // Reached by any index not listed above, including negatives; it creates the service
            // through ServiceFactoryB's binding instead.
            default: {
                Context context = ((AckInterceptor) this.injector).getContext();
                return ServiceFactoryB.INSTANCE.getBinding().create(context);
            }
        }
    }
}
