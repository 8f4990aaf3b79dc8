package unnamed;

import android.content.Context;

public final class ContextProvider
    implements htg
{
    private final htl contextProvider;

    public ContextProvider(htl contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public final SharedStateHolder b()
    {
        Context context = ((hsw)contextProvider).a();
        return new SharedStateHolder((Object)context, (byte[])null);
    }
}
