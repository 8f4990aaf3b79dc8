/*
 * Creates a new ResultSink from the flag's current state on each get(), so a flag change is seen
 * by the next call; the sink receives the flag and a null second argument.
 */
package unnamed;

public final class ReadOptionsProvider implements Factory {
  private final Provider flagProvider;

  private final Provider userProvider;

  public ReadOptionsProvider(Provider flagProvider, Provider userProvider) {
    this.flagProvider = flagProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final ResultSink get() {
    boolean flagEnabled = ((FlagQueryProvider) flagProvider).isEnabled();
    ClientContext user = (ClientContext) userProvider.get();
    return new ResultSink(flagEnabled, null);
  }
}
