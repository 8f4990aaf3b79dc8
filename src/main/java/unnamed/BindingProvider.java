/*
 * Exposes a ViewEventBinder through one binding() accessor.
 */
package unnamed;

public interface BindingProvider {
	ViewEventBinder binding();
}
