// Stand-in for the options an account-aware intent handler receives; the app only passes them along.
package unnamed;

public interface ProcessOptions {
}
