/*
 * Builds a new SharedStateHolder on each get call, wrapping the Context taken from the injected
 * provider and passing a null byte array as the second argument.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider
    implements Factory
{
    private final Provider contextProvider;

    public ContextProvider(Provider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public final SharedStateHolder get()
    {
        // The provider must be a ContextProvider2, or this cast throws ClassCastException.
        Context context = ((ContextProvider2)contextProvider).get();
        return new SharedStateHolder((Object)context, (byte[])null);
    }
}
