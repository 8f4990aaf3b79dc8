// Stand-in for the navigation library's ActivityNavigator.Destination: a destination that starts an activity.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ActivityDestination extends NavDestination {
    String action;
    String dataPattern;
    String targetPackage;

    /**
     * Starts the activity with the navigation arguments as extras (in a new task from a context that
     * is no activity); where no app handles the intent (no app store), nothing opens.
     */
    void start(Context context, Bundle args) {
        Intent intent = new Intent(action);
        if (className != null) {
            String pkg = targetPackage != null ? targetPackage : context.getPackageName();
            intent.setComponent(new ComponentName(pkg, className));
        } else if (targetPackage != null) {
            intent.setPackage(targetPackage);
        }
        if (dataPattern != null) {
            String data = dataPattern;
            for (String key : args.keySet()) {
                data = data.replace("{" + key + "}", Uri.encode(String.valueOf(args.get(key))));
            }
            intent.setData(Uri.parse(data));
        }
        intent.putExtras(args);
        IntentLauncher.start(context, intent);
    }
}
