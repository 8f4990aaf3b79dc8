package unnamed;

import android.content.Context;

/** Something that hands out the context an event logger reports with. */
public interface ContextSource {
    Context getContext();
}
