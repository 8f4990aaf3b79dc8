package unnamed;

import android.content.Context;

/** Plural-aware message formatting of the entry formatters (ICU message resources). */
public final class MessageFormats {
    private MessageFormats() {
    }

    /** The message resource formatted with {@code count} under the argument name {@code key}. */
    public static String formatPlural(Context context, int messageId, String key, long count) {
        return HealthFormatUtils.formatResource(context, messageId, key, count);
    }
}
