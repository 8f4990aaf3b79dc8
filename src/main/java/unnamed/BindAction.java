/*
 * Single-method action given the bound service, its connection and a completer.
 */
package unnamed;

public interface BindAction {
    void bind(SdkService sdkService,
              SdkServiceConnection sdkServiceConnection,
              FutureCompleter callback);
}
