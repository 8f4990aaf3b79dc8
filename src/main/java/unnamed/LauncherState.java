package unnamed;

/**
 * What an OnboardingLauncher built with the byte[] constructor holds. Nothing builds a launcher
 * that way, so the state carries nothing yet.
 */
final class LauncherState {
}
