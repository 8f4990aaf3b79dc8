/*
 * Factory that, on each get call, takes a Context from the supplied provider and wraps it in a new
 * OnboardingLauncher.
 */
package unnamed;

import android.content.Context;

public final class OnboardingLauncherProvider implements Factory {
  private final Provider contextSupplier;

  public OnboardingLauncherProvider(final Provider contextSupplier) {
    this.contextSupplier = contextSupplier;
  }

  @Override
  public final OnboardingLauncher get() {
    // The supplier must really be a ContextProvider2, or this cast throws ClassCastException.
    Context context = ((ContextProvider2) contextSupplier).get();
    return new OnboardingLauncher(context);
  }
}
