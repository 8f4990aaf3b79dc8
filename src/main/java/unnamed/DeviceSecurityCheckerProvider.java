/*
 * Builds a new DeviceSecurityChecker on every get. The flag, executor, consent and Context
 * providers are resolved at that moment. The logger provider is passed itself, so the logger is
 * only resolved when an outcome is logged.
 */
package unnamed;

import android.content.Context;

public final class DeviceSecurityCheckerProvider implements Factory
{
    private final Provider enabledFlag;

    private final Provider loggerProvider;
    private final Provider executorProvider;
    private final Provider consentProvider;
    private final Provider contextProvider;

    public DeviceSecurityCheckerProvider ( final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5 ) {
        this.enabledFlag = provider;
        this.loggerProvider = provider2;
        this.executorProvider = provider3;
        this.consentProvider = provider4;
        this.contextProvider = provider5;
    }


    @Override
    public final DeviceSecurityChecker get ( ) {
        // The flag and Context providers must be a FlagQueryProvider and a ContextProvider2, or
        // these casts throw ClassCastException.
        final boolean booleanValue = ( (FlagQueryProvider ) this.enabledFlag ).evaluate ( );
        final BackgroundExecutor executor = ( BackgroundExecutor ) this.executorProvider.get ( );
        final MetricsConsent consent = ( MetricsConsent ) this.consentProvider.get ( );
        final Context context = ( ( ContextProvider2 ) this.contextProvider ).get ( );

        final Provider logger = this.loggerProvider;
        final DeviceSecurityChecker checker = new DeviceSecurityChecker ( booleanValue, logger, executor, consent, context );
        return checker;
    }
}
