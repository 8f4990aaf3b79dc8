// Stand-in for the Play services on-device training job service: only the members this app calls.
package com.google.android.gms.learning.internal.training;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

/**
 * On-device training needs Play services, which cannot run here: every job is reported finished
 * with nothing to do.
 */
public class InAppJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        $r8$lambda$wGTbZvGEx_6IMYqXNyFkbKAd_QQ(this, this, params);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /** The body of a training job: finishes it without rescheduling. */
    public static void $r8$lambda$wGTbZvGEx_6IMYqXNyFkbKAd_QQ(InAppJobService service, Context context, JobParameters params) {
        service.jobFinished(params, false);
    }

    /** The service's shutdown step: nothing is held, so it only stops the service. */
    public static void $r8$lambda$TMu87mPSY2GHMy4kocmAHvwt6JY(InAppJobService service) {
        service.stopSelf();
    }
}
