package unnamed;

import android.content.Context;
import android.content.Intent;

/** Starts the system screens the app sends the user to; a screen the device lacks opens nothing (logged). */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void startActivity(Context context, Intent intent) {
        IntentLauncher.start(context, intent);
    }
}
