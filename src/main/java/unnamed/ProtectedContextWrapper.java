/*
 * A ContextWrapper subclass whose protected constructor passes a null base.
 */
package unnamed;

import android.content.ContextWrapper;

public final class ProtectedContextWrapper extends ContextWrapper {
	protected ProtectedContextWrapper() {
		super(null);
	}
}
