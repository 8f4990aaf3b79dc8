// Stand-in for the feedback library's report options: only the members this app calls.
package unnamed;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

/** Everything a feedback report carries; filled field by field. */
public final class FeedbackOptions {
    public final ApplicationErrorReport report;
    public Bitmap screenshot;
    public ApplicationErrorReport.CrashInfo crashInfo;
    public String description;
    public String accountName;
    public Bundle psdBundle;
    public String category;
    public List psdFiles;
    public boolean silentSend;
    public FeedbackTheme themeSettings;
    public Object logOptions;
    public boolean excludePii;
    public PsdCollector psdCollector;
    public String sessionId;
    public boolean anonymous;
    public long startTickMillis;
    public boolean deviceLogsIncluded;
    public Object fileTeleporter;
    public String appIdentifier;

    public FeedbackOptions(ApplicationErrorReport report) {
        this.report = report;
    }
}
